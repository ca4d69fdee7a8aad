/*
 * Stand-in for the Play Billing client (com.android.billingclient.api), written for this app only.
 * It has just the members the app calls (billing/PlayBillingHelper.java, billing/BillingClientWrapper.kt).
 *
 * Behaviour: the user never has and never gets a purchase.
 *  - startConnection: onBillingSetupFinished(OK) is posted to the main looper; isReady() is true from then on.
 *  - queryProductDetailsAsync: OK with one ProductDetails for each product the query names (its id and type,
 *    one offer with a token), priced with an empty text: the stand-in knows no prices.
 *  - querySkuDetailsAsync: OK with an empty, mutable product list.
 *  - queryPurchasesAsync: OK with an empty, mutable purchase list.
 *  - launchBillingFlow: starts no payment; returns OK, then the PurchasesUpdatedListener gets USER_CANCELED and
 *    null: the purchase stays unpaid.
 *  - acknowledgePurchase: ITEM_NOT_OWNED.
 * Every listener is called on the main looper, after the call that asked for it has returned.
 *
 * Test hook: the package-private static field {@link #purchaseSource} (type {@link PurchaseSource}) is null
 * in the app and nothing in main code sets it. Only a test class placed in package
 * com.android.billingclient.api under src/test can set it; while it is set, queryProductDetailsAsync and
 * queryPurchasesAsync report what it returns, a purchase flow reports what it returns (null or empty still
 * means USER_CANCELED), and acknowledgePurchase answers OK. Purchase, ProductDetails and friends have
 * package-private constructors for the same reason.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    /** Response codes, as read from {@link BillingResult#getResponseCode()}. */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /** Product types for the ProductDetails API. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** Product types for the older SkuDetails API; the app also uses this as a parameter annotation. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Feature names for {@link #isFeatureSupported(String)}. */
    public static final class FeatureType {
        public static final String PRODUCT_DETAILS = "product_details";

        private FeatureType() {
        }
    }

    /** Test-only extension point: null in the app. See the comment at the top of this file. */
    static volatile PurchaseSource purchaseSource;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            // The stand-in talks to no service, so the context is not kept.
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener must be set");
            }
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public void startConnection(final BillingClientStateListener listener) {
        post(() -> {
            connected = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    /** Drops callbacks that have not run yet; isReady() is false afterwards. */
    public void endConnection() {
        connected = false;
        mainHandler.removeCallbacksAndMessages(this);
    }

    public boolean isReady() {
        return connected;
    }

    public BillingResult isFeatureSupported(String feature) {
        return currentResult();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         final ProductDetailsResponseListener listener) {
        final BillingResult result = currentResult();
        post(() -> {
            List<ProductDetails> products = new ArrayList<>();
            PurchaseSource source = purchaseSource;
            if (result.getResponseCode() == BillingResponseCode.OK) {
                List<ProductDetails> offered = source != null ? source.productDetails(params) : unpriced(params);
                if (offered != null) {
                    products.addAll(offered);
                }
            }
            listener.onProductDetailsResponse(result, products);
        });
    }

    /** The products a query names, each with one offer whose price text is empty. */
    private static List<ProductDetails> unpriced(QueryProductDetailsParams params) {
        List<ProductDetails> products = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            products.add(ProductDetails.withOneOffer(product.getProductId(), product.getProductType(), ""));
        }
        return products;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result = currentResult();
        // A mutable list: BillingClientWrapper.kt appends to the list it is given.
        post(() -> listener.onSkuDetailsResponse(result, new ArrayList<SkuDetails>()));
    }

    public void queryPurchasesAsync(final QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result = currentResult();
        post(() -> {
            List<Purchase> purchases = new ArrayList<>();
            PurchaseSource source = purchaseSource;
            if (source != null && result.getResponseCode() == BillingResponseCode.OK) {
                List<Purchase> owned = source.ownedPurchases(params.getProductType());
                if (owned != null) {
                    purchases.addAll(owned);
                }
            }
            listener.onQueryPurchasesResponse(result, purchases);
        });
    }

    public BillingResult launchBillingFlow(Activity activity, final BillingFlowParams params) {
        BillingResult result = currentResult();
        if (result.getResponseCode() != BillingResponseCode.OK) {
            return result;
        }
        post(() -> {
            PurchaseSource source = purchaseSource;
            List<Purchase> bought = source == null ? null : source.purchase(params);
            if (bought == null || bought.isEmpty()) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not completed"), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(bought));
            }
        });
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = purchaseSource != null
                ? currentResult()
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase");
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private BillingResult currentResult() {
        return connected
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    private void post(Runnable r) {
        // The client itself is the token, so endConnection() can drop what is still queued.
        mainHandler.postAtTime(r, this, SystemClock.uptimeMillis());
    }
}

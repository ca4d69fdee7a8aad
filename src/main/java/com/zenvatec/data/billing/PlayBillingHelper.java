/*
 * Base activity that connects a screen to Google Play Billing subscriptions and mirrors purchase
 * state into shared preferences. On creation it builds a BillingClient and connects. Once setup
 * succeeds, it loads product details for a fixed list of subscription IDs into mSkuDetailsMap and
 * checks the subscriptions already owned. Purchases from the update listener or the owned-purchase
 * query pass through handlePurchase and grantEntitlementAfterPurchase, which set the premium flag
 * and store the product and purchase token; an empty owned list clears them. Subclasses supply
 * refresh, called after each entitlement change, and updateSubPrices, called once details load.
 */
package com.zenvatec.data.billing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenvatec.data.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public abstract class PlayBillingHelper extends AppCompatActivity {

    private static final String TAG = "PlayBillingHelper";

    /**
     * These product IDs, with the group below, are the 21 subscription products requested in
     * querySkuDetails and the only ones whose purchase sets IS_PREMIUM to true in
     * grantEntitlementAfterPurchase.
     */
    public static final String BRONZE_PLAN_ID = "basic";
    public static final String BRONZE_20_PLAN_ID = "basic20";
    public static final String BRONZE_30_PLAN_ID = "discountedbasic";

    public static final String SILVER_PLAN_ID = "gold";
    public static final String SILVER_20_PLAN_ID = "gold20";
    public static final String SILVER_30_PLAN_ID = "discountedgold";

    public static final String GOLD_PLAN_ID = "diamond";
    public static final String GOLD_20_PLAN_ID = "diamond20";
    public static final String GOLD_30_PLAN_ID = "discounteddiamond";
    public static final String GOLD_75_PLAN_ID = "diamond_75";
    public static final String GOLD_50_PLAN_ID = "diamond_50";

    /**
     * Second group of product IDs; each is queried and checked exactly like the named plan IDs
     * above.
     */
    public static final String S1 = "s1";
    public static final String S1sd = "s1sd";

    public static final String S2 = "s2";
    public static final String S2sd = "s2sd";

    public static final String S3 = "s3";
    public static final String S3sd = "s3sd";

    public static final String S4 = "s4";
    public static final String S4bd = "s4bd";
    public static final String S4sd = "s4sd";
    public static final String S4_50 = "s4_50";

    /**
     * Built in onCreate, so it is null before that; the update listener and the launch and restore
     * methods check for null before using it.
     */
    public BillingClient billingClient;
    /**
     * Preference key for the premium flag, written through BillingUtils on grant and on removal.
     */
    public static final String IS_PREMIUM = "IS_PREMIUM_USER";

    /**
     * Set only through postValue from the connection callbacks, so it may be updated from any
     * thread; it holds no value until the first callback arrives.
     */
    MutableLiveData<Boolean> isBillingClientConnected = new MutableLiveData<>();

    /**
     * Keyed by product ID and filled by querySkuDetails; a product that Play does not return is
     * simply absent, so lookups here can yield null.
     */
    public HashMap<String, ProductDetails> mSkuDetailsMap = new HashMap<>();

    public boolean isBillingConnected() {
        // Comparing against Boolean.TRUE makes a missing value count as not connected, so this
        // returns false before the first setup callback.
        return Boolean.TRUE.equals(isBillingClientConnected.getValue());
    }

    /**
     * Only logs the outcome and records a Firebase Analytics event; both the event name and its
     * single bundle entry come from the same string resource.
     */
    private final AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "Purchased:  " + billingResult.getDebugMessage());
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.purchasedAcknowledged), getString(R.string.purchasedAcknowledged));
            FirebaseAnalytics.getInstance(PlayBillingHelper.this).logEvent(getString(R.string.purchasedAcknowledged), bundle);
        }
        else {
            Log.d(TAG, "Error " + billingResult.getDebugMessage());
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.error_section_of_purchaseAcknowledgement), getString(R.string.error_section_of_purchaseAcknowledgement));
            FirebaseAnalytics.getInstance(PlayBillingHelper.this).logEvent(getString(R.string.error_section_of_purchaseAcknowledgement), bundle);
        }
    };


    /**
     * Registered with the BillingClient in onCreate and receives the results of billing flows
     * started by startPurchase and launchInAppPurchaseFlow.
     */
    public PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {

        // The field is initialised before onCreate assigns billingClient, so a callback arriving
        // without a client is dropped.
        if (billingClient == null) {
            return;
        }

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
                Log.d(TAG, "Verify Purchases...");
            }
            Log.d(TAG, "onPurchaseUpdated" + billingResult.getResponseCode() + billingResult.getDebugMessage());
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Posted to the main looper so the toast shows on the UI thread whichever thread runs
            // this callback.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(this, "Purchase Cancelled...", Toast.LENGTH_SHORT).show());
            Log.d(TAG, "Purchase cancelled....");
        } else {
            // Any result other than OK with a list, or user cancel, ends here, including OK with a
            // null purchase list.
            Snackbar.make(findViewById(android.R.id.content), "Error purchasing: " + billingResult.getResponseCode(), Snackbar.LENGTH_SHORT).show();
            Log.d(TAG, "Error Purchase Updated: " + billingResult.getDebugMessage() + billingResult.getResponseCode());
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pending purchases must be enabled for PENDING states to reach handlePurchase; the
        // listener routes all flow results back into this class.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(purchasesUpdatedListener)
                .build();

        // Connection is started on every creation, and onDestroy ends it.
        connectToGooglePlayBilling();

    }

    private void connectToGooglePlayBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Only marks the client as disconnected; reconnection happens when
                // launchInAppPurchaseFlow or restorePurchase finds the client not ready.
                isBillingClientConnected.postValue(false);
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup leaves the connected flag unchanged and loads neither product
                // details nor purchases.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isBillingClientConnected.postValue(true);
                    // Initialized the map of Key product id and values SkuDetail of the product
                    querySkuDetails();
                    // Passing false suppresses the restore toasts, so this startup check of owned
                    // subscriptions runs silently.
                    queryPurchasesAsync(false);
                    Log.d(TAG, "Getting Product Details...");
                }
            }
        });
    }

    private void handlePurchase(Purchase purchase) {
        // The entitlement is granted before the acknowledgement is sent, so the premium flag is
        // set even if acknowledgement later fails.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            grantEntitlementAfterPurchase(purchase);
            // Acknowledge the purchase if it has not already been acknowledged.
            if (!purchase.isAcknowledged()) {
                acknowledgePurchase(purchase);
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // A pending purchase grants nothing; it is seen again through queryPurchasesAsync or
            // the update listener once its state changes.
            new Handler(Looper.getMainLooper())
                    .post(() -> Toast.makeText(this, "Purchase is pending, check again later.", Toast.LENGTH_LONG).show());
            Log.d(TAG, "Pending purchase...");
        } else {
            Log.d(TAG, "Other Errors");// Handle other errors.
        }
    }

    /**
     * Builds flow parameters for one product together with a subscription update that names the
     * purchase being replaced by its old purchase token.
     */
    private BillingFlowParams upDowngradeBillingFlowParamsBuilder(ProductDetails productDetails,
                                                                  String offerToken, String oldToken) {
        return BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(CollectionUtils.listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                .setProductDetails(productDetails)
                                // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                                // for a list of offers that are available to the user
                                .setOfferToken(offerToken)
                                .build()
                ))
                .setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(oldToken)
                                .setReplaceProrationMode(5)
                                .build()
                )
                .build();
    }

    /**
     * The acknowledgement result is handled asynchronously by acknowledgePurchaseResponseListener,
     * which only logs it.
     */
    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }

    /**
     * With isRestored true, a toast reports whether an owned subscription was found;
     * restorePurchase uses this form.
     */
    public void queryPurchasesAsync(boolean isRestored){
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchaseList) -> {
            Log.d(TAG, "queryPurchasesAsync" + purchaseList);
            if (!purchaseList.isEmpty()) {
                for (Purchase purchase : purchaseList) {
                    // Acknowledged active subscriptions are granted directly, while unacknowledged
                    // ones go through handlePurchase, which grants and acknowledges PURCHASED ones
                    // or shows the pending toast; acknowledged purchases in any other state are
                    // skipped.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                        grantEntitlementAfterPurchase(purchase);
                        if (isRestored)
                            runOnUiThread(() -> Toast.makeText(this, "Subscription restored", Toast.LENGTH_LONG).show());
                    } else if (!purchase.isAcknowledged()) {
                        handlePurchase(purchase);
                    }
                    purchase.isAutoRenewing();
                }
            } else {
                // An empty owned list clears the premium flag and the stored plan and token, so a
                // lapsed subscription loses its entitlement on the next query.
                Log.d(TAG, "Empty queryPurchasesAsync: Removing entitlements");
                removeEntitlements();
                if (isRestored)
                    runOnUiThread(() -> Toast.makeText(this, "Subscription not found", Toast.LENGTH_LONG).show());
            }
        });
    }

    /**
     * Same handling as queryPurchasesAsync(false), without any restore toasts.
     */
    public void queryPurchasesAsync() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchaseList) -> {
            Log.d(TAG, "queryPurchasesAsync" + purchaseList);
            if (!purchaseList.isEmpty()) {
                for (Purchase purchase : purchaseList) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                        grantEntitlementAfterPurchase(purchase);
                    } else if (!purchase.isAcknowledged()) {
                        handlePurchase(purchase);
                    }
                    purchase.isAutoRenewing();
                }
            } else {
                Log.d(TAG, "Empty queryPurchasesAsync: Removing entitlements");
                removeEntitlements();
            }
        });

    }

    /**
     * Requests details for all 21 subscription IDs in one call and caches whatever Play returns
     * for later price lookups and purchase launches.
     */
    public void querySkuDetails() {

        ArrayList<String> skuList = new ArrayList<>();

        skuList.add(BRONZE_PLAN_ID);
        skuList.add(BRONZE_20_PLAN_ID);
        skuList.add(BRONZE_30_PLAN_ID);

        skuList.add(SILVER_PLAN_ID);
        skuList.add(SILVER_20_PLAN_ID);
        skuList.add(SILVER_30_PLAN_ID);

        skuList.add(GOLD_PLAN_ID);
        skuList.add(GOLD_20_PLAN_ID);
        skuList.add(GOLD_30_PLAN_ID);
        skuList.add(GOLD_75_PLAN_ID);
        skuList.add(GOLD_50_PLAN_ID);

        skuList.add(S1);
        skuList.add(S1sd);
        skuList.add(S2);
        skuList.add(S2sd);
        skuList.add(S3);
        skuList.add(S3sd);
        skuList.add(S4);
        skuList.add(S4bd);
        skuList.add(S4sd);
        skuList.add(S4_50);

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        for (String skuId : skuList) {
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(skuId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
            );
        }

        // Query product details
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        // The details query is only sent when the client reports PRODUCT_DETAILS support;
        // otherwise the map stays empty and prices are never pushed to the subclass.
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "PRODUCT_DETAILS: Supported");

            billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult1, productDetailsList) -> {

                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    Log.d(TAG, "List SIZE " + productDetailsList.size());

                    for (ProductDetails productDetails : productDetailsList) {
                        // Keyed by product ID, so repeated queries overwrite earlier entries
                        // instead of duplicating them.
                        mSkuDetailsMap.put(productDetails.getProductId(), productDetails);
                        Log.d(TAG, "SkuDetails: " + productDetails.getProductId() + " " + productDetails.getTitle() + " ");
                        Log.d(TAG, "onProductDetailsResponse: " + productDetails);
                    }

                    Log.d(TAG, "mSkuMap: " + mSkuDetailsMap.size());


                    // updatePrices is posted to the main looper because it calls the subclass
                    // hook, which may touch views.
                    new Handler(Looper.getMainLooper()).post(this::updatePrices);

                } else {
                    Log.d(TAG, "Error: " + billingResult1.getDebugMessage());
                }

                Log.d(TAG, "queryProductDetailsAsync: " + billingResult1.getDebugMessage());

            });
            Log.d(TAG, "querySkuDetails: ");
        } else {
            Log.d(TAG, "PRODUCT_DETAILS: NOT Supported");
        }

    }

    /**
     * Requires a ready client and shows a toast instead of launching when it is not; the result
     * arrives later in purchasesUpdatedListener.
     */
    private void startPurchase(ProductDetails productDetails) {

        if (!billingClient.isReady()) {
            Toast.makeText(this, "Billing Client not ready", Toast.LENGTH_SHORT).show();
            return;
        }

        // Keeps the first non-empty offer token; for offers with tokens "", "abc" and "def" the
        // loop stops at "abc". With no offer details the empty string is passed on.
        String offerToken = "";
        if (productDetails.getSubscriptionOfferDetails() != null) {
            for (int i = 0; i < productDetails.getSubscriptionOfferDetails().size(); i++) {
                offerToken = productDetails.getSubscriptionOfferDetails().get(i).getOfferToken();
                if (!offerToken.isEmpty())
                    break;
            }
        }

        BillingFlowParams.ProductDetailsParams productDetailsParams =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                        // for a list of offers that are available to the user
                        .setOfferToken(offerToken)
                        .build();

        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                        .build();

        BillingResult billingResult = billingClient.launchBillingFlow(this, billingFlowParams);
        int responseCode = billingResult.getResponseCode();


        // Only a failure to launch is reported here; the purchase outcome itself comes through the
        // update listener.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(this, "Error Launching Billing flow: " + responseCode, Toast.LENGTH_LONG)
                    .show();
        }
        Log.d(TAG, "RESPONSE CODE: " + responseCode);


    }

    private void updatePrices() {
        // The subclass hook is skipped while no product details have been loaded.
        if (!mSkuDetailsMap.isEmpty()) {
            updateSubPrices(mSkuDetailsMap);
            Log.d(TAG, "SKU_MAP " + mSkuDetailsMap.size() + " Prices updated!");
        }
        Log.d(TAG, "SKU_MAP Size " + mSkuDetailsMap.size());
    }

    /**
     * Starts a fresh purchase for non-premium users and a subscription replacement for premium
     * ones; an empty, null or unloaded SKU launches nothing.
     */
    protected void launchInAppPurchaseFlow(String sku) {
        if (billingClient != null && billingClient.isReady()) {

            if (!BillingUtils.isPremiumUser(this)) {

                if (sku != null && !sku.isEmpty()) {
                    // Looks the SKU up in the cache filled by querySkuDetails, so purchases only
                    // work after product details have loaded.
                    ProductDetails productDetails = mSkuDetailsMap.get(sku);
                    if (productDetails != null) {
                        startPurchase(productDetails);
                    }
                }

            } else { // already subscribed: replace the current subscription

                if (sku != null && !sku.isEmpty()) {
                    ProductDetails productDetails = mSkuDetailsMap.get(sku);
                    if (productDetails != null) {

                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

                        // The "offer_token" preference is written in grantEntitlementAfterPurchase
                        // with the purchase token of the last granted subscription, and that token
                        // is used here as the purchase being replaced.
                        String oldToken = sharedPreferences.getString("offer_token", "");

                        String offerToken = "";
                        // Same first-non-empty offer token selection as in startPurchase.
                        if (productDetails.getSubscriptionOfferDetails() != null) {
                            for (int i = 0; i < productDetails.getSubscriptionOfferDetails().size(); i++) {
                                offerToken = productDetails.getSubscriptionOfferDetails().get(i).getOfferToken();
                                if (!offerToken.isEmpty())
                                    break;
                            }
                        }

                        BillingFlowParams billingFlowParams = upDowngradeBillingFlowParamsBuilder(productDetails, offerToken, oldToken);

                        BillingResult billingResult = billingClient.launchBillingFlow(this, billingFlowParams);

                        int responseCode = billingResult.getResponseCode();
                        if (responseCode != BillingClient.BillingResponseCode.OK) {
                            Toast.makeText(this, "Error Launching Billing flow: " + responseCode, Toast.LENGTH_LONG)
                                    .show();
                        }
                        Log.d(TAG, "RESPONSE CODE: " + responseCode);

                    }
                }

            }
        } else {
            Log.d(TAG, "billingClient is null " + sku);
            // Only reconnects; no flow is launched in this call, so the caller has to try again
            // once the client is ready.
            connectToGooglePlayBilling();
        }

        Log.d(TAG, "attempting to purchase " + sku);

    }

    /**
     * When the client is ready, queries owned subscriptions with restore toasts; otherwise it
     * reconnects, and setup then runs the silent query instead.
     */
    protected void restorePurchase() {
        if (billingClient != null && billingClient.isReady()) {
            queryPurchasesAsync(true);
        } else {
            connectToGooglePlayBilling();
        }

        Log.d(TAG, "attempting to restore ");
    }

    protected void showBillingDialog() {

        // Shows the activity_upgrade layout in a dialog; being non-cancelable, it closes only
        // through its single button.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PlayBillingHelper.this, R.style.MaterialAlertDialog);

        View billingView = getLayoutInflater().inflate(R.layout.activity_upgrade, null);

        builder.setView(billingView);

        builder.setPositiveButton("Maybe later", (dialogInterface, i) -> dialogInterface.dismiss());

        builder.setCancelable(false);

        builder.show();
    }


    /**
     * Clears the premium flag and both stored strings, then calls refresh so the subclass can
     * update its UI.
     */
    private void removeEntitlements() {

        BillingUtils.setBooleanPreferenceValue(PlayBillingHelper.this, IS_PREMIUM, false);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PlayBillingHelper.this);
        // commit writes synchronously, so the cleared values are in place before refresh runs.
        sharedPreferences.edit().putString("upgrade_plan", "").commit();
        sharedPreferences.edit().putString("offer_token", "").commit();
        Log.d(TAG, "removeEntitlements");
        refresh();

    }

    /**
     * Derives the premium flag from the purchase's first product only: true when that ID is one of
     * the 21 known products, false otherwise.
     */
    private void grantEntitlementAfterPurchase(Purchase purchase) {

        String prod = purchase.getProducts().get(0);

        BillingUtils.setBooleanPreferenceValue(PlayBillingHelper.this, IS_PREMIUM, prod.equals(BRONZE_PLAN_ID) || prod.equals(BRONZE_20_PLAN_ID) || prod.equals(SILVER_PLAN_ID) || prod.equals(SILVER_20_PLAN_ID) || prod.equals(GOLD_PLAN_ID) || prod.equals(GOLD_20_PLAN_ID) || prod.equals(BRONZE_30_PLAN_ID) || prod.equals(SILVER_30_PLAN_ID) || prod.equals(GOLD_30_PLAN_ID) || prod.equals(GOLD_50_PLAN_ID) || prod.equals(GOLD_75_PLAN_ID) || prod.equals(S1) || prod.equals(S1sd)
                || prod.equals(S2) || prod.equals(S2sd) || prod.equals(S3) || prod.equals(S3sd) || prod.equals(S4) || prod.equals(S4bd) || prod.equals(S4sd) || prod.equals(S4_50));

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PlayBillingHelper.this);

        // A stored plan is kept as the value only for the emptiness check below; otherwise the
        // purchased product is used. For a stored plan "basic" and a purchase of "gold", the else
        // branch runs and stores "gold" with the new purchase token.
        String upgrade_plan = sharedPreferences.getString("upgrade_plan", "");

        if (upgrade_plan.isEmpty()) {
            upgrade_plan = prod;
        }

        Log.v("PURCHASED", upgrade_plan);

        // Reached only when no plan was stored and the purchase's first product ID is empty, in
        // which case both values are cleared.
        if (upgrade_plan.isEmpty()) {
            sharedPreferences.edit().putString("upgrade_plan", "").commit();
            sharedPreferences.edit().putString("offer_token", "").commit();
        } else {
            sharedPreferences.edit().putString("offer_token", purchase.getPurchaseToken()).commit();
            sharedPreferences.edit().putString("upgrade_plan", prod).commit();
        }

        Log.d(TAG, "grantEntitlementAfterPurchase: isSubscriber " + BillingUtils.isPremiumUser(this));

        // Called after every grant, so the subclass sees the updated flag and preferences.
        refresh();
    }

    /**
     * Called after each entitlement grant or removal.
     */
    public abstract void refresh();

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called on the main thread with the cached product details once they load and the map is not
     * empty.
     */
    public abstract void updateSubPrices(HashMap<String, ProductDetails> skuDetails);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the connection that onCreate started.
        billingClient.endConnection();
        Log.d(TAG, "onDestroy");
    }

    /**
     * Returns the formatted price of the first pricing phase of the first offer; an SKU missing
     * from the map or without offer details throws NullPointerException.
     */
    private String getProductFreeTrial(String sku) {
        //noinspection DataFlowIssue
        return Objects.requireNonNull(Objects.requireNonNull(mSkuDetailsMap.get(sku)).getSubscriptionOfferDetails()).get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
    }

    /**
     * Same lookup as getProductFreeTrial but returns null at each missing step: unknown SKU, no
     * offers, or no pricing phases.
     */
    public String getProductPrice(String sku) {
        ProductDetails productDetails = mSkuDetailsMap.get(sku);
        if (productDetails == null) return null;
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
        if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty()) return null;
        List<ProductDetails.PricingPhase> pricingPhaseList = subscriptionOfferDetails.get(0).getPricingPhases().getPricingPhaseList();
        if (pricingPhaseList.isEmpty()) return null;
        return pricingPhaseList.get(0).getFormattedPrice();
    }

    private String getProductTitle(String sku) {
        // Throws NullPointerException for an SKU not in the map; otherwise removes the literal
        // "(YOUR APP NAME)" from the product title.
        return Objects.requireNonNull(mSkuDetailsMap.get(sku)).getTitle().replace("(YOUR APP NAME)", "");
    }
}

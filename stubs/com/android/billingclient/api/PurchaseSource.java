/*
 * Test-only extension point of the Play Billing stand-in (see BillingClient.java).
 * Package-private on purpose: only a class in package com.android.billingclient.api can implement it or
 * assign BillingClient.purchaseSource, and the app has no such class. Tests put theirs under src/test.
 */
package com.android.billingclient.api;

import java.util.List;

interface PurchaseSource {

    /** Products the store offers, for queryProductDetailsAsync. Null (the default) counts as none. */
    default List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        return null;
    }

    /** Purchases the user owns, for queryPurchasesAsync. Null counts as none. */
    List<Purchase> ownedPurchases(String productType);

    /** Outcome of a purchase flow. Null or empty means the user cancelled. */
    List<Purchase> purchase(BillingFlowParams params);
}

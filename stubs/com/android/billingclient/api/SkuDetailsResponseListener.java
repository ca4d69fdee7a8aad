/*
 * Stand-in for Play Billing's SkuDetailsResponseListener (Java interface; see BillingClient.java).
 * Receives the result of BillingClient.querySkuDetailsAsync. The list is a mutable java.util.List (platform
 * type in Kotlin), which BillingClientWrapper.kt relies on.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}

/*
 * Stand-in for Play Billing's PurchasesResponseListener (Java interface; see BillingClient.java).
 * Receives the result of BillingClient.queryPurchasesAsync (never null list).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}

/*
 * Stand-in for Play Billing's PurchasesUpdatedListener (Java interface; see BillingClient.java).
 * Receives the outcome of a purchase flow (purchases is null when there are none). No nullability
 * annotations on purpose: the app overrides it with both List<Purchase>? and MutableList<Purchase>? (Kotlin).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}

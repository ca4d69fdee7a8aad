/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener (Java interface; see BillingClient.java).
 * Receives the result of BillingClient.acknowledgePurchase.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

/*
 * Stand-in for Play Billing's BillingClientStateListener (Java interface; see BillingClient.java).
 * Told when a connection started by BillingClient.startConnection is set up or lost.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

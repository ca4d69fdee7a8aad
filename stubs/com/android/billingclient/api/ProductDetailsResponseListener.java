/*
 * Stand-in for Play Billing's ProductDetailsResponseListener (Java interface; see BillingClient.java).
 * Receives the result of BillingClient.queryProductDetailsAsync (never null list).
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}

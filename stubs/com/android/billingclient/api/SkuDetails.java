/*
 * Stand-in for Play Billing's SkuDetails (older product API). The app only passes it around as a type, and
 * the stand-in never returns any, so it carries just the product id.
 */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        return "SkuDetails{sku='" + sku + "'}";
    }
}

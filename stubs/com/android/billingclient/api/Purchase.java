/*
 * Stand-in for Play Billing's Purchase (see BillingClient.java). Its constructor is package-private: the app
 * cannot make one, and the stand-in only hands out those a test's PurchaseSource gives it.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Purchase {

    /** Values of {@link #getPurchaseState()}. */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;
    private final boolean autoRenewing;

    Purchase(List<String> products, String purchaseToken, int purchaseState,
             boolean acknowledged, boolean autoRenewing) {
        this.products = Collections.unmodifiableList(new ArrayList<>(products));
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Returns the value given to the constructor unchanged, whereas Play Billing derives the state
     * from the purchase's JSON.
     */
    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    @Override
    public String toString() {
        return "Purchase{products=" + products + ", state=" + purchaseState
                + ", acknowledged=" + acknowledged + "}";
    }
}

/*
 * Stand-in for Play Billing's ProductDetails with the parts the app reads: id, title, and for subscriptions
 * the offers with their pricing phases (see BillingClient.java). The stand-in makes them without a price;
 * only a test's PurchaseSource, in this package, makes priced ones (package-private constructors).
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final String productType;
    private final String title;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String title,
                   List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.subscriptionOfferDetails = subscriptionOfferDetails == null
                ? null
                : Collections.unmodifiableList(new ArrayList<>(subscriptionOfferDetails));
    }

    /** A product with one offer, whose token is "offer-" and the id, at one price. */
    static ProductDetails withOneOffer(String productId, String productType, String formattedPrice) {
        PricingPhases phases = new PricingPhases(Collections.singletonList(new PricingPhase(formattedPrice)));
        return new ProductDetails(productId, productType, productId,
                Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId, phases)));
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    /** Null for products that are not subscriptions. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', type='" + productType + "', title='" + title
                + "', offers=" + subscriptionOfferDetails + "}";
    }

    /** One offer of a subscription. */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        @Override
        public String toString() {
            return "Offer{token='" + offerToken + "', phases=" + pricingPhases + "}";
        }
    }

    /** The pricing phases of an offer, in order. */
    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = Collections.unmodifiableList(new ArrayList<>(pricingPhaseList));
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }

        @Override
        public String toString() {
            return pricingPhaseList.toString();
        }
    }

    /** One pricing phase; the app reads only the formatted price. */
    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        @Override
        public String toString() {
            return formattedPrice;
        }
    }
}

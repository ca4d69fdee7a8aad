/*
 * Holds string constants: the product IDs queried from Play Billing, short s-prefixed codes, and a
 * display name for each product ID.
 */
package com.zenvatec.data.billing

object PaymentPlans {
    /**
     * These IDs must match the store's product IDs exactly, because BillingClientWrapper queries
     * all eleven.
     */
    val BASIC_PLAN_ID = "basic"
    val BASIC_20_PLAN_ID = "basic20"
    val GOLD_PLAN_ID = "gold"
    val GOLD_20_PLAN_ID = "gold20"
    val DIAMOND_PLAN_ID = "diamond"
    val DIAMOND_20_PLAN_ID = "diamond20"
    val DISCOUNTED_BASIC_PLAN_ID = "discountedbasic"
    val DISCOUNTED_GOLD_PLAN_ID = "discountedgold"
    val DISCOUNTED_DIAMOND_PLAN_ID = "discounteddiamond"
    val DIAMOND_75_PLAN_ID = "diamond_75"
    val DIAMOND_50_PLAN_ID = "diamond_50"

    val S1 = "s1"
    val S2 = "s2"
    val S3 = "s3"
    val S4 = "s4"
    val S4_50 = "s4_50"

    /**
     * The names shift one tier against the IDs: basic is Bronze, gold is Silver and diamond is
     * Gold.
     */
    val BASIC_PLAN_NAME = "Bronze"
    val BASIC_20_PLAN_NAME = "Bronze20"
    val GOLD_PLAN_NAME = "Silver"
    val GOLD_20_PLAN_NAME = "Silver20"
    val DIAMOND_PLAN_NAME = "Gold"
    val DIAMOND_20_PLAN_NAME = "Gold20"
    val DISCOUNTED_BASIC_PLAN_NAME = "DiscountedBronze"
    val DISCOUNTED_GOLD_PLAN_NAME = "DiscountedSilver"
    val DISCOUNTED_DIAMOND_PLAN_NAME = "DiscountedGold"
    val DIAMOND_75_PLAN_NAME = "Gold_75_Off"
    val DIAMOND_50_PLAN_NAME = "Gold_50"
}

package com.android.billingclient.api

/**
 * Test-only store behind the billing stand-in's hook (BillingClient.purchaseSource, reachable only from this
 * package). While open it offers the given subscriptions at the given prices, completes each purchase flow with
 * a purchased, not yet acknowledged purchase, and reports what was bought as owned afterwards.
 */
object TestPlayStore {

    fun open(prices: Map<String, String>) {
        val owned = mutableListOf<String>()
        BillingClient.purchaseSource = object : PurchaseSource {
            override fun productDetails(params: QueryProductDetailsParams) = prices.map { (id, price) ->
                ProductDetails.withOneOffer(id, BillingClient.ProductType.SUBS, price)
            }

            override fun ownedPurchases(productType: String) =
                owned.map { Purchase(listOf(it), "token-$it", Purchase.PurchaseState.PURCHASED, true, true) }

            override fun purchase(params: BillingFlowParams) = params.productDetailsParamsList.map {
                val id = it.productDetails.productId
                owned.add(id)
                Purchase(listOf(id), "token-$id", Purchase.PurchaseState.PURCHASED, false, true)
            }
        }
    }

    fun close() {
        BillingClient.purchaseSource = null
    }
}

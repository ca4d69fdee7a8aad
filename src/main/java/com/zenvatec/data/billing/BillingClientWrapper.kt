/*
 * Fetches Google Play product details for a fixed list of plan IDs and hands back either one
 * merged list or the first error through a listener. Subscriptions are queried first, and the
 * in-app query starts only after the subscription query returns OK. Both results go into a single
 * list. Each query opens its own connection through onConnected and runs once setup finishes. The
 * client is built once per wrapper and also delivers purchase updates to onPurchasesUpdated.
 */
package com.zenvatec.data.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * Wrapper around BillingClient to ease up on boilerplate code
 */
internal class BillingClientWrapper(
    context: Context
) : PurchasesUpdatedListener {

    /**
     * Receives either the merged product list or the response code and message of the query that
     * failed.
     */
    interface OnQueryProductsListener {
        fun onFailure(error: Error)
        fun onSuccess(products: List<SkuDetails>)
    }

    /**
     * Carries the failing BillingResult's response code and debug message.
     */
    class Error(val responseCode: Int, val debugMessage: String)


    /**
     * This instance is the purchase listener, and the library requires pending purchases to be
     * enabled before build.
     */
    private val bilingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()


    /**
     * The same eleven IDs are sent as both subscription and in-app queries, so each ID can come
     * back under either type.
     */
    fun queryProducts(listener: OnQueryProductsListener) {
        val skusList = listOf(
            PaymentPlans.BASIC_PLAN_ID, PaymentPlans.BASIC_20_PLAN_ID,
            PaymentPlans.GOLD_PLAN_ID, PaymentPlans.GOLD_20_PLAN_ID,
            PaymentPlans.DIAMOND_PLAN_ID, PaymentPlans.DIAMOND_20_PLAN_ID,
            PaymentPlans.DISCOUNTED_BASIC_PLAN_ID,
            PaymentPlans.DISCOUNTED_GOLD_PLAN_ID,
            PaymentPlans.DISCOUNTED_DIAMOND_PLAN_ID,
            PaymentPlans.DIAMOND_75_PLAN_ID, PaymentPlans.DIAMOND_50_PLAN_ID
        )

        queryProductsForType(
            skusList = skusList,
            type = BillingClient.SkuType.SUBS
        ) { subsResult, subsProducts ->
            if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The subscription list becomes the accumulator, and a null result becomes an
                // empty mutable list so in-app products can still be appended.
                val totalProducts = subsProducts ?: arrayListOf()
                // Nesting the call makes the in-app query start only after the subscriptions
                // succeed, and it opens a second connection.
                queryProductsForType(
                    skusList = skusList,
                    type = BillingClient.SkuType.INAPP
                ) { inAppResult, inAppProducts ->
                    if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Subscriptions come first in the delivered list, followed by in-app
                        // products.
                        totalProducts.addAll(inAppProducts ?: listOf())
                        listener.onSuccess(totalProducts)
                    } else {
                        // Subscription results already gathered are dropped when the in-app query
                        // fails.
                        listener.onFailure(
                            Error(
                                inAppResult.responseCode,
                                inAppResult.debugMessage
                            )
                        )
                    }
                }
            } else {
                // On a subscription failure the in-app query never runs.
                listener.onFailure(Error(subsResult.responseCode, subsResult.debugMessage))
            }
        }
    }

    private fun queryProductsForType(
        skusList: List<String>,
        @BillingClient.SkuType type: String,
        listener: SkuDetailsResponseListener
    ) = onConnected {
        bilingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(skusList)
                .setType(type)
                .build(),
            listener
        )
    }


    /**
     * The block runs as soon as setup finishes, whatever setup response code it reports.
     */
    private fun onConnected(block: () -> Unit) {
        bilingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                block()
            }

            // A dropped connection triggers nothing here, and the next query reconnects through
            // onConnected.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    @Suppress("SwallowedException")
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
            }
        }
    }
}

/*
 * Delivers queried product details on success, or an Error on failure.
 */
package com.zenvatec.data.billing

import com.android.billingclient.api.SkuDetails

interface OnQueryProductsListener {
    fun onSuccess(products: List<SkuDetails>)
    fun onFailure(error: Error)
}

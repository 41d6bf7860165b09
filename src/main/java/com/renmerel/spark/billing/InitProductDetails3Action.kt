/*
 * Hands each ProductDetails in the list to BillingManager.cacheProductDetails in list order; an
 * empty list does nothing.
 */
package com.renmerel.spark.billing

import com.android.billingclient.api.ProductDetails

@Suppress("unused")
internal class InitProductDetails3Action(private val productDetailsList: List<ProductDetails>) {
    operator fun invoke() {
        for (details in productDetailsList) {
            BillingManager.cacheProductDetails(details)
        }
    }
}

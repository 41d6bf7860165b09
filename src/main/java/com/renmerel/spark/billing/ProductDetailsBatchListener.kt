/*
 * Carries the state of one batched product-details query into each batch's response: the start
 * time, the product type, the final callback, the results list and a counter. Each response is
 * handed, with that state, to BillingManager on its coroutine scope.
 */
package com.renmerel.spark.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ProductDetailsBatchListener(
    private val startTime: Long,
    private val productType: String,
    private val callback: Function1<Any?, Any?>, // Passed directly from the main query
    private val results: ArrayList<ProductDetails>,
    private val counter: Ref.IntRef
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, queryResult: QueryProductDetailsResult) {
        val manager = BillingManager
        manager.scope.launch {
            manager.queryProductDetailsInBatches1(
                startTime,
                productType,
                billingResult,
                queryResult,
                callback,
                results,
                counter
            )
        }
    }
}

/*
 * Handles one product type's answer in a batched product details query. Answers for a stale
 * request token are dropped. Every other answer closes out through BillingManager.finishBatch,
 * which receives the caller's callback together with the shared results list and counter.
 */
package com.renmerel.spark.billing

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsResult
import kotlin.jvm.internal.Ref

@Suppress("unused")
internal class ProductDetailsBatchResultAction(
    private val requestToken: Long,
    private val productType: String,
    private val result: BillingResult,
    private val queryResult: QueryProductDetailsResult,
    private val callback: (MutableList<ProductDetails>) -> Unit,
    private val results: ArrayList<ProductDetails>,
    private val counter: Ref.IntRef
) {
    operator fun invoke() {
        if (!BillingManager.isCurrentToken(requestToken)) return
        Log.d(
            "BillingManager",
            "queryProductDetails $productType responseCode=${result.responseCode}"
        )
        // Only an OK response passes the returned productDetailsList; any other code still calls
        // finishBatch, just without details.
        if (result.responseCode == BillingResponseCode.OK) {
            BillingManager.finishBatch(callback, results, counter, queryResult.productDetailsList)
        } else {
            BillingManager.finishBatch(callback, results, counter)
            // For retryable failures, a pro status check follows once the batch call has been
            // made.
            if (BillingManager.isRetryableCode(result.responseCode)) {
                BillingManager.checkProStatus()
            }
        }
    }
}

/*
 * Forwards a purchases query result, tagged with the query id fixed at construction, to one of two
 * BillingManager handlers on its coroutine scope.
 */
package com.renmerel.spark.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.launch

/**
 * Hands a purchases query result to the billing scope; [mode] selects the handler.
 */
class PurchasesQueryListener(
    private val queryId: Long,
    private val mode: Int
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        val manager = BillingManager
        // Only mode 0 selects the first handler; every other value, including negatives, goes to
        // the second.
        when (mode) {
            0 -> manager.scope.launch {
                manager.queryPurchaseStateInternal1(queryId, billingResult, purchases)
            }
            else -> manager.scope.launch {
                manager.queryPurchaseStateInternal2(queryId, billingResult, purchases)
            }
        }
    }
}

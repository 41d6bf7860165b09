/*
 * Bridges the billing library's callbacks into BillingManager; consume results stop at a log line,
 * while purchase updates start a coroutine so the callback returns without waiting.
 */
package com.renmerel.spark.billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

/**
 * Logs consume responses and hands purchase updates to the billing scope.
 */
class BillingUpdateListener : PurchasesUpdatedListener, ConsumeResponseListener {

    override fun onConsumeResponse(result: BillingResult, token: String) {
        Log.d("BillingManager", "mConsumeResponseListener ${result.responseCode}")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val manager = BillingManager
        // The id is read before launching, so the handler gets the value current when the update
        // arrived, not one set while the coroutine waits to run.
        val requestId = manager.purchaseRequestId.get()
        manager.scope.launch {
            manager.purchasesUpdatedListener1(requestId, billingResult, purchases)
        }
    }
}

/*
 * Runs when a purchase refresh times out. It abandons the refresh only if its token is still the
 * current one and a refresh is still pending, and it logs the product state keys first.
 */
package com.renmerel.spark.billing

import android.util.Log

internal class PurchaseRefreshTimeoutAction(private val timeoutToken: Long) {
    operator fun invoke() {
        if (timeoutToken != BillingManager.currentToken.get()) return
        if (!BillingManager.purchaseRefreshPending.get()) return
        val isRefreshAll = BillingManager.isRefreshAll()
        // The keys are copied under stateLock, so the log gets a consistent snapshot.
        val stateSnapshot = synchronized(BillingManager.stateLock) { BillingManager.productStates.keys.toList() }
        Log.w(
            "BillingManager",
            "purchase refresh timeout token=$timeoutToken isRefreshAll=$isRefreshAll state=$stateSnapshot"
        )
        BillingManager.abandonPurchaseRefresh()
    }
}

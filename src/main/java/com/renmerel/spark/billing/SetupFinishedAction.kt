/*
 * Handles the billing setup result by sorting its code into three outcomes. OK clears any block
 * and refreshes, retryable codes fall back to checkProStatus, and any other code marks billing as
 * blocked and stops scheduled reconnects.
 */
package com.renmerel.spark.billing

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

@Suppress("unused")
internal class SetupFinishedAction(
    private val requestToken: Long,
    private val billingResult: BillingResult
) {
    operator fun invoke() {
        // connecting is cleared before the token check, so even a stale setup result releases the
        // flag.
        BillingManager.connecting.set(false)
        if (!BillingManager.isCurrentToken(requestToken)) return
        Log.d(
            "BillingManager",
            "onBillingSetupFinished code=${billingResult.responseCode} msg=${billingResult.debugMessage}"
        )
        if (billingResult.responseCode == BillingResponseCode.OK) {
            BillingManager.blockedCode = null
            BillingManager.billingBlocked.set(false)
            // Reconnect backoff restarts at 1000 ms after a successful connection.
            BillingManager.reconnectDelay = 1000L
            BillingManager.refreshWithMode("setupFinished", RefreshData.updateMode)
        } else if (BillingManager.isRetryableCode(billingResult.responseCode)) {
            BillingManager.checkProStatus()
        } else {
            BillingManager.blockedCode = billingResult.responseCode
            BillingManager.billingBlocked.set(true)
            BillingManager.reconnectDelay = 1000L
            // Pending reconnect callbacks are removed so that no retry runs while blocked; the
            // stored blockedCode is what a skipped lifecycle refresh logs.
            BillingManager.retryHandler.removeCallbacks(BillingManager.reconnectRunnable)
            Log.w(
                "BillingManager",
                "Billing connection blocked after non-recoverable code=${billingResult.responseCode} msg=${billingResult.debugMessage}"
            )
            BillingManager.recordEvent("onBillingSetupFinished non-recoverable code=${billingResult.responseCode}")
        }
    }
}

/*
 * When the billing service disconnects, clears the connecting flag and logs the event.
 */
package com.renmerel.spark.billing

import android.util.Log

@Suppress("unused")
internal class ServiceDisconnectedAction {
    operator fun invoke() {
        BillingManager.connecting.set(false)
        Log.d("BillingManager", "onBillingServiceDisconnected")
    }
}

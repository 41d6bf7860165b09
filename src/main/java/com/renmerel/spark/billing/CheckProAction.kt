/*
 * Wraps BillingManager.checkProStatus as an action that can be called like a function.
 */
package com.renmerel.spark.billing

internal class CheckProAction {
    operator fun invoke() {
        BillingManager.checkProStatus()
    }
}

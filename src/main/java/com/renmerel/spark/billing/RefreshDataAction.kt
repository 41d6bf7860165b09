/*
 * Captures the refresh arguments at construction and forwards them unchanged to
 * BillingManager.refreshData when invoked.
 */
package com.renmerel.spark.billing

@Suppress("unused")
internal class RefreshDataAction(
    private val source: String,
    private val forceRefresh: Boolean,
    private val showLoading: Boolean
) {
    operator fun invoke() {
        BillingManager.refreshData(source, forceRefresh, showLoading)
    }
}

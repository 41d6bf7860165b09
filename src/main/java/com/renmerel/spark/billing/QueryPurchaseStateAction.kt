/*
 * Queries purchase state with the value purchaseRequestToken holds at the moment of invocation.
 */
package com.renmerel.spark.billing

@Suppress("unused")
internal class QueryPurchaseStateAction {
    operator fun invoke() {
        BillingManager.queryPurchaseState(BillingManager.purchaseRequestToken.get())
    }
}

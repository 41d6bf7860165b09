/*
 * Carries one in-app purchase query result and its request token, and hands them to
 * BillingManager.processPurchases tagged with the INAPP product type.
 */
package com.renmerel.spark.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

@Suppress("unused")
internal class InappPurchaseStateAction(
    private val requestToken: Long,
    private val billingResult: BillingResult,
    private val purchases: MutableList<Purchase>?
) {
    operator fun invoke() {
        BillingManager.processPurchases(requestToken, billingResult, purchases, BillingClient.ProductType.INAPP)
    }
}

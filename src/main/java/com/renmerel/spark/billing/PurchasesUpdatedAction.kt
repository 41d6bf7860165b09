/*
 * Processes a purchase flow result for the current request token. After the purchase flow state is
 * reset, OK results are walked per purchase and per product, cancellations are only logged, and
 * any other code enqueues a pro status check.
 */
package com.renmerel.spark.billing

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

@Suppress("unused")
internal class PurchasesUpdatedAction(
    private val requestToken: Long,
    private val billingResult: BillingResult,
    private val purchases: MutableList<Purchase>?
) {
    operator fun invoke() {
        // Results carrying an earlier request token are dropped before the purchase flow is reset.
        if (!BillingManager.isCurrentToken(requestToken)) return
        BillingManager.resetPurchaseFlow()
        Log.d(
            "BillingManager",
            "purchasesUpdatedListener responseCode=${billingResult.responseCode}"
        )
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // A null purchases list ends processing with nothing enqueued, even when the code
                // is OK.
                val activePurchases = purchases ?: return
                var hasSub = false
                for (purchase in activePurchases) {
                    for (productId in purchase.products) {
                        // Pro and subscription products count only in the PURCHASED state;
                        // unacknowledged ones are acknowledged, and any match sets hasSub.
                        if (productId in BillingManager.proProductIds || productId in BillingManager.subscriptionIds) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                if (!purchase.isAcknowledged) {
                                    BillingManager.acknowledgePurchase(purchase.purchaseToken)
                                }
                                hasSub = true
                            }
                        }
                        // This check is separate from the one above, so a product id found in both
                        // sets is both acknowledged and consumed.
                        if (productId in BillingManager.consumableIds) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                BillingManager.consumePurchase(purchase.purchaseToken)
                                // Each consumed purchase enqueues its own BillingTask(2), so two
                                // consumable purchases give two tasks.
                                BillingManager.enqueue(BillingTask(2))
                            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                                Log.d(
                                    "BillingManager",
                                    "Purchase pending for product=$productId"
                                )
                            }
                        }
                    }
                }
                // BillingTask(1) is enqueued at most once, however many pro or subscription
                // purchases matched.
                if (hasSub) {
                    BillingManager.enqueue(BillingTask(1))
                }
            }

            BillingResponseCode.USER_CANCELED -> {
                Log.d("BillingManager", "User cancelled purchase flow")
            }

            else -> BillingManager.enqueue { CheckProAction()() }
        }
    }
}

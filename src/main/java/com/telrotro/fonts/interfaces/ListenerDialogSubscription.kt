/*
 * Callback contract for a subscription dialog: dismissal, or purchase with billing model.
 */
package com.telrotro.fonts.interfaces

import com.renmerel.spark.billing.BillingModel

interface ListenerDialogSubscription {
    fun onDismiss()
    fun onPurchase(billingModel: BillingModel)
}

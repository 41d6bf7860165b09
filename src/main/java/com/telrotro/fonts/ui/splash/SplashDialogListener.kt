/*
 * Forwards the subscription dialog's callbacks to SplashActivity: dismissal goes to
 * onDialogDismissed and a purchase goes to handleBillingModel.
 */
package com.telrotro.fonts.ui.splash

import com.telrotro.fonts.interfaces.ListenerDialogSubscription
import com.renmerel.spark.billing.BillingModel

internal class SplashDialogListener(private val activity: SplashActivity) :
    ListenerDialogSubscription {
    override fun onDismiss() {
        activity.onDialogDismissed()
    }

    override fun onPurchase(purchaseInfo: BillingModel) {
        activity.handleBillingModel(purchaseInfo)
    }
}

/*
 * Turns a numeric action into a billing call. Action 0 refreshes purchases with false. Actions 1
 * and 2 both refresh with true. Any other value reports the current pro state to the registered
 * listener, passing true and false as the other two arguments.
 */
package com.renmerel.spark.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingTask implements Function0 {
    public final int action;

    public BillingTask(int i) {
        this.action = i;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        if (i == 0) {
            BillingManager.INSTANCE.getClass();
            BillingManager.refreshPurchases(false);
            return Unit.INSTANCE;
        }
        if (i != 1) {
            if (i != 2) {
                Boolean value = BillingManager.proState.getValue();
                // A proState with no value yet counts as false.
                boolean booleanValue = value != null ? value.booleanValue() : false;
                BillingManager.INSTANCE.getClass();
                BillingManager.OnBillingListener onBillingListener = BillingManager.getListener();
                // If no listener is registered, the status is simply not reported.
                if (onBillingListener != null) {
                    onBillingListener.onProStatusChecked(booleanValue, true, false);
                }
                return Unit.INSTANCE;
            }
            BillingManager.INSTANCE.getClass();
            BillingManager.refreshPurchases(true);
            return Unit.INSTANCE;
        }
        BillingManager.INSTANCE.getClass();
        BillingManager.refreshPurchases(true);
        return Unit.INSTANCE;
    }
}

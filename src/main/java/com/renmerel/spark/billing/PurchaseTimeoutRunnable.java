package com.renmerel.spark.billing;

import kotlinx.coroutines.BuildersKt;

public final class PurchaseTimeoutRunnable implements Runnable {
    public final long timeout;

    public PurchaseTimeoutRunnable(long j) {
        this.timeout = j;
    }

    @Override
    public final void run() {
        long j = this.timeout;
        // The stored timeout is passed unchanged into the refresh-timeout block on
        // `BillingManager.scope`.
        BuildersKt.launch$default(BillingManager.scope, null, null, new BillingManager$schedulePurchaseRefreshTimeout$1$1(j, null), 3, null);
    }
}

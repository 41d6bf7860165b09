/*
 * Starts a PurchaseRefreshTimeoutAction on BillingManager.scope when run, passing it the timeout
 * fixed at construction.
 */
package com.renmerel.spark.billing;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseTimeoutRunnable implements Runnable {
    public final long timeout;

    public PurchaseTimeoutRunnable(long j) {
        this.timeout = j;
    }

    @Override
    public final void run() {
        long j = this.timeout;
        // The timeout is copied into a local so the lambda captures a plain long value. Each run
        // launches a new coroutine.
        BuildersKt.launch(BillingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new PurchaseRefreshTimeoutAction(j).invoke(); return Unit.INSTANCE; });
    }
}

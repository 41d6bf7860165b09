/*
 * Runs one of two billing jobs, picked by mode. Mode 0 starts a reconnect coroutine on
 * BillingManager.scope unless billing is released, ready or already connecting. Every other mode
 * clears the cooldown flag.
 */
package com.renmerel.spark.billing;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BillingRunnable implements Runnable {
    public final int mode;

    public BillingRunnable(int i) {
        this.mode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            if (!BillingManager.isReleased.get()) {
                BillingManager.INSTANCE.getClass();
                // This guard keeps a second ReconnectAction from starting while a connection
                // exists or is in progress.
                if (BillingManager.isReady() || BillingManager.isConnecting()) {
                    return;
                }
                BuildersKt.launch(BillingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new ReconnectAction().invoke(); return Unit.INSTANCE; });
                return;
            }
            return;
        }
        BillingManager.cooldown.set(false);
    }
}

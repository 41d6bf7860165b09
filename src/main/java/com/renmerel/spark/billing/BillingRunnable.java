package com.renmerel.spark.billing;

import kotlinx.coroutines.BuildersKt;

public final class BillingRunnable implements Runnable {
    public final int mode;

    public BillingRunnable(int i) {
        this.mode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        // Mode 0 reconnects only when the manager is not released and is neither connected nor
        // connecting. This avoids starting a second connection.
        if (i == 0) {
            if (!BillingManager.isReleased.get()) {
                BillingManager.INSTANCE.getClass();
                if (BillingManager.isConnected() || BillingManager.isConnecting()) {
                    return;
                }
                BuildersKt.launch$default(BillingManager.scope, null, null, new BillingManager$runnableReconnect$1$1(2, null), 3, null);
                return;
            }
            return;
        }
        // Every other mode just clears the cooldown flag.
        BillingManager.cooldown.set(false);
    }
}

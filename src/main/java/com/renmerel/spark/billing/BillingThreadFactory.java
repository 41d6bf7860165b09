/*
 * Makes the threads for the billing code, each named "BillingManager".
 */
package com.renmerel.spark.billing;

import java.util.concurrent.ThreadFactory;

public final class BillingThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        BillingManager billingManager = BillingManager.INSTANCE;
        Thread thread = new Thread(runnable, "BillingManager");
        // Daemon threads do not keep the JVM alive when other threads finish.
        thread.setDaemon(true);
        return thread;
    }
}

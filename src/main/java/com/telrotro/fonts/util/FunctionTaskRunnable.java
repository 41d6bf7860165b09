/*
 * Wraps a Kotlin no-argument function as a Runnable whose behaviour is chosen by an integer id
 * fixed at construction. Task 0 invokes the function and catches any Exception, logging it at
 * debug level instead of rethrowing. Every other id invokes it with no guard, so its exceptions
 * reach whatever thread runs this.
 */
package com.telrotro.fonts.util;

import com.renmerel.spark.billing.BillingManager;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

// Runs one of several function tasks, selected by taskId.
public final class FunctionTaskRunnable implements Runnable {
    public final int taskId;
    public final Function0 function;

    public FunctionTaskRunnable(int i, Function0 function0) {
        this.taskId = i;
        this.function = function0;
    }

    @Override
    public final void run() {
        // Only 0 has its own branch; negative or unknown ids all fall to the default.
        switch (this.taskId) {
            case 0: {
                UtilsKt utilsKt = UtilsKt.instance;
                try {
                    this.function.invoke();
                } catch (Exception e) {
                    Timber.d("safeDelay: " + e);
                }
                break;
            }
            default: {
                BillingManager billingManager = BillingManager.INSTANCE;
                this.function.invoke();
                break;
            }
        }
    }
}

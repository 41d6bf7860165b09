/*
 * Watches LiveData lists for the billing code. The mode given at construction picks the action
 * that receives each non-null list: 0 runs InitProductDetails2Action, 1 runs
 * InitProductDetails3Action, and any other value runs InitProductDetails4Action. Each action runs
 * in a coroutine launched on BillingManager.scope with the default start mode. A null list
 * launches nothing.
 */
package com.renmerel.spark.billing;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BillingListObserver implements Observer {
    public final int mode;

    public BillingListObserver(int i) {
        this.mode = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        // The cast is unchecked, so a value that is not a List throws ClassCastException here.
        List list = (List) obj;
        switch (i) {
            case 0:
                if (list != null) {
                    // The lambda captures the list and returns Unit, because the launched block
                    // must yield a value.
                    BuildersKt.launch(BillingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new InitProductDetails2Action(list).invoke(); return Unit.INSTANCE; });
                    break;
                } else {
                    // For a null list the only step is this read of the singleton, which has no
                    // other effect here.
                    BillingManager billingManager = BillingManager.INSTANCE;
                    break;
                }
            case 1:
                if (list != null) {
                    BuildersKt.launch(BillingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new InitProductDetails3Action(list).invoke(); return Unit.INSTANCE; });
                    break;
                } else {
                    BillingManager billingManager2 = BillingManager.INSTANCE;
                    break;
                }
            default:
                if (list != null) {
                    BuildersKt.launch(BillingManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { new InitProductDetails4Action(list).invoke(); return Unit.INSTANCE; });
                    break;
                } else {
                    BillingManager billingManager3 = BillingManager.INSTANCE;
                    break;
                }
        }
    }
}

package com.renmerel.spark.billing;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlinx.coroutines.BuildersKt;

public final class BillingListObserver implements Observer {
    public final int mode;

    public BillingListObserver(int i) {
        this.mode = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        List list = (List) obj;
        // Each mode hands a non-null list to its own block on `BillingManager.scope`. Mode 0 uses
        // init$2, mode 1 uses init$3, and any other mode uses init$4.
        switch (i) {
            case 0:
                if (list != null) {
                    BuildersKt.launch$default(BillingManager.scope, null, null, new BillingManager$init$2$1$1(list, null), 3, null);
                    break;
                } else {
                    // A null list only touches `BillingManager.INSTANCE` and starts no work.
                    BillingManager billingManager = BillingManager.INSTANCE;
                    break;
                }
            case 1:
                if (list != null) {
                    BuildersKt.launch$default(BillingManager.scope, null, null, new BillingManager$init$3$1$1(list, null), 3, null);
                    break;
                } else {
                    BillingManager billingManager2 = BillingManager.INSTANCE;
                    break;
                }
            default:
                if (list != null) {
                    BuildersKt.launch$default(BillingManager.scope, null, null, new BillingManager$init$4$1$1(list, null), 3, null);
                    break;
                } else {
                    BillingManager billingManager3 = BillingManager.INSTANCE;
                    break;
                }
        }
    }
}

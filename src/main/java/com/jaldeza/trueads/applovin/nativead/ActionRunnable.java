/*
 * Runnable that calls invoke on the stored action when run; both branches of the switch on kind
 * make the same call, so kind does not change the outcome.
 */
package com.jaldeza.trueads.applovin.nativead;

import androidx.navigation.e;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final e action;

    public ActionRunnable( e action, int kind) {
        this.kind = kind;
        this.action = action;
    }


    @Override
    public final void run() {

        switch (kind) {
            case 0:
                action.invoke();

                break;
            default:
                action.invoke();

                break;
        }
    }
}

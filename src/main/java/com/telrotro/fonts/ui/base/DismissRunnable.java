/*
 * Runnable for deferred work on base screens: type 0 closes an activity's subscription dialog,
 * type 1 runs the activity's purchase setup, and any other type dismisses a dialog fragment's
 * alertDialog.
 */
package com.telrotro.fonts.ui.base;

import androidx.fragment.app.Fragment;

public final class DismissRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DismissRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                BaseBindingActivity activity = (BaseBindingActivity)this.target;
                Fragment dialog = activity.subscriptionDialog;
                // dismissAllowingStateLoss is called only while the dialog is still added; the
                // field is cleared in either case so the activity no longer holds it.
                if (dialog != null && dialog.isAdded()) {
                    activity.subscriptionDialog.dismissAllowingStateLoss();
                }

                activity.subscriptionDialog = null;
                return;
            case 1:
                ((BaseBindingActivity)this.target).setupControlPurchase();
                return;
            default:
                ((BaseBindingDialogFragment)this.target).alertDialog.dismiss();
        }
    }
}

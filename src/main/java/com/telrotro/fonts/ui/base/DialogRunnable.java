/*
 * Runnable that acts on a fragment's saveDialog: type 0 dismisses it, and any other type re-shows
 * it, but only while the fragment and its activity are still live.
 */
package com.telrotro.fonts.ui.base;

import com.telrotro.fonts.util.Utils;

public final class DialogRunnable implements Runnable {
    public final int type;
    public final BaseBindingFragment fragment;

    public DialogRunnable(BaseBindingFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                this.fragment.saveDialog.dismiss();
                return;
            default:
                BaseBindingFragment fragment = this.fragment;
                // Skips everything unless the fragment is added and resumed and its activity
                // exists and is neither finishing nor destroyed, so the dialog is never shown on a
                // dead window.
                if (fragment.isAdded() && fragment.isResumed() && fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed()) {
                    // Dismissing first means show() is never called on a dialog that is already
                    // showing.
                    if (fragment.saveDialog.isShowing()) {
                        fragment.saveDialog.dismiss();
                    }

                    if (Utils.isActivityAlive(fragment.getActivity())) {
                        fragment.saveDialog.show();
                    }
                }
        }
    }
}

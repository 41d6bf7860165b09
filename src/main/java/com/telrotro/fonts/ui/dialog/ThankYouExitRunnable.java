/*
 * Runs the two steps of leaving through the thank-you dialog, with the int mode choosing the step.
 * Mode 0 runs the exit callback and then posts mode 1 onto the activity's decor view. Mode 1, on a
 * later pass of the main loop, presses back on MainActivity. The two steps must run in that order,
 * because the back press happens only after the callback has returned.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;
import android.view.Window;

import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.ExitDialogAction;

public final class ThankYouExitRunnable implements Runnable {
    public final int mode;

    public final DialogThankYouExit exit;

    public ThankYouExitRunnable(DialogThankYouExit dialogThankYouExit, int i) {
        this.mode = i;
        this.exit = dialogThankYouExit;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DialogThankYouExit dialogThankYouExit = this.exit;
        switch (i) {
            case 0:
                try {
                    ExitDialogAction exitCallback = dialogThankYouExit.exitCallback;
                    if (exitCallback != null) {
                        exitCallback.invoke();
                    }
                } catch (Throwable th) {
                }
                Window window = dialogThankYouExit.activity.getWindow();
                // With no window or decor view, mode 1 is never posted and the activity does not
                // go back.
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.post(new ThankYouExitRunnable(dialogThankYouExit, 1));
                        return;
                    }
                    return;
                }
                return;
            default:
                MainActivity mainActivity = dialogThankYouExit.activity;
                // A finishing or destroyed activity is skipped, since the post may run after the
                // activity has already started to close.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    mainActivity.onBackPressed();
                    return;
                }
                return;
        }
    }
}

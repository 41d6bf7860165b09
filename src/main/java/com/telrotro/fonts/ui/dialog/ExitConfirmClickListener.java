package com.telrotro.fonts.ui.dialog;

import android.view.View;

/**
 * Handles the buttons of the exit confirmation dialog. Code 1 stores confirmAction as the dialog's
 * dismissCallback, and code 0 or any other code stores cancelAction. Each path then dismisses the
 * dialog.
 */
public final class ExitConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final DialogConfirmExit exit;

    public ExitConfirmClickListener(DialogConfirmExit dialogConfirmExit, int i) {
        this.action = i;
        this.exit = dialogConfirmExit;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DialogConfirmExit dialogConfirmExit = this.exit;
        switch (i) {
            case 0:
                // The callback is assigned before dismiss(), so it is already set when dismissal
                // begins.
                dialogConfirmExit.dismissCallback = dialogConfirmExit.cancelAction;
                dialogConfirmExit.dismiss();
                return;
            case 1:
                dialogConfirmExit.dismissCallback = dialogConfirmExit.confirmAction;
                dialogConfirmExit.dismiss();
                return;
            default:
                dialogConfirmExit.dismissCallback = dialogConfirmExit.cancelAction;
                dialogConfirmExit.dismiss();
                return;
        }
    }
}

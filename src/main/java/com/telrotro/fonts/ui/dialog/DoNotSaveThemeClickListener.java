/*
 * Closes the "do not save" dialog on a button tap. Every mode cancels the dialog. Only mode 1 then
 * tells resultContinueEditing to go on with editing.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;

public final class DoNotSaveThemeClickListener implements View.OnClickListener {
    public final int mode;

    public final DialogDoNotSaveTheme dialog;

    public DoNotSaveThemeClickListener(DialogDoNotSaveTheme dialogDoNotSaveTheme, int i) {
        this.mode = i;
        this.dialog = dialogDoNotSaveTheme;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DialogDoNotSaveTheme dialogDoNotSaveTheme = this.dialog;
        switch (i) {
            case 0:
                int initialValue = DialogDoNotSaveTheme.INITIAL_VALUE;
                dialogDoNotSaveTheme.cancel();
                return;
            case 1:
                int valueOnContinue = DialogDoNotSaveTheme.INITIAL_VALUE;
                // The dialog is cancelled before the callback runs, so the callback sees the
                // dialog already closing. A null resultContinueEditing means the tap only closes
                // the dialog.
                dialogDoNotSaveTheme.cancel();
                if (dialogDoNotSaveTheme.resultContinueEditing != null) {
                    dialogDoNotSaveTheme.resultContinueEditing.onContinueEditing();
                    return;
                }
                return;
            default:
                int valueOnDefault = DialogDoNotSaveTheme.INITIAL_VALUE;
                dialogDoNotSaveTheme.cancel();
                return;
        }
    }
}

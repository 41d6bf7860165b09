/*
 * Handles the buttons of the rename dialog for a custom theme. Mode 0 passes the entered name,
 * trimmed, to resultListener. Every other mode dismisses the dialog, allowing state loss.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;

import com.telrotro.fonts.databinding.DialogRenameBinding;

import kotlin.text.StringsKt;

public final class SetNameCustomThemeClickListener implements View.OnClickListener {
    public final int mode;

    public final DialogSetNameCustomTheme theme;

    public SetNameCustomThemeClickListener(DialogSetNameCustomTheme dialogSetNameCustomTheme, int i) {
        this.mode = i;
        this.theme = dialogSetNameCustomTheme;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DialogSetNameCustomTheme dialogSetNameCustomTheme = this.theme;
        switch (i) {
            case 0:
                if (dialogSetNameCustomTheme.resultListener != null) {
                    // Leading and trailing whitespace is trimmed, so "  Blue " arrives as "Blue"
                    // and all-blank input arrives as an empty string. This branch does not close
                    // the dialog; the listener must do that.
                    dialogSetNameCustomTheme.resultListener.onRenamed(StringsKt.trim((CharSequence) ((DialogRenameBinding) dialogSetNameCustomTheme.getBinding()).edtName.getText().toString()).toString());
                    return;
                }
                return;
            case 1:
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws
                // once the fragment's state is saved.
                dialogSetNameCustomTheme.dismissAllowingStateLoss();
                return;
            default:
                dialogSetNameCustomTheme.dismissAllowingStateLoss();
                return;
        }
    }
}

/*
 * Handles the buttons of a ColorDialog, one instance per button. The action code chosen at
 * construction decides whether a click only closes the dialog or also hands the selected color to
 * the registered callback.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;

public final class ColorDialogActionListener implements View.OnClickListener {
    public final int action;
    public final ColorDialog dialog;

    public ColorDialogActionListener(ColorDialog colorDialog, int i) {
        this.action = i;
        this.dialog = colorDialog;
    }

    @Override
    public final void onClick(View view) {
        ColorDialog.DialogClick dialogClick;
        switch (action) {
            case 0:
                this.dialog.dismiss();
                return;
            // Any code other than 0 dismisses first, then passes selectedColor to the listener.
            // With no listener set, the click only closes the dialog.
            default:
                ColorDialog colorDialog = this.dialog;
                colorDialog.dismiss();
                dialogClick = colorDialog.listener;
                if (dialogClick != null) {
                    dialogClick.apply(colorDialog.selectedColor);
                    return;
                }
                return;
        }
    }
}

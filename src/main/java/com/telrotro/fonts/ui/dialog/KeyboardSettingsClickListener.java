/*
 * Handles the two buttons of the keyboard activation dialog. Code 0 opens the system input method
 * settings screen, and any other code shows the system keyboard picker.
 */
package com.telrotro.fonts.ui.dialog;

import android.content.Intent;
import android.view.View;

public final class KeyboardSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final DialogActivateKeyboard keyboard;

    public KeyboardSettingsClickListener(DialogActivateKeyboard dialogActivateKeyboard, int i) {
        this.type = i;
        this.keyboard = dialogActivateKeyboard;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // startActivity throws if no activity handles the intent. The exception is caught
                // and printed, so the click then does nothing.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    this.keyboard.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                DialogActivateKeyboard dialogActivateKeyboard = this.keyboard;
                // Without an InputMethodManager, the click is ignored.
                if (dialogActivateKeyboard.getInputMethodManager() != null) {
                    dialogActivateKeyboard.getInputMethodManager().showInputMethodPicker();
                    return;
                }
                return;
        }
    }
}

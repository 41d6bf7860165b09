/*
 * One click listener class serves both controls on the keyboard language screen. Its action code
 * picks either back navigation or flipping the system-language switch.
 */
package com.telrotro.fonts.ui.keyboard_language;

import android.view.View;

public final class KeyboardLanguageClickListener implements View.OnClickListener {
    public final int action;

    public final KeyboardLanguageActivity activity;

    public KeyboardLanguageClickListener(KeyboardLanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case KeyboardLanguageActivity.ACTION_BACK -> activity.onBackPressed();
            default -> {
                // Marked before the switch flips, so the new setting is saved when the screen is
                // left by back or pause.
                activity.hasChanges = true;
                activity.setUseSystemLanguage(!activity.useSystemLanguage);
            }
        }
    }
}

/*
 * Handles the keyboard's editor action, so pressing the done action in the text field applies the
 * typed input through the fragment, the same as the apply button.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final TryKeyboardFragment fragment;

    public EditorActionHandler(TryKeyboardFragment tryKeyboardFragment) {
        this.fragment = tryKeyboardFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        TryKeyboardFragment tryKeyboardFragment = this.fragment;
        // 6 is EditorInfo.IME_ACTION_DONE.
        if (actionId != 6) {
            return false;
        }
        tryKeyboardFragment.applyInput();
        // Returning true consumes the done action. Any other action returns false, so the text
        // view's default handling still runs for it.
        return true;
    }
}

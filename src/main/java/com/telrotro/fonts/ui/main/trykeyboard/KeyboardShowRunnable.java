/*
 * Opens the soft keyboard for an EditText, but only once the view has a window token. Mode 1
 * allows one delayed retry, through a new instance in mode 2, when the view is attached but has no
 * token yet. Modes 0 and 2 try once and give up silently if there is no token.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.telrotro.fonts.util.Utils;

public final class KeyboardShowRunnable implements Runnable {
    public final int mode;
    public final EditText text;
    public final Context context;

    public KeyboardShowRunnable(EditText editText, Context context, int mode) {
        this.mode = mode;
        this.text = editText;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                EditText editText = this.text;
                // Without a window token the keyboard request can't be tied to a window, so this
                // mode gives up and does nothing.
                if (editText.getWindowToken() != null) {
                    Utils.showKeyboard(this.context, editText);
                    return;
                }
                return;
            }
            case 1: {
                EditText editText = this.text;
                // A view that isn't attached is ignored entirely, with no retry.
                if (editText.isAttachedToWindow()) {
                    if (editText.getWindowToken() == null) {
                        // No window token yet: try once more on the next frame.
                        new Handler(Looper.getMainLooper()).postDelayed(new KeyboardShowRunnable(editText, this.context, 2), 16L);
                        return;
                    } else {
                        Utils.showKeyboard(this.context, editText);
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                EditText editText = this.text;
                if (editText.getWindowToken() != null) {
                    Utils.showKeyboard(this.context, editText);
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Runnable posted to a ViewKey that changes its look from a pressed flag. Mode 0 swaps the
 * background image between the key's pressed and normal drawables. Any other mode makes the
 * overlay image visible and pins it to the parent.
 */
package com.telrotro.fonts.views.demokb;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class KeyStateTask implements Runnable {
    public final ViewKey key;
    public final boolean pressed;
    public final int mode;

    public KeyStateTask(ViewKey key, boolean pressed, int mode) {
        this.mode = mode;
        this.key = key;
        this.pressed = pressed;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                key.backgroundImage.setImageDrawable(pressed ? key.pressedBackground : key.normalBackground);
                break;
            default:
                key.overlayImage.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) key.overlayImage.getLayoutParams();
                // Start is cleared here and set back only when not pressed. So a pressed overlay
                // is held by top, bottom and end alone, while an unpressed one is tied to both
                // sides.
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                if (!pressed)
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                key.overlayImage.setLayoutParams(layoutParams);
                break;
        }
    }
}

package com.telrotro.fonts.views.demokb;

import android.util.TypedValue;

import com.android.inputmethod.latinh.common.Constants;

/**
 * Runnable that applies padding and text size to a key, refreshes its text, then positions its
 * overlay.
 */
public final class KeyLayoutTask implements Runnable {

    public final int horizontalPadding;
    public final int verticalPadding;
    public final int bottomPadding;
    public final ViewKey key;
    public final float smallTextSize;
    public final float textSize;
    /**
     * This flag is the isLandscape value from ViewKey.setValueSize. It only selects the overlay
     * alignment in KeyStateTask.
     */
    public final boolean pressed;

    public KeyLayoutTask(ViewKey key, int paddingHorizontal, int paddingVertical, float textSizeSmall, float textSize,
                  int bottomPaddingOverlay, boolean pressed) {
        this.key = key;
        this.horizontalPadding = paddingHorizontal;
        this.verticalPadding = paddingVertical;
        this.smallTextSize = textSizeSmall;
        this.textSize = textSize;
        this.bottomPadding = bottomPaddingOverlay;
        this.pressed = pressed;


    }

    /**
     * Text sizes are in pixels (COMPLEX_UNIT_PX), not sp. The overlay positioning is posted as a
     * separate message, so it runs after this one finishes.
     */
    @Override
    public void run() {
        int keyCode = key.getCode();

        // Apply padding
        key.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // Adjust text size based on key code
        if (keyCode == Constants.CODE_SWITCH_ALPHA_SYMBOL || keyCode == Constants.CODE_SPACE) {
            // Set smaller text size for certain codes
            key.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        } else {
            // Set standard text size
            key.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Set padding for the overlay image
        key.overlayImage.setPadding(0, bottomPadding, 0, bottomPadding);

        // Update the text displayed on the key
        key.updateText();

        // Position the overlay image
        key.post(new KeyStateTask(key, pressed, 1));
    }
}

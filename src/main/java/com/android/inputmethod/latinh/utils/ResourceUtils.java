package com.android.inputmethod.latinh.utils;

import android.content.res.Resources;

import com.telrotro.fonts.R;

/** The keyboard's size on this screen. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getDefaultKeyboardWidth(Resources res) {
        return res.getDisplayMetrics().widthPixels;
    }

    /** Rows times the key height, scaled as the user resized the keyboard. */
    public static int getKeyboardHeight(Resources res, int rows, float heightScale) {
        return Math.round(rows * res.getDimension(R.dimen.config_key_height) * heightScale);
    }
}

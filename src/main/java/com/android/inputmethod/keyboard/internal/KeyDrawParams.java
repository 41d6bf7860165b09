package com.android.inputmethod.keyboard.internal;

/** How key labels are drawn: their size and colour. */
public final class KeyDrawParams {
    public float mLabelSize;
    public int mTextColor;

    public KeyDrawParams(float labelSize, int textColor) {
        mLabelSize = labelSize;
        mTextColor = textColor;
    }
}

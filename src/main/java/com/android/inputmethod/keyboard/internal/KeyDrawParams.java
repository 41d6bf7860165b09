package com.android.inputmethod.keyboard.internal;

import android.graphics.Typeface;

/** How key labels are drawn: their size and colour, and the size and typeface of the key preview. */
public final class KeyDrawParams {
    public float mLabelSize;
    public int mTextColor;
    public float mPreviewTextSize;
    public Typeface mTypeface = Typeface.DEFAULT;

    public KeyDrawParams(float labelSize, int textColor) {
        mLabelSize = labelSize;
        mTextColor = textColor;
        mPreviewTextSize = labelSize * 1.5f;
    }
}

package com.android.inputmethod.latinh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The root of the keyboard's window: the keyboard view, with the panels shown over it. */
public final class InputView extends FrameLayout {
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

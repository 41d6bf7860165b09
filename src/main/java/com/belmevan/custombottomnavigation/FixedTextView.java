package com.belmevan.custombottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A label whose size ignores the user's font scale, so the navigation titles keep their width.
 */
public class FixedTextView extends androidx.appcompat.widget.AppCompatTextView {
    public FixedTextView(Context context) {
        super(context);
    }

    public FixedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Divides the font scale back out of the current size. */
    public static void undoFontScale(FixedTextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                textView.getTextSize() / textView.getResources().getConfiguration().fontScale);
    }
}

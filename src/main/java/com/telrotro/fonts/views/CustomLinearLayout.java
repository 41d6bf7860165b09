/*
 * A LinearLayout that ends its measure pass by reporting the width spec as both measured width and
 * height, so it lays out square by width.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The super pass already measured the children against the original height spec; only this
        // layout's own size is overridden.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

}

/*
 * A CardView that makes itself square by reporting the incoming width spec as both its measured
 * width and its measured height.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class CustomCardview extends CardView {
    public CustomCardview(@NonNull Context context) {
        super(context);
    }

    public CustomCardview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the height the super pass chose with the width spec, so the card's height
        // follows its width.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}

/*
 * An ImageView measured as a square by passing its width spec to the super measure in place of the
 * height spec.
 */
package com.telrotro.fonts.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class CustomSquareImageView extends ImageView {

    public CustomSquareImageView(Context context) {
        super(context);
    }

    public CustomSquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec goes through the normal ImageView measure, so drawable and padding
        // handling still apply.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

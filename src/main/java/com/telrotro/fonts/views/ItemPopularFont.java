/*
 * FrameLayout subclass with only the attribute-set constructor used by layout inflation, adding no
 * behaviour of its own.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPopularFont extends FrameLayout {
    public ItemPopularFont(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}

/*
 * ViewPager subclass that adds nothing beyond the two standard constructors.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class PopularFontViewpager extends ViewPager {
    public PopularFontViewpager(@NonNull Context context) {
        super(context);
    }

    public PopularFontViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Wraps a GradientDrawable given to the constructor and returns it unchanged; there is no setter.
 */
package com.telrotro.fonts.common.models;

import android.graphics.drawable.GradientDrawable;

public class ColorGradient {
    private GradientDrawable drawable;
    public ColorGradient(GradientDrawable drawable)
    {
        this.drawable = drawable;
    }

    public GradientDrawable getDrawable() {
        return drawable;
    }
}

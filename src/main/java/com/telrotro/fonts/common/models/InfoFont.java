/*
 * Pairs a font name with an Android Typeface; both come from the only constructor and can be
 * replaced through setters. No other state is kept.
 */
package com.telrotro.fonts.common.models;

import android.graphics.Typeface;

public class InfoFont {
    private String nameFont;
    private Typeface typeface;

    public InfoFont(String nameFont, Typeface typeface) {
        this.nameFont = nameFont;
        this.typeface = typeface;
    }

    public String getNameFont() {
        return nameFont;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setNameFont(String nameFont) {
        this.nameFont = nameFont;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}

package com.android.inputmethod.latinh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.telrotro.fonts.data.model.ItemFont;

/** The root of the keyboard's window: the keyboard view, with the panels shown over it. */
public final class InputView extends FrameLayout {
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The font chosen on the strip: the fonts panel ticks it too. */
    public void changeItemFont(ItemFont itemFont) {
        KeyboardSwitcher.getInstance().setFontSelectedFontsView(itemFont);
    }
}

/*
 * Handles taps on a font card in the suggestion list. A single tap hands the card's font to the
 * owning FontSuggestAdapter's listener through the holder, and a double tap does nothing.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.util.DoubleClickListener;

class FontCardClickListener extends DoubleClickListener {
    public final FontSuggestAdapter.FontHolder holder;
    public final ItemFont font;

    public FontCardClickListener(FontSuggestAdapter.FontHolder fontHolder, ItemFont itemFont) {
        this.holder = fontHolder;
        this.font = itemFont;
    }

    @Override
    public final void onDoubleClick(View view) {
    }

    @Override
    public final void onSingleClick(View view) {
        // The adapter's listener comes from its constructor and may be null, so the tap is dropped
        // rather than throwing a NullPointerException.
        if (this.holder.getAdapter().listener != null) {
            this.holder.getAdapter().listener.onFontClick(this.font);
        }
    }
}

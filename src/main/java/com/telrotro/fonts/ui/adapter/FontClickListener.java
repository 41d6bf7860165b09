/*
 * Opens the detail screen of the font bound to a home-list row through the adapter's
 * popularFragment. Both switch branches do the same thing, so type does not change the result, and
 * a null font makes the click do nothing.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.data.model.ItemFont;

public final class FontClickListener implements View.OnClickListener {
    public final int type;
    public final FontHomeAdapter.FontHolder holder;
    public final ItemFont font;

    public FontClickListener(FontHomeAdapter.FontHolder holder, ItemFont font, int type) {
        this.type = type;
        this.holder = holder;
        this.font = font;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                if (font != null) {
                    holder.adapter.popularFragment.openFontDetail(font);
                }
                break;
            default:
                if (font != null) {
                    holder.adapter.popularFragment.openFontDetail(font);
                }
        }
    }
}

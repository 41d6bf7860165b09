/*
 * Forwards a tap on a page of the popular-fonts pager to the adapter's fragment, which opens the
 * detail of that page's font. The font is passed on as given with no null check, so a null font is
 * left for openFontDetail to handle.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.data.model.ItemFont;

public final class FontPopularClickListener implements View.OnClickListener {
    public final int type;
    public final FontPopularPagerAdapter.ViewHolder holder;
    public final ItemFont font;

    public FontPopularClickListener(FontPopularPagerAdapter.ViewHolder holder, ItemFont font, int type) {
        this.type = type;
        this.holder = holder;
        this.font = font;
    }

    @Override
    public final void onClick(View v) {
        // All three branches call openFontDetail the same way. The type value does not change the
        // result.
        switch (this.type) {
            case 0:
                holder.adapter.fragment.openFontDetail(font);
                break;
            case 1:
                holder.adapter.fragment.openFontDetail(font);
                break;
            default:
                holder.adapter.fragment.openFontDetail(font);
        }
    }
}

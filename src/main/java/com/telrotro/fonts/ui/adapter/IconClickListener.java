/*
 * Turns a tap on one of the tool icons in the change-font strip into a call on the adapter's
 * suggestionStrip. Type 0 shows emoji, 1 text selection, 2 the clipboard and 3 translation; any
 * other value, including an unknown one, shows the font list.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {
    public final int type;
    public final ChangeFontAdapter.IconViewHolder holder;

    public IconClickListener(ChangeFontAdapter.IconViewHolder itemView, int type) {
        this.type = type;
        this.holder = itemView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                holder.adapter.suggestionStrip.clickShowEmoji();
                break;
            case 1:
                holder.adapter.suggestionStrip.clickShowSelectText();
                break;
            case 2:
                holder.adapter.suggestionStrip.clickShowClipboard();
                break;
            case 3:
                holder.adapter.suggestionStrip.clickShowTranslate();
                break;
            default:
                holder.adapter.suggestionStrip.clickShowListFont();
                break;
        }
    }
}

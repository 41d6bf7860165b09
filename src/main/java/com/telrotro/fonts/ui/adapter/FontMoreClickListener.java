/*
 * Records the tapped row as the adapter's selectedPosition and then asks the fragment to open the
 * font's detail; type does not change the result. The field is set without notifyItemChanged, so
 * no row is redrawn here, and the new value only appears when rows rebind.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.data.model.ItemFont;

public final class FontMoreClickListener implements View.OnClickListener {
    public final int type;
    public final FontMoreAdapter.GetViewHolder holder;
    public final int position;
    public final ItemFont font;

    public FontMoreClickListener(FontMoreAdapter.GetViewHolder holder, int position, ItemFont font, int type) {
        this.type = type;
        this.holder = holder;
        this.position = position;
        this.font = font;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                holder.adapter.selectedPosition = position;
                holder.adapter.fragment.openDetail(font);
                break;
            }
            default: {
                holder.adapter.selectedPosition = position;
                holder.adapter.fragment.openDetail(font);
            }
        }
    }
}

/*
 * Handles a tap on a colour row: the adapter records position as selected, then its fragment,
 * which must implement ColorAdapter.IColorTextClick, receives textIndex, a value kept separate
 * from the row position.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter.Holder holder;
    public final int position;
    public final int textIndex;

    public ColorClickListener(ColorAdapter.Holder holder, int position, int textIndex) {
        this.holder = holder;
        this.position = position;
        this.textIndex = textIndex;
    }

    @Override
    public final void onClick(View v) {
        holder.adapter.setSelectedPosition(position);
        ((ColorAdapter.IColorTextClick) holder.adapter.fragment).onColorClick(textIndex);
    }
}

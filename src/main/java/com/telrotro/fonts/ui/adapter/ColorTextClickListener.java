package com.telrotro.fonts.ui.adapter;

import android.view.View;

public final class ColorTextClickListener implements View.OnClickListener {
    public final int type;
    public final ColorAdapter.Holder holder;

    public ColorTextClickListener(ColorAdapter.Holder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 opens the picker and any other type picks a random colour. The adapter's listener
        // must implement IColorTextClick.
        switch (type) {
            case 0:
                ((ColorAdapter.IColorTextClick) holder.adapter.fragment).onCustomColorClick();
                break;
            default:
                ((ColorAdapter.IColorTextClick) holder.adapter.fragment).onRandomColorClick();
        }
    }
}

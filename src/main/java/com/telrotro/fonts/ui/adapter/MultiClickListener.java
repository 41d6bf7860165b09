/*
 * Serves two unrelated click targets, chosen by type. Type 0 expects a
 * FontImageMakerAdapter.Holder with a FontFile payload; any other type expects a GifKlipyAdapter
 * with a KlipyGif payload. The payload is cast without checks, so a mismatch throws
 * ClassCastException.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.common.models.FontFile;
import com.telrotro.fonts.data.model.klipy.KlipyGif;
import com.telrotro.fonts.ui.main.imagemaker.ImageMakerFragment;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target; // ViewHolder or Adapter
    public final Object payload; // extra data

    public MultiClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: { // FontImageMakerAdapter.Holder click
                FontImageMakerAdapter.Holder h = (FontImageMakerAdapter.Holder) target;
                FontFile font = (FontFile) payload;
                long currentClickTime = System.currentTimeMillis();
                // Clicks within 600 ms of the last accepted one are dropped and do not move
                // lastRefresh. With lastRefresh at 1000, a click at 1400 is ignored and one at
                // 1700 is accepted. A time at or before lastRefresh, as after a clock change, is
                // let through.
                if (currentClickTime > h.adapter.lastRefresh && currentClickTime - h.adapter.lastRefresh < 600) {
                    break;
                }
                h.adapter.lastRefresh = currentClickTime;
                ImageMakerFragment fragment = h.adapter.fragment;
                font.getTypeFace();
                fragment.applyImageInfo(font.getNameFont(), h.adapter.content, font.getLinkBackground(), true);
                break;
            }
            default: { // GifKlipyAdapter click
                GifKlipyAdapter adapter = (GifKlipyAdapter) target;
                KlipyGif element = (KlipyGif) payload;
                // The GIF click is forwarded only when the adapter has a listener; otherwise
                // nothing happens.
                if (adapter.clickListener != null) {
                    adapter.clickListener.onClickGif(element);
                }
                break;
            }
        }
    }
}

/*
 * Reacts to two shared LiveData streams by the type given at construction: a new font list
 * replaces adapter.fonts, refreshes the grid and retries any pending selection, while an Integer
 * id is stored as selectedFontId and applied at once if fonts are loaded.
 */
package com.telrotro.fonts.ui.main.imagemaker;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ImageMakerObserver implements Observer {
    final static int TYPE_FONT_FILE_OBSERVER = 0, TYPE_SELECTED_FONT_OBSERVER = 1;
    private final ImageMakerFragment fragment;
    private final int type;

    public ImageMakerObserver(ImageMakerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object object) {
        switch (type) {
            case TYPE_FONT_FILE_OBSERVER:
                fragment.adapter.fonts = (ArrayList) object;
                fragment.adapter.notifyDataSetChanged();
                fragment.applySelectedFont();
                break;
            default:
                if (object instanceof Integer) {
                    fragment.selectedFontId = (Integer) object;
                    // With no fonts yet, the id waits for the font list branch to apply it.
                    if (fragment.adapter.fonts.size() != 0) {
                        fragment.applySelectedFont();
                    }
                }
                break;
        }
    }
}

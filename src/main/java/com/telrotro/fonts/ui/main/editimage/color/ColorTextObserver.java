/*
 * Lets one Observer class serve the two LiveData sources ColorTextFragment watches, picking
 * behavior by kind. It uses the fragment's adapter, so it must be created after initFragment
 * assigns it.
 */
package com.telrotro.fonts.ui.main.editimage.color;

import androidx.lifecycle.Observer;

/**
 * Kind 0 selects position 1 of the color list; other kinds remember
 * an Integer text color and select it in the list.
 */
public final class ColorTextObserver implements Observer {
    public final ColorTextFragment fragment;
    public final int kind;


    public ColorTextObserver(ColorTextFragment colorTextFragment, int i) {
        this.kind = i;
        this.fragment = colorTextFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is ignored, and any infoStylish change moves the highlight to position
                // 1.
                this.fragment.adapter.setSelectedPosition(1);
                return;
            default:
                ColorTextFragment colorTextFragment = this.fragment;
                colorTextFragment.getClass();
                // A value that is not an Integer, null included, is ignored and leaves selection
                // and selectedColor unchanged.
                if (obj instanceof Integer) {
                    Integer num = (Integer) obj;
                    colorTextFragment.selectedColor = num;
                    colorTextFragment.adapter.selectColor(num);
                    return;
                }
                return;
        }
    }

}

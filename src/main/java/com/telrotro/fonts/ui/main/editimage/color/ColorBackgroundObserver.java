/*
 * Lets one Observer class serve the three LiveData sources that ColorBackgroundFragment watches,
 * choosing its behavior by the kind fixed at construction. It reads the fragment's adapter on
 * every change, so the fragment must assign adapter before it starts observing.
 */
package com.telrotro.fonts.ui.main.editimage.color;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.common.models.ImageBackground;

/**
 * Keeps the color list's selection in step with the shared view model:
 * kind 1 selects the chosen background color, other kinds clear the selection.
 */
public final class ColorBackgroundObserver implements Observer {
    public final ColorBackgroundFragment fragment;
    /**
     * Set by the fragment as 0 for infoStylish, 1 for imageBackground and 2 for backgroundCleared.
     */
    public final int kind;

    public ColorBackgroundObserver(ColorBackgroundFragment colorBackgroundFragment, int i) {
        this.kind = i;
        this.fragment = colorBackgroundFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is ignored, and any change clears the highlight.
                this.fragment.adapter.setSelectedPosition(-1);
                return;
            case 1:
                ColorBackgroundFragment colorBackgroundFragment = this.fragment;
                colorBackgroundFragment.getClass();
                // Throws ClassCastException if kind 1 ever receives a value that is not an
                // ImageBackground.
                ImageBackground imageBackground = (ImageBackground) obj;
                // A background of any other type matches no color row, so no row stays
                // highlighted.
                if (imageBackground.getType() != ImageBackground.Type.COLOR) {
                    colorBackgroundFragment.adapter.setSelectedPosition(-1);
                    return;
                } else {
                    colorBackgroundFragment.adapter.selectColor(imageBackground.getColor());
                    return;
                }
            default:
                this.fragment.adapter.setSelectedPosition(-1);
                return;
        }
    }
}

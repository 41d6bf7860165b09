/*
 * A Kotlin no-argument callback that restores the view's done button, asks its LatinIME to show
 * the size-drag keyboard, and returns null; setLatinIME must have been called first.
 */
package com.telrotro.fonts.views;

import kotlin.jvm.functions.Function0;

class DragChangeSizeHeightKbViewCallback implements Function0 {
    public final DragChangeSizeHeightKbView view;

    public DragChangeSizeHeightKbViewCallback(DragChangeSizeHeightKbView view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        view.setDoneButtonVisible(false);
        view.latinIME.showDragChangeSizeKb(true);
        return null;
    }
}

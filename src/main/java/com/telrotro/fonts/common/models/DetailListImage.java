package com.telrotro.fonts.common.models;

/** Asks the main screen to open the saved images, after a save when isShow is true. */
public class DetailListImage {
    private final boolean isShow;

    public DetailListImage(boolean isShow) {
        this.isShow = isShow;
    }
}

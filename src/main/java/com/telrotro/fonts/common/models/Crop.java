package com.telrotro.fonts.common.models;

import android.net.Uri;

/** A picture to crop, and what the crop is for: a theme background or the image maker. */
public class Crop {
    public static final int TYPE_THEME = 0;
    public static final int TYPE_IMAGE_MAKER = 1;

    private final Uri uri;
    private final int type;

    public Crop(Uri uri, int type) {
        this.uri = uri;
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public int getType() {
        return type;
    }
}

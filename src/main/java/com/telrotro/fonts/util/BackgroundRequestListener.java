/*
 * Handles the result of one Glide bitmap request: the first callback either saves the bitmap
 * through FileUtil.saveBitmap with notification on, or reports onDownloadError to the fragment.
 */
package com.telrotro.fonts.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrotro.fonts.ui.main.customtheme.background.BackgroundFragment;

class BackgroundRequestListener implements RequestListener<Bitmap> {

    /**
     * One-element array created by the caller; once set, it marks the request as handled so any
     * later callback does nothing.
     */
    public final boolean[] done;
    public final BackgroundFragment fragment;
    public final Context context;
    public final String fileName;

    public BackgroundRequestListener(boolean[] done, BackgroundFragment fragment, Context context, String fileName) {
        this.done = done;
        this.fragment = fragment;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (!done[0]) {
            fragment.onDownloadError();
            done[0] = true;
        }

        // Returning false leaves Glide's usual handling of the target in place.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

        if (!done[0]) {
            // saveBitmap itself posts the success task or reports errors to the fragment.
            FileUtil.saveBitmap(context, resource, fileName, fragment, true);
            done[0] = true;
        }
        return false;
    }
}

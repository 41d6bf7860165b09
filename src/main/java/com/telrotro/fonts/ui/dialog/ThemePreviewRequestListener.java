/*
 * Glide listener for the theme preview in DialogDetailTheme. On failure it sets loadFailed and
 * posts two DetailThemeUiRunnable steps. On success it clears loadFailed, posts two other steps
 * and then posts showPreview with the loaded bitmap, each through the matching view's post.
 */
package com.telrotro.fonts.ui.dialog;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ThemePreviewRequestListener implements RequestListener {
    public final DialogDetailTheme theme;

    public ThemePreviewRequestListener(DialogDetailTheme theme) {
        this.theme = theme;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target target, boolean isFirstResource) {
        DialogDetailTheme theme = this.theme;
        theme.loadFailed = true;
        theme.binding.previewImage.post(new DetailThemeUiRunnable(this, 0));
        theme.binding.progressBar.post(new DetailThemeUiRunnable(this, 1));
        // Returning false lets Glide go on to notify the target as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
        // The cast assumes the request loads a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        DialogDetailTheme theme = this.theme;
        theme.loadFailed = false;
        theme.binding.backgroundColorView.post(new DetailThemeUiRunnable(this, 2));
        theme.binding.progressBar.post(new DetailThemeUiRunnable(this, 3));
        // Posted last on the preview image, after the background and progress updates have been
        // queued.
        theme.binding.previewImage.post(() -> theme.showPreview(bitmap));
        return false;
    }
}

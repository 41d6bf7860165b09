/*
 * Runnable that sets one bitmap on the owner's photoView; DetailImageActivity posts it via
 * runOnUiThread so the view update runs on the main thread.
 */
package com.telrotro.fonts.ui.detailimage;

import android.graphics.Bitmap;

public final class BitmapUpdater implements Runnable {

    public final DetailImageActivity owner;
    public final Bitmap bitmap;

    public BitmapUpdater(DetailImageActivity owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        owner.binding.photoView.setImageBitmap(bitmap);
    }
}

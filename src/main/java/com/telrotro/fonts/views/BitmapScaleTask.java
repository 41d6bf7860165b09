/*
 * Sizes a view's height to keep a bitmap's aspect ratio, then shows the bitmap cropped to fill. A
 * task built with mode 0 does no sizing itself; it posts a copy with mode 1 to the view's queue.
 * So the sizing runs on a later pass of the UI thread, once the view's availableWidth has been
 * set.
 */
package com.telrotro.fonts.views;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class BitmapScaleTask implements Runnable {
    public final CustomImageViewPreviewAds view;
    public final int width;
    public final int referenceWidth;
    public final Bitmap bitmap;
    /**
     * 0 means "post again as mode 1"; any other value does the sizing and sets the bitmap.
     */
    public final int mode;

    public BitmapScaleTask(CustomImageViewPreviewAds view, int width, int referenceWidth, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.view = view;
        this.width = width;
        this.referenceWidth = referenceWidth;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // a workaround for available width
                int DEFAULT_FLAG = CustomImageViewPreviewAds.DEFAULT_FLAG;
                view.post(new BitmapScaleTask(view, width, referenceWidth, bitmap, 1));
                break;
            default:
                DEFAULT_FLAG = CustomImageViewPreviewAds.DEFAULT_FLAG;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                // Multiplying before dividing keeps precision in integer math: availableWidth
                // 1080, width 300, referenceWidth 600 gives 1080*300/600 = 540. A referenceWidth
                // of 0 throws ArithmeticException.
                params.height = view.availableWidth * width / referenceWidth;
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageBitmap(bitmap);
                break;
        }
    }
}

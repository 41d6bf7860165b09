package com.telrotro.fonts.views.blurBg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the view behind it blurred: the decor view is drawn into a bitmap an eighth of the size,
 * then stretched back with filtering, under a light veil. Without a decor view it shows the veil
 * alone.
 */
public class RealtimeBlurViewCustom extends View {
    private static final int DOWNSCALE = 8;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View decorView;
    private boolean differentRoot;

    public RealtimeBlurViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view to blur; differentRoot tells that it doesn't hold this view, so it may be drawn whole. */
    public void setDecorView(View decorView, boolean differentRoot) {
        this.decorView = decorView;
        this.differentRoot = differentRoot;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (decorView != null && differentRoot && decorView.getWidth() > 0 && decorView.getHeight() > 0) {
            Bitmap small = Bitmap.createBitmap(Math.max(1, decorView.getWidth() / DOWNSCALE),
                    Math.max(1, decorView.getHeight() / DOWNSCALE), Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            smallCanvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
            decorView.draw(smallCanvas);
            canvas.drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            small.recycle();
        }
        canvas.drawColor(Color.argb(96, 255, 255, 255));
    }
}

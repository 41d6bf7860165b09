/*
 * An image view for previews whose height is set to a 610:360 width-to-height ratio of the screen
 * width minus 40dp. It places its drawable with a matrix that scales the image up to cover the
 * view, centred horizontally and aligned to the bottom. Each constructor runs initView, which
 * posts the default sizing so it runs later on the view's message queue rather than during
 * construction. setParamsMyTheme hands a bitmap and the given widths to a BitmapScaleTask posted
 * on the main thread.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrotro.fonts.App;
import com.telrotro.fonts.util.Utils;

public class CustomImageViewPreviewAds extends AppCompatImageView {


    /**
     * Screen width minus 40dp, computed once at construction and read by setParamsDefaultTheme.
     */
    public int availableWidth;

    public CustomImageViewPreviewAds(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        availableWidth = App.screenWidth - Utils.dpToPx(40);
        post(new Runnable() {
            @Override
            public final void run() {
                setParamsDefaultTheme();
            }
        });
        setScaleType(ScaleType.MATRIX);
    }

    public CustomImageViewPreviewAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static final int DEFAULT_FLAG = 0;

    public CustomImageViewPreviewAds(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        float viewWidth = r - l;
        float viewHeight = b - t;
        float intrinsicWidth = getDrawable().getIntrinsicWidth();
        float intrinsicHeight = getDrawable().getIntrinsicHeight();
        float scale = 1f;
        // The image is only ever enlarged. If the view is bigger than the drawable in either
        // dimension, the larger ratio is used so the image covers both. Otherwise scale stays 1
        // and the image is not shrunk. For example, a 300x200 view with a 100x100 drawable gives
        // scale 3, a 300x300 image and an offset of (0, -100), so the bottom part shows.
        if (viewWidth > intrinsicWidth || viewHeight > intrinsicHeight) {
            scale = Math.max(viewWidth / intrinsicWidth, viewHeight / intrinsicHeight);
        }
        float scaledWidth = scale * intrinsicWidth;
        float scaledHeight = scale * intrinsicHeight;

        Matrix matrix = getImageMatrix();
        matrix.setScale(scale, scale, 0, 0);
        matrix.postTranslate((viewWidth - scaledWidth) / 2, viewHeight - scaledHeight);
        setImageMatrix(matrix);

        return super.setFrame(l, t, r, b);
    }

    public void setParamsDefaultTheme() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Height comes from the 610:360 ratio: availableWidth 610 gives 360 and 1220 gives 720,
        // with integer division truncating.
        layoutParams.height = (availableWidth * 360) / 610;
        setLayoutParams(layoutParams);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public void setParamsMyTheme(Bitmap bitmap, int availableWidth, int w) {
        new Handler(Looper.getMainLooper()).post(
                new BitmapScaleTask(this, availableWidth, w, bitmap, DEFAULT_FLAG));
    }

}

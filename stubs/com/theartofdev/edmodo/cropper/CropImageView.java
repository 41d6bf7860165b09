// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper, not served by any registry here), written from its callers in this app.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a picture fitted in the view with a crop window over it. One finger moves the window, or
 * resizes it from a corner (keeping the aspect ratio when one is set); the crop is the part of the
 * picture under the window, at the picture's own resolution.
 */
public class CropImageView extends View {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    /** Pictures larger than this on a side are decoded at a lower sample size. */
    private static final int MAX_DECODE_SIZE = 2048;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerTouchRadius;
    private final float minWindowSize;

    private Bitmap bitmap;
    /** Where the picture is drawn, and the crop window, in view coordinates. */
    private final RectF imageRect = new RectF();
    private final RectF window = new RectF();
    private boolean showCropOverlay = true;
    private int aspectRatioX;
    private int aspectRatioY;

    private int dragCorner = -1;
    private boolean dragWindow;
    private float lastX;
    private float lastY;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cornerTouchRadius = 24 * density;
        minWindowSize = 40 * density;
        dimPaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** Decodes the picture off the main thread, shows it, then tells the listener (with the error, if any). */
    public void setImageUriAsync(Uri uri) {
        Context context = getContext();
        WORKER.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(context, uri);
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = decoded;
            Exception failure = error;
            mainHandler.post(() -> {
                if (result != null) {
                    setImageBitmap(result);
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(failure);
                }
            });
        });
    }

    /**
     * Decodes the picture as stored and does not turn it for its EXIF orientation, unlike the
     * library, which rotates the picture to match that orientation.
     */
    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not a picture: " + uri);
            }
            return bitmap;
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        resetWindow();
        invalidate();
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        invalidate();
    }

    /** Fixes the crop window's width to height ratio, and starts the window afresh. */
    public void setAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        resetWindow();
        invalidate();
    }

    /** Crops off the main thread, then hands the result to the listener on the main thread. */
    public void getCroppedImageAsync() {
        Bitmap source = bitmap;
        RectF image = new RectF(imageRect);
        RectF crop = new RectF(window);
        WORKER.execute(() -> {
            Bitmap cropped;
            try {
                cropped = crop(source, image, crop);
            } catch (RuntimeException e) {
                cropped = null;
            }
            // A failed crop gives a result with a null bitmap and no record of the error, unlike
            // the library's CropResult, which also carries the exception.
            CropResult result = new CropResult(cropped);
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(result);
                }
            });
        });
    }

    private static Bitmap crop(Bitmap source, RectF image, RectF crop) {
        if (source == null || image.isEmpty()) {
            return null;
        }
        float scale = source.getWidth() / image.width();
        int left = clamp(Math.round((crop.left - image.left) * scale), 0, source.getWidth() - 1);
        int top = clamp(Math.round((crop.top - image.top) * scale), 0, source.getHeight() - 1);
        int right = clamp(Math.round((crop.right - image.left) * scale), left + 1, source.getWidth());
        int bottom = clamp(Math.round((crop.bottom - image.top) * scale), top + 1, source.getHeight());
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        resetWindow();
    }

    /** Fits the picture in the view, centred. */
    private void layoutImage() {
        imageRect.setEmpty();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /** The largest window of the aspect ratio (or the whole picture) inside the picture, centred. */
    private void resetWindow() {
        window.set(imageRect);
        if (imageRect.isEmpty() || aspectRatioX <= 0 || aspectRatioY <= 0) {
            return;
        }
        float ratio = (float) aspectRatioX / aspectRatioY;
        float w = imageRect.width();
        float h = w / ratio;
        if (h > imageRect.height()) {
            h = imageRect.height();
            w = h * ratio;
        }
        window.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        if (showCropOverlay) {
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(imageRect, Path.Direction.CW);
            outside.addRect(window, Path.Direction.CW);
            canvas.drawPath(outside, dimPaint);
            // Only the dimmed outside and a border are drawn here; the library also draws corner
            // marks and, by default while the window is touched, guidelines.
            canvas.drawRect(window, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !showCropOverlay) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Only a corner or the window's inside can be dragged in this stub; the library also
        // resizes the window from each edge and zooms the picture in as the window gets small.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                dragWindow = dragCorner < 0 && window.contains(x, y);
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragCorner >= 0 || dragWindow;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) {
                    resize(dragCorner, x, y);
                } else if (dragWindow) {
                    move(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                dragWindow = false;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, or -1 when no corner is near. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(corners[i][0] - x, corners[i][1] - y) <= cornerTouchRadius) {
                return i;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        dx = Math.max(imageRect.left - window.left, Math.min(imageRect.right - window.right, dx));
        dy = Math.max(imageRect.top - window.top, Math.min(imageRect.bottom - window.bottom, dy));
        window.offset(dx, dy);
    }

    /** Moves one corner to the point (inside the picture); the opposite corner stays. */
    private void resize(int corner, float x, float y) {
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        float fixedX = left ? window.right : window.left;
        float fixedY = top ? window.bottom : window.top;
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        float w = Math.max(minWindowSize, Math.abs(fixedX - x));
        float h = Math.max(minWindowSize, Math.abs(fixedY - y));
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            float maxW = left ? fixedX - imageRect.left : imageRect.right - fixedX;
            float maxH = top ? fixedY - imageRect.top : imageRect.bottom - fixedY;
            h = Math.min(Math.max(h, w / ratio), Math.min(maxH, maxW / ratio));
            w = h * ratio;
        }
        window.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY,
                left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }

    /** The picture was loaded (error null) or could not be (error set). */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(Exception error);
    }

    /** getCroppedImageAsync finished. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropResult result);
    }

    /** The cropped picture: null when cropping failed. */
    public static class CropResult {
        public final Bitmap bitmap;

        public CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}

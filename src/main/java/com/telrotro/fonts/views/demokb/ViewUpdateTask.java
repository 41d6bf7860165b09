package com.telrotro.fonts.views.demokb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Runnable that tints a key icon with a gradient (mode 0, the one mode the preview creates).
 */
public final class ViewUpdateTask implements Runnable {
    public final Object target;
    public final Object drawable;
    public final int startValue;
    public final int endValue;
    public final int mode;

    public ViewUpdateTask(ViewKey target, Drawable drawable, int startValue, int endValue) {
        mode = 0;
        this.target = target;
        this.drawable = drawable;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                ViewKey key = (ViewKey) this.target;
                Drawable drawable = (Drawable) this.drawable;
                // The bitmap uses the drawable's intrinsic size. Drawables without one report -1,
                // and createBitmap then throws.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                // Create a paint object that will be used to draw the gradient
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                // Define the gradient colors and positions
                LinearGradient gradient = new LinearGradient(0, 0, canvas.getWidth(), canvas.getHeight(), startValue, endValue, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                // SRC_IN keeps only the pixels the icon already covers. The icon shape is filled
                // with the gradient from top-left to bottom-right, and transparent areas stay
                // transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

                // Show the tinted bitmap in the overlay image
                key.overlayImage.setImageBitmap(bitmap);
                break;
            }
        }
    }

}

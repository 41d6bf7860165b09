/*
 * Drawable that draws a wrapped icon fitted and centred in its bounds, tinted either with one
 * colour or with a diagonal gradient. Equal start and end colours select solid mode, which uses a
 * SRC_IN colour filter on the icon. Different colours select gradient mode: draw paints the icon
 * into an offscreen layer, then fills the icon rectangle with the gradient paint. SRC_IN keeps the
 * gradient only where the icon has pixels. The shader depends on gradientBounds, so it is rebuilt
 * whenever the icon or the bounds change.
 */
package com.telrotro.fonts.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GradientIconDrawable extends Drawable {

        public final Paint paint;
        public Drawable icon;
        public int startColor, endColor;
        public final Rect gradientBounds;

        public GradientIconDrawable() {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            startColor = 0;
            endColor = 0;
            gradientBounds = new Rect();
            // SRC_IN keeps the gradient only where the icon was already drawn in the layer, so the
            // gradient takes the icon's shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }

        public final void setIcon(Drawable icon) {
            // Passing the same instance again does nothing. Passing null clears the field without
            // recomputing bounds or redrawing.
            if (this.icon != icon) {
                this.icon = icon;
                if (this.icon != null) {
                    updateIconBounds();
                    if (startColor != endColor) {
                        updateGradientShader();
                    }
                    invalidateSelf();
                }
            }
        }

        public final void setGradientColors(@ColorInt int startColor, @ColorInt int endColor) {
            // Skips the work only for an unchanged gradient pair; an unchanged solid colour is
            // applied again.
            if (this.startColor == startColor && this.endColor == endColor && this.startColor != this.endColor) {
                return;
            }
            this.startColor = startColor;
            this.endColor = endColor;
            // Solid mode drops the shader and tints the icon directly.
            if (startColor == endColor) {
                paint.setShader(null);
                if (icon != null) {
                    icon.clearColorFilter();
                    icon.setColorFilter(new PorterDuffColorFilter(this.startColor, PorterDuff.Mode.SRC_IN));
                }
            } else {
                updateGradientShader();
            }
            invalidateSelf();
        }

        public final void updateIconBounds() {
            if (icon == null) {
                return;
            }
            Rect bounds = getBounds();
            int intrinsicWidth = icon.getIntrinsicWidth();
            int intrinsicHeight = icon.getIntrinsicHeight();
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                // Fits the icon while keeping its aspect ratio: bounds 100x50 and a 24x24 icon
                // give scale min(4.17, 2.08) = 2.08, size 50x50, left 25, top 0, so the rectangle
                // is (25, 0, 75, 50).
                float scale = Math.min((float) bounds.width() / intrinsicWidth, (float) bounds.height() / intrinsicHeight);
                int width = Math.round(intrinsicWidth * scale);
                int height = Math.round(intrinsicHeight * scale);
                int left = bounds.left + (bounds.width() - width) / 2;
                int top = bounds.top + (bounds.height() - height) / 2;
                gradientBounds.set(left, top, left + width, top + height);
            } else {
                // Icons with no intrinsic size, which report zero or negative values, fill the
                // whole bounds.
                gradientBounds.set(bounds);
            }
            icon.setBounds(gradientBounds);
        }

        public final void updateGradientShader() {
            // With empty bounds the previous shader, if any, stays on the paint.
            if (gradientBounds.isEmpty()) {
                return;
            }
            // Runs from the top-left to the bottom-right corner of the icon rectangle; CLAMP
            // repeats the end colours beyond it.
            final LinearGradient gradient = new LinearGradient(gradientBounds.left, gradientBounds.top, gradientBounds.right,
                    gradientBounds.bottom, startColor, endColor, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }

        @Override
        public final void draw(@NonNull Canvas canvas) {
            if (icon == null) {
                return;
            }
            if (startColor == endColor) {
                icon.draw(canvas);
            } else {
                // The layer limits the SRC_IN blend to the icon's pixels and stops it from
                // touching what is already on the canvas.
                final int count = canvas.saveLayer(gradientBounds.left, gradientBounds.top,
                        gradientBounds.right, gradientBounds.bottom, null);
                icon.draw(canvas);
                canvas.drawRect(gradientBounds, paint);
                canvas.restoreToCount(count);
            }
        }

        @Override
        public final void onBoundsChange(@NonNull Rect bounds) {
            updateIconBounds();
            // In solid mode no shader is needed, but the icon bounds above are still updated.
            if (startColor == endColor) {
                return;
            }
            updateGradientShader();
        }

        @Override
        public final void setAlpha(int alpha) {
            // Applied to both the gradient paint and the icon so that both modes fade the same
            // way.
            paint.setAlpha(alpha);
            if (icon != null) {
                icon.setAlpha(alpha);
            }
        }

        @Override
        public final void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            if (icon != null) {
                icon.setColorFilter(colorFilter);
            }
        }

        @Override
        public final int getOpacity() {
            // Always reports translucent, because the icon shape and the gradient can both leave
            // pixels uncovered.
            return PixelFormat.TRANSLUCENT;
        }

    }

/*
 * An EditText that keeps drawing and touch handling going when the framework throws inside them. A
 * draw failure switches the view to a software layer once and schedules a redraw. A touch failure
 * is logged and the pending long press is cancelled. Back-key and other pre-IME key events are
 * always reported as not consumed.
 */
package com.telrotro.fonts.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

@SuppressLint("AppCompatCustomView")
public class CustomEditText extends EditText {

    /**
     * Set on the first caught draw exception, so the layer switch and the redraw request happen at
     * most once per view.
     */
    public boolean layerFallbackApplied;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (IndexOutOfBoundsException exception) {
            // Fall back to software rendering once and redraw.
            if (!layerFallbackApplied) {
                layerFallbackApplied = true;
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                postInvalidateOnAnimation();
            }
            // The exception is swallowed every time, so any later draw failure after the fallback
            // is only logged.
            Timber.e(exception, "Ignore framework DynamicLayout draw crash on CustomEditText");
        }
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (NullPointerException | IllegalStateException exception) {
            Timber.e(exception, "Ignore framework magnifier crash on CustomEditText touch");
            cancelLongPress(); // Cancel partial state so long-press doesn't fire.
            return false;
        }
    }

    @Override
    public final boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getAction();
        }
        // Returns false for every key, so back and all other keys still reach the IME and normal
        // dispatch.
        return false;
    }

    public interface IListenerBackPressed {

    }
}

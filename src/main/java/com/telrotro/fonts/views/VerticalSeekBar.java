/*
 * SeekBar laid out and drawn turned a quarter-turn, so its track runs from bottom to top. Width
 * and height are swapped in measuring and in size changes, and the canvas is rotated before the
 * base class draws. Touches map the Y position straight to progress, with the top at the maximum.
 * Drag and stop events go to ISeekBarChangeListener.
 */
package com.telrotro.fonts.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas c) {
        // Rotating by -90 degrees and then shifting by the height brings the horizontal bar back
        // into view with its start at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with swapped specs and the result swapped back, so the base class sizes a
        // horizontal bar as long as this view is tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class gets swapped dimensions, so its track length matches the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps Y from the top: max 100, height 400 and y 100 give 100 - 25 = 75.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                this.setProgress(progress);
                // Re-runs the base size handling so the drawn thumb follows the new progress.
                super.onSizeChanged(getHeight(), getWidth(), 0, 0);
                if (iSeekBarChangeListener != null) {
                    iSeekBarChangeListener.onProgressDrag();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (iSeekBarChangeListener != null) {
                    iSeekBarChangeListener.onDragStop();
                }
                break;
        }
        // The base touch handling never runs, so touches here do not trigger the SeekBar's own
        // tracking callbacks.
        return true;
    }

    public ISeekBarChangeListener iSeekBarChangeListener;

    public void setISeekBarChangeListener(ISeekBarChangeListener iSeekBarChangeListener) {
        this.iSeekBarChangeListener = iSeekBarChangeListener;
    }

    @Override
    synchronized public void setProgress(int progress) {
        super.setProgress(progress);
        super.onSizeChanged(super.getHeight(), super.getWidth(), 0, 0);
    }


    public interface ISeekBarChangeListener {
        void onProgressDrag();

        void onDragStop();
    }
}

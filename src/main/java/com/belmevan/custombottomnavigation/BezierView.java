package com.belmevan.custombottomnavigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The bar behind the navigation icons, with a curved notch under the selected item. progress runs
 * from 0 to 2 while the notch moves: up to 1 it closes at the old place, then opens at bezierX.
 */
public class BezierView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    public int color = 0xFFFFFFFF;
    public float bezierX;
    public float oldBezierX;
    private float progress = 2f;

    public BezierView(Context context) {
        super(context);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** As tall as the bar's cells: the bar measures it again at its own height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float x = progress <= 1f ? oldBezierX : bezierX;
        float depth = height / 3f * (progress <= 1f ? 1f - progress : progress - 1f);
        float half = height;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(x - half, 0);
        path.cubicTo(x - half / 2, 0, x - half / 2, depth, x, depth);
        path.cubicTo(x + half / 2, depth, x + half / 2, 0, x + half, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}

/*
 * TextView that, after its normal drawing, draws its own text field centred in the view using a
 * separate 14sp black paint. setText with a String argument resolves to the overload here, since
 * String is more specific than CharSequence. That overload only updates this field and redraws, so
 * the TextView's own text is left unchanged.
 */
package com.telrotro.fonts.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telrotro.fonts.R;

@SuppressLint("AppCompatCustomView")
public class TextViewFontKb extends TextView {
    public final Paint paint = new Paint();
    /**
     * Must not be null, since onDraw reads its length.
     */
    public String text = "";
    public final Rect clipBounds = new Rect();

    public TextViewFontKb(Context context) {
        super(context);
        initPaint();
    }

    public TextViewFontKb(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextViewFontKb(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        int textColor = ContextCompat.getColor(getContext(), R.color.color_black);
        int textSize = 14;

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // Converts 14sp to whole pixels using the system scaled density: a scale of 3.0 gives
        // 42px.
        paint.setTextSize((int) (textSize * Resources.getSystem().getDisplayMetrics().scaledDensity));
        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = this.text;

        // Only the clip height is kept, because the same Rect is reused for the text bounds on the
        // next lines.
        canvas.getClipBounds(clipBounds);
        int cHeight = clipBounds.height();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.getTextBounds(text, 0, text.length(), clipBounds);
        float x = getWidth() / 2f;
        // Centres the glyphs vertically: clip height 100 and text bounds top -30, bottom 8 (height
        // 38) put the baseline at 50 + 19 - 8 = 61, so the ink spans 31 to 69 around 50.
        float y = cHeight / 2f + clipBounds.height() / 2f - clipBounds.bottom;
        canvas.drawText(text, x, y, paint);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

}

/*
 * Draws a text bubble: measure() turns the public text field into displayText and sizes a padded
 * box around its lines, and draw() paints that box, a small arrow under its lower-right edge and
 * each line of text. When the text paint has a typeface, measure() tests each character by
 * rendering it and uses an accent-stripped form if nothing shows. Callers that change text or the
 * paints must call measure() again before drawing, because draw() and the intrinsic size use only
 * what the last measure() stored. The constructor runs measure() once, so the rectangles exist
 * before any draw.
 */
package com.xiaopo.flying.sticker;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;

import java.text.Normalizer;

public class DialogDrawable extends Drawable {

    /**
     * Converts 16 sp to pixels with the system display metrics and truncates the result; at a
     * scaledDensity of 2.625 it is 42 px.
     */
    public final int textSize = (int) (16 * Resources.getSystem().getDisplayMetrics().scaledDensity);
    /**
     * Same conversion for 16 dp of padding on every side, e.g. 42 px at density 2.625.
     */
    public final int padding = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
    public final int cornerRadius = 20;
    /**
     * Also scales the arrow's width: draw() places its base points 2 * arrowHeight and
     * cornerRadius in from the right edge.
     */
    public final int arrowHeight = 30; // Arrow height remains constant

    // Đối tượng Paint
    public final Paint bubblePaint;
    public final Paint backgroundPaint;
    public final TextPaint textPaint;
    public final TextPaint highlightPaint;
    public final TextPaint outlinePaint;

    // Các tùy chọn để cấu hình Drawable
    public final Paint.Align textAlign = Paint.Align.CENTER;
    // Kích thước của Drawable
    public int contentWidth = 0;
    public int contentHeight = 0;

    // RectF đại diện cho hình bo góc
    public RectF roundRect;
    public RectF backgroundRect;

    // String hiển thị, sau khi đã xử lý ký tự
    public String displayText = "";
    /**
     * Raw input; measure() reads it and writes displayText, which is the only text draw() uses.
     */
    public String text = "";

    public Typeface typeface;

    public String hint = "";

    public DialogDrawable() {
        // Paint for bubble
        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        // Fully transparent, so the rounded box and the arrow stay invisible until a caller sets
        // another color on this public paint.
        bubblePaint.setColor(Color.parseColor("#00000000"));

        // Paint for background
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.parseColor("#00000000")); // Trong suốt

        // Paint for text
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);

        // Paint for outline
        outlinePaint = new TextPaint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setTextSize(textSize);
        outlinePaint.setStyle(Paint.Style.STROKE);

        highlightPaint = new TextPaint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setTextSize(textSize);

        // Measure default content
        measure();
    }

    /**
     * Two passes: when a typeface is set, a per-character check builds displayText; then each line
     * of displayText is measured to set contentWidth, contentHeight and both rectangles.
     */
    public final void measure() {
        // Kiểm tra typeface trước
        TextPaint textPaint = this.textPaint;
        String processedText = text;

        // A fresh TextPaint has no typeface, so the constructor's call, and any call before a
        // typeface is set, copies text unchanged.
        if (textPaint != null && textPaint.getTypeface() != null) {
            String input = text;
            Typeface typeface = textPaint.getTypeface();
            float textSize = textPaint.getTextSize();
            Paint paint = new Paint();
            paint.setTypeface(typeface);
            paint.setTextSize(textSize);

            StringBuilder result = new StringBuilder();
            // Works on UTF-16 chars one at a time, with a new Paint copying the current typeface
            // and size for each.
            for (char c : input.toCharArray()) {
                                Typeface typefaceFinal = textPaint.getTypeface();
                                float textSizeFinal = textPaint.getTextSize();
                                Paint paintFinal = new Paint();
                                paintFinal.setTypeface(typefaceFinal);
                                paintFinal.setTextSize(textSizeFinal);

                                Rect rect = new Rect();
                                String s = String.valueOf(c);
                                paintFinal.getTextBounds(s, 0, 1, rect);
                                // Characters with empty bounds, such as a space, skip the
                                // rendering test; NFD plus removal of combining marks leaves a
                                // space unchanged and turns 'é' into 'e'.
                                if (rect.width() == 0 || rect.height() == 0) {
                                    Log.e("DEV", "DEV editContentTextDone ++++ " + c);
                                    result.append(Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD)
                                            .replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
                                    continue;
                                }

                                // Render the glyph to check whether the typeface draws anything for it
                                Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);

                                paintFinal.setColor(Color.BLACK);
                                // Offsetting by the bounds' left and top puts the glyph's box at
                                // the bitmap origin.
                                canvas.drawText(s, -rect.left, -rect.top, paintFinal);

                                boolean isContain = false;
                                // Stops at the first non-zero pixel; a glyph that draws nothing
                                // leaves every pixel at 0, the bitmap's starting value.
                                for (int y = 0; y < bitmap.getHeight(); y++) {
                                    for (int x = 0; x < bitmap.getWidth(); x++) {
                                        int pixel = bitmap.getPixel(x, y);
                                        if (pixel != 0) {
                                            isContain = true;
                                            break;
                                        }
                                    }
                                    if(isContain) break;
                                }

                                if (isContain) {
                                    Log.e("DEV", "DEV editContentTextDone ++++ " + c);
                                    result.append(c);
                                }else{
                                    Log.e("DEV", "DEV editContentTextDone ++++ " + c);
                                    // A character the typeface did not draw is replaced by its
                                    // accent-stripped form, for example 'ệ' becomes 'e'.
                                    result.append(Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD)
                                            .replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
                                }
                                // Freed on each pass because one bitmap is made per character that
                                // reaches the rendering test; the empty-bounds branch never
                                // creates one.
                                bitmap.recycle();
            }

            processedText = result.toString();
        }

        displayText = processedText; // Lưu kết quả xử lý vào displayText

        // Tính kích thước vẽ
        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.setTextSize(textSize);
        paint.setLetterSpacing(textPaint.getLetterSpacing());
        paint.setTypeface(textPaint.getTypeface());
        contentWidth = 0;
        contentHeight = 0;

        // split drops trailing empty strings, so a trailing newline adds no line, while empty text
        // still yields one empty line and one line of height.
        for (String line : displayText.split("\n")) {
            try {
                // If the bounds call throws, rect keeps the previous line's values, and those
                // count toward the width.
                paint.getTextBounds(line, 0, line.length(), rect);
            } catch (Exception ignored) {}
            if (rect.width() > contentWidth) {
                contentWidth = rect.width();
            }
            // The float line height is added to an int, so the sum is truncated after each line.
            contentHeight += (textPaint.descent() - textPaint.ascent());
        }

        // Example: a widest line of 200 px, two lines of 50 px each and 42 px padding give a 284
        // by 184 box.
        contentWidth = contentWidth + padding * 2;
        contentHeight = contentHeight + padding * 2;

        int startX = 0;
        int startY = 0;
        int endX = (int) (contentWidth);
        int endY = (int) (contentHeight);
        // Both rectangles share the padded size and start at the origin; the arrow is drawn below
        // them, outside the intrinsic height.
        roundRect = new RectF(startX, startY, endX, endY);
        backgroundRect = new RectF(startX, startY, endX, endY);
    }


    @Override
    public final void draw(Canvas canvas) {

        // Vẽ background rect
        canvas.drawRect(backgroundRect, backgroundPaint);

        // Vẽ round rect
        canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, bubblePaint);

        // Draw arrow
        Path path = new Path();
        // Arrow triangle: with cornerRadius 20 and arrowHeight 30, its base points lie 60 px and
        // 20 px left of the right edge on the bottom line, and its tip lies 40 px left of that
        // edge and 30 px below it.
        path.moveTo(roundRect.right - 2 * arrowHeight - 0, roundRect.bottom);
        path.lineTo(roundRect.right - (2 * arrowHeight + cornerRadius) / 2f - 0, roundRect.bottom + arrowHeight);
        path.lineTo(roundRect.right - cornerRadius - 0, roundRect.bottom);

        canvas.save();

        float top = roundRect.centerY();


        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.setTextSize(textSize);
        paint.setLetterSpacing(textPaint.getLetterSpacing());
        paint.setTypeface(textPaint.getTypeface());
        paint.getTextBounds(displayText, 0, displayText.length(), rect);

        float lineHeight = (textPaint.descent() - textPaint.ascent());
        // First baseline: one line height below the top plus three quarters of the padding, not
        // the full padding used when sizing.
        float y = lineHeight + 0.75f * padding; // Chuyển đổi thành float và thêm padding

        float[] lengthCharArr = new float[displayText.length()];
        int numReturn = textPaint.getTextWidths(displayText, lengthCharArr);

        float j = 0f;
        for (float e : lengthCharArr) {
            j += e;
        }

        float x = 0f;
        for (String line : displayText.split("\n")) {

            paint.getTextBounds(line, 0, line.length(), rect);

            if (textAlign == Paint.Align.CENTER) {
                // Centres each line using its own bounds, e.g. (284 - 120) / 2 = 82 for a 120 px
                // line.
                x = (contentWidth - rect.width()) / 2f; // Sử dụng contentWidth đã tính toán
            } else if (textAlign == Paint.Align.LEFT) {
                x = padding + 0f;
            } else if (textAlign == Paint.Align.RIGHT) {
                x = contentWidth - rect.width() - padding;
            }

            canvas.drawText(line, x, y, textPaint);
            // The same line is drawn again with highlightPaint on top of textPaint; both paints
            // are white unless a caller changes them.
            canvas.drawText(line, x, y, highlightPaint);
            y += (textPaint.descent() - textPaint.ascent());
        }


        canvas.restore();
        canvas.drawPath(path, bubblePaint);
    }

    @SuppressLint("WrongConstant")
    @Override
    public final int getOpacity() {
        return 0;
    }

    /**
     * Alpha and color filters are ignored; only the paint colors decide what appears.
     */
    @Override
    public final void setAlpha(int alpha) {

    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public final int getIntrinsicWidth() {
        // Returns the value from the last measure(), padding included.
        return contentWidth;
    }

    @Override
    public final int getIntrinsicHeight() {
        // Returns the summed line heights from the last measure() plus both paddings, without the
        // arrow.
        return contentHeight;
    }


}

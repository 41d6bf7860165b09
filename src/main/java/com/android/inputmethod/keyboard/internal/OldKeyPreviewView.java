/*
 * Renders the popup preview for a pressed key as a single-line text view. It sizes itself from the
 * key's dimensions and the background's aspect ratio, runs the label through the current font
 * conversion, and shrinks the text size until it fits. setPreviewVisual is the entry point: it
 * stores textSize, and setTextAndScaleX then sets tranTextY and calls fitTextToKey, which sets
 * tranTextX. onDraw shifts the canvas by both offsets. setPreviewBackground chooses drawable state
 * from the key's edge position and its more-keys flag.
 */
package com.android.inputmethod.keyboard.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.latinh.settings.Settings;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.common.models.Font;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.util.CommonUtil;

import java.util.HashSet;

import timber.log.Timber;

@SuppressLint("AppCompatCustomView")
public class OldKeyPreviewView extends TextView {
    private static final String LOW_CHARS = "aceimnorsuvwxz";
    /**
     * The POSITION values index the first dimension of KEY_PREVIEW_BACKGROUND_STATE_TABLE, so they
     * must stay 0, 1 and 2 in this order.
     */
    public static final int POSITION_MIDDLE = 0;
    public static final int POSITION_LEFT = 1;
    public static final int POSITION_RIGHT = 2;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_HAS_MOREKEYS = 1;
    private static final HashSet<String> textCacheHashSet = new HashSet<>();
    // Indexed by position, then by whether the key has more keys.
    private static final int[][][] KEY_PREVIEW_BACKGROUND_STATE_TABLE = {
            {new int[0], {R.attr.state_has_morekeys}},
            {{R.attr.state_left_edge}, {R.attr.state_left_edge, R.attr.state_has_morekeys}},
            {{R.attr.state_right_edge}, {R.attr.state_right_edge, R.attr.state_has_morekeys}}
    };
    Font font = new Font();
    /**
     * Preview text size in pixels, set by setPreviewVisual; when it is zero or less,
     * setTextAndScaleX skips fitting.
     */
    float textSize = 0.0f;
    /**
     * Draw offsets applied by onDraw; tranTextY also drives the top padding.
     */
    int tranTextY = 0;
    int tranTextX = 0;
    /**
     * The label actually shown, after "0 +" is mapped to "0".
     */
    String realText = "";

    /**
     * Delegates with defStyle 0, and the three-argument constructor already applies the same
     * single-line, font-padding and gravity setup.
     */
    public OldKeyPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setSingleLine(true);
        setIncludeFontPadding(true);
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    public OldKeyPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSingleLine(true);
        setIncludeFontPadding(true);
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    private void adjustPaddingForFont() {
        // Top padding follows the vertical offset, for example tranTextY -10 gives top padding
        // -12.
        setPadding(getPaddingLeft(), this.tranTextY - 2, getPaddingRight(), getPaddingBottom());
    }

    public static void clearTextCache() {
        textCacheHashSet.clear();
    }

    // Shrinks the text size until the text fits in 80% of the given bounds.
    private void fitTextToKey(TextView textView, String text, int maxWidth, int maxHeight, float textSize) {
        Paint textPaint = textView.getPaint();
        Rect realRect = new Rect();
        // Multi-character text is measured with a trailing '.', so "ab" is measured as "ab."; a
        // single character is measured as is.
        if (text.length() > 1) {
            text = text.concat(".");
        }
        // Steps down one pixel at a time until the bounds fit 80% of both limits or the size
        // reaches zero; with maxWidth 100 and maxHeight 60 the text must measure at most 80 by 48.
        while (textSize > 0.0f) {
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text, 0, text.length(), realRect);
            if (((float) realRect.width()) <= (((float) maxWidth) * 0.8f) && ((float) realRect.height()) <= (((float) maxHeight) * 0.8f)) {
                break;
            }
            textSize -= 1.0f;
        }
        int left = realRect.left;
        // A negative left bearing shifts drawing right by half its size plus 3, so left -6 gives
        // tranTextX 6.
        if (left >= 0) {
            this.tranTextX = 0;
        } else {
            this.tranTextX = (int) (Math.abs(left) / 2.0f) + 3;
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the fitted size is applied in raw pixels.
        textView.setTextSize(0, textSize);
    }

    private void setTextAndScaleX(String text, int maxWidth, int maxHeight) {
        if (text.equals("0 +")) {
            this.realText = "0";
        } else {
            this.realText = text;
        }
        setTextScaleX(1.0f);
        // Whether the current keyboard language is in the supported list; this is passed to the
        // font conversion.
        boolean checkSizeSpecialKey = Constant.supportedLanguages.contains(Settings.getLanguageKeyBoardCurrent());
        CharSequence[] charSequenceFont = RepositoryProvider.getEntryPoint().getResourceRepository().CharSequenceFont;
        String strFontConvert = CommonUtil.replaceTextFont(checkSizeSpecialKey, charSequenceFont, this.realText,
                this.realText, font, RepositoryProvider.getEntryPoint().getResourceRepository().keyFont);
        // A converted string longer than its source counts as a special key, so fitting starts at
        // textSize / 1.5 (60 becomes 40) and the vertical offset is halved.
        boolean isSpecialKey = strFontConvert.length() > this.realText.length();
        if (this.realText.equals("g") || this.realText.equals("y") || this.realText.equals("p")
                || this.realText.equals("j") || this.realText.equals("q")) {
        }
        int fitTextSize = (int) (isSpecialKey ? this.textSize / 1.5f : this.textSize);
        this.tranTextY = -5;
        // The offset is -5, or -10 when realText is a substring of LOW_CHARS; String.contains also
        // matches multi-letter runs such as "no" and the empty string.
        this.tranTextY = -5 - (LOW_CHARS.contains(this.realText) ? 5 : 0);
        if (isSpecialKey) {
            // Integer halving, so -10 becomes -5 and -5 becomes -2.
            this.tranTextY = this.tranTextY / 2;
        }
        Timber.d("NVQ setTextAndScaleX++++++++++++++++ " + this.textSize);
        if (this.textSize > 0.0f) {
            fitTextToKey(this, strFontConvert, maxWidth, maxHeight, fitTextSize);
        }
        // The converted string, not realText, is what gets displayed.
        setText(strFontConvert);
        // Runs after fitting so the padding uses the final tranTextY.
        adjustPaddingForFont();
    }

    /**
     * Falls back from the view's own background to the popup icon, then to the text-key icon; it
     * may still return null.
     */
    public Drawable getDrawableBackground() {
        Drawable background = getBackground();
        if (background == null) {
            background = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyPopup;
        }
        if (background == null) {
            background = RepositoryProvider.getEntryPoint().getResourceRepository().iconBgKeyText;
        }
        return background;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        Timber.d("NVQ onDraw++++++++++++++ " + this.tranTextX + " // " + this.tranTextY);
        Timber.d("NVQ onDraw++++++++++++++///////// " + getWidth() + " // " + getHeight());
        // save/restore keeps the translation from leaking into later drawing on the same canvas.
        canvas.translate((float) this.tranTextX, (float) this.tranTextY);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void setBackground(Drawable drawable) {
        super.setBackground(drawable);
        if (drawable != null) {
            int bgWidth = drawable.getIntrinsicWidth();
            int bgHeight = drawable.getIntrinsicHeight();
            // Keeps the width at the drawable's aspect ratio, but only once the view has a height;
            // for example, height 100 with a 80x120 background gives width 67.
            if (bgWidth > 0 && bgHeight > 0) {
                int height = getHeight();
                if (height > 0) {
                    setWidth(Math.round(height * (bgWidth * 1.0f / bgHeight)));
                }
            }
        }
    }

    public void setPreviewBackground(boolean hasMoreKeys, int position) {
        Drawable background = getBackground();
        if (background == null) {
            return;
        }
        // position must be 0 to 2 or the lookup throws ArrayIndexOutOfBoundsException.
        background.setState(KEY_PREVIEW_BACKGROUND_STATE_TABLE[position][hasMoreKeys ? 1 : 0]);
        invalidate();
    }

    public void setPreviewVisual(Key key, KeyboardIconsSet iconsSet, KeyDrawParams params, float scaleX) {
        // Icon keys show their preview icon as the bottom compound drawable with no text, and skip
        // all sizing.
        if (key.getIconId() != 0) {
            setCompoundDrawables(null, null, null, key.getPreviewIcon(iconsSet));
            setText(null);
            return;
        }
        setCompoundDrawables(null, null, null, null);

        Drawable background = getDrawableBackground();

        // Example key 100x80: rectWidth 120; the key is wider than tall, so textWidth is 60;
        // rectHeight is (96 + 60) / 2 = 78.
        int rectWidth = (int) (((float) key.getWidth()) * 1.2f);
        int textWidth = key.getWidth() > key.getHeight() ? rectWidth / 2 : rectWidth;
        int rectHeight = (int) ((((float) key.getHeight()) * 1.2f + textWidth) / 2.0f);
        if (background != null) {
            int bgWidth = background.getIntrinsicWidth();
            int bgHeight = background.getIntrinsicHeight();
            if (rectHeight > 0 && bgWidth > 0 && bgHeight > 0) {
                setHeight(rectHeight);
                // Width is replaced to match the background ratio, for example 78 high with a
                // 50x100 drawable gives 39; this width is also the fitting limit.
                rectWidth = Math.round(rectHeight * (bgWidth * 1.0f / bgHeight));
                setWidth(rectWidth);
                // The overridden setBackground recomputes the width from getHeight(), which is the
                // laid-out height and not the value just passed to setHeight.
                setBackground(background);
            }
        }

        this.textSize = key.selectPreviewTextSize(params);
        // Only a scaleX above 1 reduces the text size; smaller values leave it unchanged.
        if (scaleX > 1.0f) {
            this.textSize = this.textSize / scaleX;
        }
        // Padding is cleared before setTextAndScaleX sets the top padding from the new offset.
        setPadding(0, 0, 0, 0);
        setTypeface(key.selectPreviewTypeface(params));
        setTextAndScaleX(key.getPreviewLabel(), rectWidth, rectHeight);
    }
}

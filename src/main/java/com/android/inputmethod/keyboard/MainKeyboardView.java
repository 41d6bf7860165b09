/*
 * Draws the current Keyboard's keys and turns touches into calls on its KeyboardActionListener. A
 * down records the pressed key, reports onPressKey and shows a preview and the theme's effect. It
 * also posts, on a main-looper handler, either delete's repeat or a long press that opens a
 * more-keys panel. Up cancels those timers and enters the code unless repeats already did. Drawing
 * uses the colours from setKeyColors, or a stored theme's images, icons and label colours.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.effect.EffectPreviewChoreographer;
import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.internal.KeyPreviewDrawParams;
import com.android.inputmethod.keyboard.internal.KeyboardIconsSet;
import com.android.inputmethod.keyboard.internal.OldKeyPreviewView;
import com.android.inputmethod.latinh.common.Constants;
import com.android.inputmethod.latinh.common.CoordinateUtils;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.utils.ViewLayoutUtils;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.repository.ResourceRepository;

/**
 * Draws the keyboard and turns touches into key presses for its KeyboardActionListener: a tap enters
 * the key's code, a held delete repeats, a long press on a key with more keys opens their panel.
 */
public class MainKeyboardView extends View implements MoreKeysPanel.Controller {
    /** The keys that a theme may draw with an icon, in the order of themeKeyIcon's icons. */
    private static final int[] THEME_ICON_CODES = {Constants.CODE_SHIFT, Constants.CODE_DELETE,
            Constants.CODE_ENTER, Constants.CODE_LANGUAGE_SWITCH, Constants.CODE_SWITCH_ALPHA_SYMBOL,
            Constants.CODE_SPACE, ',', '.'};
    /**
     * One paint serves every key, label and hint, so onDraw sets its colour, size and alignment
     * before each use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mKeyRect = new RectF();
    /**
     * Posts the repeat and long-press runnables on the main thread, the thread that handles
     * touches, so they see the current pressed key.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mLongPressTimeout;
    private final int mRepeatStartTimeout;
    private final int mRepeatInterval;
    private final KeyDrawParams mKeyDrawParams;
    /**
     * Gap between a key and the edges of its cell, 3 dp: at density 2.75 that is 8.25 px, and key
     * corners take twice it as radius.
     */
    private final float mKeyPadding;
    private final KeyboardIconsSet mIconsSet = new KeyboardIconsSet();
    /**
     * Places a custom theme's key-press effect over the pressed key.
     */
    private final EffectPreviewChoreographer mEffectChoreographer =
            new EffectPreviewChoreographer(new KeyPreviewDrawParams(0, 0));
    /**
     * Filled with this view's left and top before each effect is placed, so the choreographer can
     * position it within the parent.
     */
    private final int[] mOriginCoords = CoordinateUtils.newInstance();
    private Drawable mKeyEffect;
    private OldKeyPreviewView mKeyPreview;
    /** The applied theme (ResourceRepository.loadTheme), or null: the keyboard's own colours. */
    private ResourceRepository mTheme;
    /**
     * Starts as the empty listener, so touches before setKeyboardActionListener go to no-ops
     * rather than null.
     */
    private KeyboardActionListener mListener = KeyboardActionListener.EMPTY_LISTENER;
    private Keyboard mKeyboard;
    private Key mPressedKey;
    /**
     * Repeats fired since the last down; any value above zero means the code is already entered
     * and up adds none.
     */
    private int mRepeatCount;
    /**
     * The open panel, set and cleared through the Controller callbacks; while set it receives move
     * and up events.
     */
    private MoreKeysPanel mMoreKeysPanel;
    private int mBackgroundColor;
    private int mKeyColor;
    private int mFunctionalKeyColor;
    private int mPressedKeyColor;

    /**
     * Each run raises the count, reports a press and a code with no coordinates, and posts itself
     * again after the repeat interval until cancelTimers removes it.
     */
    private final Runnable mRepeatKey = new Runnable() {
        @Override
        public void run() {
            Key key = mPressedKey;
            // No pressed key, because up or cancel came first: stop without posting again.
            if (key == null) {
                return;
            }
            mRepeatCount++;
            mListener.onPressKey(key.getCode(), mRepeatCount, true);
            mListener.onCodeInput(key.getCode(), Constants.NOT_A_COORDINATE, Constants.NOT_A_COORDINATE, true);
            mHandler.postDelayed(this, mRepeatInterval);
        }
    };

    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            // The key may have been released or replaced by the time this runs, so both are
            // checked again.
            if (mPressedKey != null && mPressedKey.getMoreKeys() != null) {
                openMoreKeysPanel(mPressedKey);
            }
        }
    };

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLongPressTimeout = getResources().getInteger(R.integer.config_long_press_key_timeout);
        mRepeatStartTimeout = getResources().getInteger(R.integer.config_key_repeat_start_timeout);
        mRepeatInterval = getResources().getInteger(R.integer.config_key_repeat_interval);
        mKeyDrawParams = new KeyDrawParams(getResources().getDimension(R.dimen.config_key_label_size),
                context.getColor(R.color.key_text));
        mKeyPadding = getResources().getDisplayMetrics().density * 3;
        // These default colours hold until a theme is set or setKeyColors is called again.
        setKeyColors(context.getColor(R.color.keyboard_background), context.getColor(R.color.key_background),
                context.getColor(R.color.key_background_functional),
                context.getColor(R.color.key_background_pressed), context.getColor(R.color.key_text));
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        mListener = listener;
    }

    public void setKeyboard(Keyboard keyboard) {
        mKeyboard = keyboard;
        // Clearing the pressed key means an up after the switch enters nothing and no key of the
        // old layout stays highlighted.
        mPressedKey = null;
        // Layout is requested because onMeasure takes its size from the keyboard.
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    /** The colours of the keyboard: its background, letter keys, function keys, a pressed key, labels. */
    public void setKeyColors(int background, int key, int functionalKey, int pressedKey, int text) {
        mBackgroundColor = background;
        mKeyColor = key;
        mFunctionalKeyColor = functionalKey;
        mPressedKeyColor = pressedKey;
        mKeyDrawParams.mTextColor = text;
        invalidate();
    }

    /** The applied theme: key images, label colours, the preview bubble and a custom theme's key-press effect. */
    public void setTheme(ResourceRepository theme) {
        mTheme = theme;
        // Only a custom theme brings a key-press effect; other themes clear it, so no effect
        // shows.
        mKeyEffect = theme.isUsingCustomizeTheme ? theme.drawableEffectClick : null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The keyboard's occupied size wins over the parent's measure specs.
        setMeasuredDimension(mKeyboard.mOccupiedWidth, mKeyboard.mOccupiedHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A theme's background is the input view's, behind the strip and the keys.
        if (mTheme == null) {
            canvas.drawColor(mBackgroundColor);
        }
        if (mKeyboard == null) {
            return;
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (Key key : mKeyboard.getSortedKeys()) {
            mKeyRect.set(key.getX() + mKeyPadding, key.getY() + mKeyPadding,
                    key.getX() + key.getWidth() - mKeyPadding, key.getY() + key.getHeight() - mKeyPadding);
            boolean pressed = key == mPressedKey;
            // A theme key image is drawn when present; a null image falls back to the flat
            // coloured rounded rectangle.
            Drawable background = mTheme == null ? null : themeKeyBackground(key, pressed);
            if (background != null) {
                drawIn(background, mKeyRect.left, mKeyRect.top, mKeyRect.right, mKeyRect.bottom, canvas);
            } else {
                // Pressed takes precedence over functional, so a pressed shift shows the pressed
                // colour.
                mPaint.setColor(pressed ? mPressedKeyColor : key.isFunctional() ? mFunctionalKeyColor : mKeyColor);
                canvas.drawRoundRect(mKeyRect, mKeyPadding * 2, mKeyPadding * 2, mPaint);
            }
            Drawable icon = mTheme == null ? null : themeKeyIcon(key);
            if (icon != null) {
                // The icon is a centred square two thirds of the rect's smaller side: a 90 by 120
                // rect gives half 30 and a 60 px icon.
                float half = Math.min(mKeyRect.width(), mKeyRect.height()) / 3;
                drawIn(icon, mKeyRect.centerX() - half, mKeyRect.centerY() - half,
                        mKeyRect.centerX() + half, mKeyRect.centerY() + half, canvas);
                continue;
            }
            String label = key.getLabel();
            mPaint.setColor(mTheme == null ? mKeyDrawParams.mTextColor : themeLabelColor(key, pressed));
            // Long labels (the language on the space bar) get smaller text.
            mPaint.setTextSize(label.codePointCount(0, label.length()) > 1
                    ? mKeyDrawParams.mLabelSize * 0.7f : mKeyDrawParams.mLabelSize);
            // Subtracting the mean of descent and ascent (ascent is negative) centres the text's
            // height on the rect's centre.
            canvas.drawText(label, mKeyRect.centerX(),
                    mKeyRect.centerY() - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            String hintLabel = key.getHintLabel();
            if (hintLabel != null) {
                // The hint: small, in the key's top right corner.
                mPaint.setTextSize(mKeyDrawParams.mLabelSize * 0.5f);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                // Subtracting ascent drops the baseline so the hint's top sits one padding below
                // the rect's top.
                canvas.drawText(hintLabel, mKeyRect.right - mKeyPadding, mKeyRect.top + mKeyPadding - mPaint.ascent(),
                        mPaint);
                mPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    private static void drawIn(Drawable drawable, float left, float top, float right, float bottom, Canvas canvas) {
        drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
        drawable.draw(canvas);
    }

    /** The theme's image of a key: space, shift, delete, enter, language, comma and period have their own. */
    private Drawable themeKeyBackground(Key key, boolean pressed) {
        ResourceRepository theme = mTheme;
        switch (key.getCode()) {
            case Constants.CODE_SPACE:
                return pressed ? theme.iconBgKeySpacePressed : theme.iconBgKeySpace;
            case Constants.CODE_SHIFT:
                return pressed ? theme.iconBgKeyShiftPressed : theme.iconBgKeyShift;
            case Constants.CODE_DELETE:
                return pressed ? theme.iconBgKeyDeletePressed : theme.iconBgKeyDelete;
            case Constants.CODE_ENTER:
                return pressed ? theme.iconBgKeyEnterPressed : theme.iconBgKeyEnter;
            case Constants.CODE_LANGUAGE_SWITCH:
                return pressed ? theme.iconBgKeyLanguagePressed : theme.iconBgKeyLanguage;
            case ',':
                // Comma and period use their own images only when the theme has them; otherwise
                // break leads to the letter key image.
                if (theme.iconBgKeyComma != null) {
                    return pressed ? theme.iconBgKeyCommaPressed : theme.iconBgKeyComma;
                }
                break;
            case '.':
                if (theme.iconBgKeyPeriod != null) {
                    return pressed ? theme.iconBgKeyPeriodPressed : theme.iconBgKeyPeriod;
                }
                break;
            default:
                // Any other function key, the symbols switch included, takes the symbol image.
                if (key.isFunctional()) {
                    return pressed ? theme.iconBgKeySymbolPressed : theme.iconBgKeySymbol;
                }
        }
        return pressed ? theme.iconBgKeyTextPressed : theme.iconBgKeyText;
    }

    /** The theme's icon in place of a function key's label, or null to draw the label. */
    private Drawable themeKeyIcon(Key key) {
        // Order must match THEME_ICON_CODES; a null entry means the theme has no icon for that key
        // and the label is drawn.
        Drawable[] icons = {mTheme.iconShift, mTheme.iconDelete, mTheme.iconEnter, mTheme.iconLanguage,
                mTheme.iconSymbol, mTheme.iconSpace, mTheme.iconComma, mTheme.iconPeriod};
        for (int i = 0; i < THEME_ICON_CODES.length; i++) {
            if (THEME_ICON_CODES[i] == key.getCode()) {
                return icons[i];
            }
        }
        return null;
    }

    private int themeLabelColor(Key key, boolean pressed) {
        if (key.getCode() == Constants.CODE_SPACE) {
            return pressed ? mTheme.colorSpacePressed : mTheme.colorSpace;
        }
        // Checked before comma and period; all function keys share one colour, pressed or not.
        if (key.isFunctional()) {
            return mTheme.colorTextSymbol;
        }
        if (key.getCode() == ',' || key.getCode() == '.') {
            return mTheme.colorTextPunctuation;
        }
        return pressed ? mTheme.colorTextPressed : mTheme.colorText;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move only steers an open panel; sliding on the main keyboard never changes the
                // pressed key.
                if (mMoreKeysPanel instanceof MoreKeysKeyboardView) {
                    ((MoreKeysKeyboardView) mMoreKeysPanel).onMoveEvent(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
                onUp(x, y);
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelTimers();
                dismissKeyPreviewAndEffect(mPressedKey);
                onCancelMoreKeysPanel();
                mPressedKey = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void onDown(int x, int y) {
        if (mKeyboard == null) {
            return;
        }
        Key key = mKeyboard.getKey(x, y);
        // A touch outside every key starts nothing.
        if (key == null) {
            return;
        }
        mPressedKey = key;
        mRepeatCount = 0;
        // The first press reports a repeat count of zero; mRepeatKey then reports 1, 2 and so on.
        mListener.onPressKey(key.getCode(), 0, true);
        showKeyPreviewAndEffect(key);
        // Delete repeats when held and never opens a panel; other keys with more keys open one
        // after the long-press timeout.
        if (key.getCode() == Constants.CODE_DELETE) {
            mHandler.postDelayed(mRepeatKey, mRepeatStartTimeout);
        } else if (key.getMoreKeys() != null) {
            mHandler.postDelayed(mLongPress, mLongPressTimeout);
        }
        invalidate();
    }

    private void onUp(int x, int y) {
        // Timers go first so a pending repeat or long press can't fire after the finger lifts.
        cancelTimers();
        Key key = mPressedKey;
        dismissKeyPreviewAndEffect(key);
        mPressedKey = null;
        invalidate();
        // With a panel open the up picks one of its keys, and the pressed key enters no code and
        // reports no release.
        if (mMoreKeysPanel instanceof MoreKeysKeyboardView) {
            ((MoreKeysKeyboardView) mMoreKeysPanel).onUpEvent(x);
            return;
        }
        if (key == null) {
            return;
        }
        // A held delete that repeated twice has already entered its code twice, so up adds
        // nothing; released before the start timeout, it enters its code once, here.
        if (mRepeatCount == 0) {
            mListener.onCodeInput(key.getCode(), x, y, false);
        }
        mListener.onReleaseKey(key.getCode(), false);
    }

    /** The pressed letter enlarged above its key (when the preview setting is on) and the theme's effect. */
    private void showKeyPreviewAndEffect(Key key) {
        // The preview and the effect are placed in the parent, so without a ViewGroup parent
        // neither shows.
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup placer = (ViewGroup) getParent();
        mOriginCoords[0] = getLeft();
        mOriginCoords[1] = getTop();
        if (mKeyEffect != null) {
            mEffectChoreographer.placeAndShowKeyPreview(key, mIconsSet, mKeyDrawParams, getWidth(),
                    mOriginCoords, placer, false, mKeyEffect);
        }
        // The effect shows for every key; the enlarged preview only for character keys other than
        // space, with the setting on.
        if (!Settings.getInstance().getCurrent().mKeyPreviewPopupOn || key.isFunctional()
                || key.getCode() == Constants.CODE_SPACE) {
            return;
        }
        if (mKeyPreview == null) {
            mKeyPreview = new OldKeyPreviewView(getContext(), null);
        }
        // The preview view is created once and moved to the current parent if it was attached
        // elsewhere.
        if (mKeyPreview.getParent() != placer) {
            if (mKeyPreview.getParent() != null) {
                ((ViewGroup) mKeyPreview.getParent()).removeView(mKeyPreview);
            }
            placer.addView(mKeyPreview, ViewLayoutUtils.newLayoutParam(placer, 0, 0));
        }
        if (mTheme != null) {
            mKeyPreview.setBackground(mTheme.iconBgKeyPopup);
            mKeyPreview.setTextColor(mTheme.colorTextPopup);
        } else {
            mKeyPreview.setBackgroundColor(mPressedKeyColor);
            mKeyPreview.setTextColor(mKeyDrawParams.mTextColor);
        }
        mKeyPreview.setPreviewVisual(key, mIconsSet, mKeyDrawParams, 1f);
        // The preview is 1.5 key heights tall, placed right above the key and clamped to the
        // parent's top: a 60 px key at y 0 in a view at top 50 would start at -40, so it starts at
        // 0.
        int previewHeight = key.getHeight() * 3 / 2;
        ViewLayoutUtils.placeViewAt(mKeyPreview, getLeft() + key.getX(),
                Math.max(0, getTop() + key.getY() - previewHeight), key.getWidth(), previewHeight);
        mKeyPreview.setVisibility(View.VISIBLE);
    }

    private void dismissKeyPreviewAndEffect(Key key) {
        mEffectChoreographer.dismissKeyPreview(key, false);
        if (mKeyPreview != null) {
            mKeyPreview.setVisibility(View.INVISIBLE);
        }
    }

    private void cancelTimers() {
        mHandler.removeCallbacks(mRepeatKey);
        mHandler.removeCallbacks(mLongPress);
    }

    private void openMoreKeysPanel(Key key) {
        // The panel shows in the parent, so without a ViewGroup parent no panel opens.
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        MoreKeysKeyboardView panel = new MoreKeysKeyboardView(getContext(), key, this);
        // x is the key's horizontal centre in keyboard coordinates, and y the key's top shifted by
        // this view's top.
        panel.showMoreKeysPanel((View) getParent(), this, key.getX() + key.getWidth() / 2,
                getTop() + key.getY(), mListener);
    }

    public boolean isShowingMoreKeysPanel() {
        return mMoreKeysPanel != null && mMoreKeysPanel.isShowingInParent();
    }

    @Override
    public void onShowMoreKeysPanel(MoreKeysPanel panel) {
        mMoreKeysPanel = panel;
    }

    @Override
    public void onDismissMoreKeysPanel() {
        mMoreKeysPanel = null;
    }

    @Override
    public void onCancelMoreKeysPanel() {
        if (mMoreKeysPanel != null) {
            mMoreKeysPanel.dismissMoreKeysPanel();
        }
    }
}

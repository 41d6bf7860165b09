/*
 * Builds a non-interactive keyboard preview inside a FrameLayout. Construction inflates the demo
 * layout and gathers every ViewKey from the four row containers into keys. It then installs a
 * layout listener that rescales the root and recomputes touch offsets and key size, calls the
 * subclass hook setUpData and posts a KeyActionRunnable. Subclasses fill the Drawable fields and
 * theme, then call applyKeyStyles to give each key, chosen by its code, a background and a
 * gradient icon; applyKeyColors sets text colors from the current theme. The six icon objects are
 * created once and restyled in place on every later call.
 */
package com.telrotro.fonts.views.demokb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.inputmethod.latinh.common.Constants;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.databinding.LayoutKeyboardDemoBinding;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.main.customtheme.key.KeyActionRunnable;
import com.telrotro.fonts.views.GradientIconDrawable;

import java.util.ArrayList;

public abstract class BasePreviewKeyboard extends FrameLayout implements ViewKey.IListenerKey {
    /**
     * Side of the square effect views in pixels; starts at 3% of the screen width and is
     * recomputed on each layout change.
     */
    public int keySize;
    /**
     * Subtracted from raw touch coordinates when placing effect views; derived from the root's
     * last measured size.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Computed once from App.screenWidth; on a 1080 px screen keyGapX is 7 (7.2 truncated) and
     * keyGapY is 15 (15.84 truncated).
     */
    public final int keyGapX;
    public final int keyGapY;
    /**
     * Root size seen at the previous layout pass; 0 means no pass has run yet, so the first pass
     * records the size without scaling.
     */
    public int lastWidth, lastHeight;

    /**
     * Icon wrappers shared by every key of the same kind; applyKeyStyles updates their colors in
     * place rather than creating new ones.
     */
    public final GradientIconDrawable languageIcon;
    public final GradientIconDrawable shiftIcon;
    public final GradientIconDrawable deleteIcon;
    public final GradientIconDrawable symbolIcon;
    public final GradientIconDrawable enterIcon;
    public final GradientIconDrawable commaIcon;

    public Context context;
    public MyTheme theme;
    public LayoutKeyboardDemoBinding binding;
    /**
     * Holds only ViewKey children, in row order: number row, then the three letter rows; the loops
     * below cast each element back to ViewKey.
     */
    public final ArrayList keys = new ArrayList();
    public Drawable effectDrawable;
    /**
     * Filled by subclasses and any of them may be null; applyKeyStyles passes them to
     * setBackgroundKey as they are, except comma and period, which fall back to keyNormal and
     * keyPressed.
     */
    public Drawable keyNormal, keyPressed, bgLanguage, bgLanguagePressed, bgShift, bgShiftPressed,
            bgDelete, bgDeletePressed, bgSymbol, bgSymbolPressed, bgEnter, bgEnterPressed, keySpecNormal,
            keySpecPressed, bgComma, bgCommaPressed, bgPeriod, bgPeriodPressed, spaceIcon;
    public static final int NONE = 0;
    /**
     * Each of the three constructors repeats the same defaults, because the final fields must be
     * assigned in every constructor, then hands off to initViews.
     */
    public BasePreviewKeyboard(Context context) {
        super(context);
        keyGapX = (int) (App.screenWidth * 0.006666667F);
        keyGapY = (int) (App.screenWidth * 0.014666666F);
        languageIcon = new GradientIconDrawable();
        shiftIcon = new GradientIconDrawable();
        deleteIcon = new GradientIconDrawable();
        symbolIcon = new GradientIconDrawable();
        enterIcon = new GradientIconDrawable();
        commaIcon = new GradientIconDrawable();
        spaceIcon = null;
        effectDrawable = null;
        lastWidth = 0;
        lastHeight = 0;
        offsetX = 0;
        offsetY = 0;
        initViews(context);
    }

    /**
     * Same initialization as the single-argument constructor, with XML attributes passed to
     * FrameLayout.
     */
    public BasePreviewKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        keyGapX = (int) (App.screenWidth * 0.006666667F);
        keyGapY = (int) (App.screenWidth * 0.014666666F);
        languageIcon = new GradientIconDrawable();
        shiftIcon = new GradientIconDrawable();
        deleteIcon = new GradientIconDrawable();
        symbolIcon = new GradientIconDrawable();
        enterIcon = new GradientIconDrawable();
        commaIcon = new GradientIconDrawable();
        spaceIcon = null;
        effectDrawable = null;
        lastWidth = 0;
        lastHeight = 0;
        offsetX = 0;
        offsetY = 0;
        initViews(context);
    }

    /**
     * Same initialization again, with a default style passed to FrameLayout.
     */
    public BasePreviewKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        keyGapX = (int) (App.screenWidth * 0.006666667F);
        keyGapY = (int) (App.screenWidth * 0.014666666F);
        languageIcon = new GradientIconDrawable();
        shiftIcon = new GradientIconDrawable();
        deleteIcon = new GradientIconDrawable();
        symbolIcon = new GradientIconDrawable();
        enterIcon = new GradientIconDrawable();
        commaIcon = new GradientIconDrawable();
        spaceIcon = null;
        effectDrawable = null;
        lastWidth = 0;
        lastHeight = 0;
        offsetX = 0;
        offsetY = 0;
        initViews(context);
    }

    /**
     * Runs during construction, so subclass overrides such as setUpData are called before the
     * subclass constructor body finishes.
     */
    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = LayoutKeyboardDemoBinding.inflate(inflater, this, true);
        // Starting value only; the layout listener replaces it once the keyboard view has a real
        // width.
        keySize = (int) (App.screenWidth * 0.03f);
        // The rows are scanned in a fixed order, and non-key children such as spacers are skipped
        // by the instanceof check.
        for (int i = 0; i < binding.rowNumber.getChildCount(); i++) {
            View view = binding.rowNumber.getChildAt(i);
            if (view instanceof ViewKey){
                keys.add(view);
            }
        }
        for (int i = 0; i < binding.rowQwerty.getChildCount(); i++) {
            View view = binding.rowQwerty.getChildAt(i);
            if (view instanceof ViewKey){
                keys.add(view);
            }
        }
        for (int i = 0; i < binding.rowQwertyAsdf.getChildCount(); i++) {
            View view = binding.rowQwertyAsdf.getChildAt(i);
            if (view instanceof ViewKey){
                keys.add(view);
            }
        }
        for (int i = 0; i < binding.rowQwertyzxcv.getChildCount(); i++) {
            View view = binding.rowQwertyzxcv.getChildAt(i);
            if (view instanceof ViewKey){
                keys.add(view);
            }
        }

        // Rescale the preview and recompute the touch offsets whenever the layout size changes
        binding.getRoot().addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            FrameLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
            // The pass that the 60% width below brings is no resize: it would shrink the root again.
            if (lastWidth != 0 && params.width == right - left) return;
            view.setPivotX(0);
            view.setPivotY(0);

            // Scales relative to the previous size: a width going from 1000 to 800 gives scaleX
            // 0.8.
            if (lastWidth != 0) {
                float scaleX = (float) (right - left) / lastWidth;
                float scaleY = (float) (bottom - top) / lastHeight;

                changeSizeImageView(view, scaleX, scaleY);
            }

            // Offsets come from the new size: width 900 gives offsetX 300, and height 500 gives
            // offsetY (500 × 0.6) / 5 = 60.
            lastWidth = right - left;
            lastHeight = bottom - top;
            offsetX = lastWidth / 3;
            offsetY = (int) ((lastHeight * 0.6) / 5);
            // Scales 2.7% of the screen width by the keyboard view's share of 67% of the screen;
            // screen 1080 and view width 724 give 29.16 × 1.0005, truncated to 29.
            keySize = (int) ((0.027 * App.screenWidth) * (binding.keyboardView.getWidth() / (App.screenWidth * 0.67)));
            // The root is narrowed to 60% of the measured width while keeping its height.
            params.width = (int) (lastWidth * 0.6);
            params.height = lastHeight;
            // Setting layout params asks for another layout pass, which finds this width and returns
            // at the top.
            view.setLayoutParams(params);
        });


        // Subclass hook, called once the key list and listener are in place.
        setUpData();

        // Queued on the view's message queue rather than run inline, so it runs after this
        // constructor chain returns.
        post(new KeyActionRunnable(this, 2));
    }

    /**
     * Scales around pivot (0,0) and then shifts by (1 − scale) times the view's center. For
     * example, scale 0.8, width 1000 and x 0 shift it by 0.2 × 500 = 100 px. getWidth()/2 is
     * integer division.
     */
    private void changeSizeImageView(View view, float scaleX, float scaleY) {
        // An unchanged size needs no transform, which also avoids overwriting an earlier
        // translation.
        if (scaleX == 1 && scaleY == 1) return;
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);

        float transformX = (1 - scaleX) * ((float) (view.getWidth() / 2) + view.getX());
        float transformY = (1 - scaleY) * ((float) (view.getHeight() / 2) + view.getY());
        view.setTranslationX(transformX);
        view.setTranslationY(transformY);
    }

    public abstract boolean isPreviewEnabled();
    public ImageView getBackgroundImageView() {
        return binding.bgKeyboard;
    }

    /**
     * Reads the current theme from the repository once per key; space, the two punctuation codes
     * and the symbol switch get their own colors, and every other key gets colorText.
     */
    public final void applyKeyColors() {
        for (Object keyObj : keys) {
            ViewKey keyView = (ViewKey) keyObj;
            switch (keyView.getCode()) {
                case Constants.CODE_SPACE:
                    keyView.setColorKey(RepositoryProvider.getEntryPoint().currentTheme().colorSpace);
                    break;
                case 46:
                case 44:
                    keyView.setColorKey(RepositoryProvider.getEntryPoint().currentTheme().colorTextPunctuation);
                    break;
                case Constants.CODE_SWITCH_ALPHA_SYMBOL:
                    keyView.setColorKey(RepositoryProvider.getEntryPoint().currentTheme().colorTextSymbol);
                    break;
                default:
                    keyView.setColorKey(RepositoryProvider.getEntryPoint().currentTheme().colorText);
                    break;
            }
        }
    }

    public abstract void setUpData();

    /**
     * Picks gradient colors from theme when it is set, otherwise from the repository's current
     * theme. For button ids above 2000 it tints or clears the background drawables, then assigns
     * backgrounds and icons per key code.
     */
    public final void applyKeyStyles() {
        int startColor;
        int endColor;
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        if (theme != null) {
            startColor = Color.parseColor(theme.getColorTextStart());
            endColor = Color.parseColor(theme.getColorTextEnd());
        } else {
            //Dữ liệu mặc định
            startColor = RepositoryProvider.getEntryPoint().currentTheme().colorStart;
            endColor = RepositoryProvider.getEntryPoint().currentTheme().colorEnd;
        }
        String bg = theme != null ? theme.getBackground() : null;
        int button = 0;
        // When the button id is not numeric, or theme is null, the exception is swallowed and
        // button stays 0, which skips the tint block.
        try {
            button = Integer.parseInt(theme.getButton());
        } catch (Exception e) {
            // non-numeric button ids keep the default of 0
        }

        // Ids of 2000 or less leave the drawables' color filters untouched.
        if (button > 2000) {
            Drawable[] allDrawables = {
                    keyNormal, bgComma, bgCommaPressed, bgPeriod, bgPeriodPressed,
                    keyPressed, bgLanguage, bgLanguagePressed, bgShift, bgShiftPressed,
                    bgDelete, bgDeletePressed, bgSymbol, bgSymbolPressed,
                    bgEnter, bgEnterPressed, keySpecNormal, keySpecPressed
            };
            // Only the three listed background strings get the black_50 tint over the key art;
            // mutate() keeps the filter from reaching other drawables that share the same state.
            if (bg.equals("#FEFFFE") || bg.equals("#FFFFFF") || bg.equals("#EBEBEB")) {
                int grayColor = ContextCompat.getColor(App.appContext, R.color.black_50);
                for (Drawable d : allDrawables) {
                    if (d != null) {
                        d.mutate().setColorFilter(new PorterDuffColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP));
                    }
                }
            } else {
                // Restore default background
                for (Drawable d : allDrawables) {
                    if (d != null) d.mutate().clearColorFilter();
                }
            }
        }
        // Each special key receives its own background pair and, where it has one, a gradient
        // icon; keys with unlisted codes get the plain keyNormal and keyPressed.
        for (Object keyObj : keys) {
            ViewKey keyView = (ViewKey) keyObj;
            switch (keyView.getCode()) {
                case Constants.CODE_LANGUAGE_SWITCH:
                    keyView.setBackgroundKey(bgLanguage, bgLanguagePressed);
                    languageIcon.setGradientColors(startColor, endColor);
                    keyView.setIcon(languageIcon);
                    break;
                case Constants.CODE_SHIFT:
                    keyView.setBackgroundKey(bgShift, bgShiftPressed);
                    shiftIcon.setGradientColors(startColor, endColor);
                    keyView.setIcon(shiftIcon);
                    break;
                case Constants.CODE_DELETE:
                    keyView.setBackgroundKey(bgDelete, bgDeletePressed);
                    deleteIcon.setGradientColors(startColor, endColor);
                    keyView.setIcon(deleteIcon);
                    break;
                case Constants.CODE_SWITCH_ALPHA_SYMBOL:
                    keyView.setBackgroundKey(bgSymbol, bgSymbolPressed);
                    symbolIcon.setGradientColors(startColor, endColor);
                    keyView.setIcon(symbolIcon);
                    break;
                case Constants.CODE_ENTER:
                    keyView.setBackgroundKey(bgEnter, bgEnterPressed);
                    enterIcon.setGradientColors(startColor, endColor);
                    keyView.setIcon(enterIcon);
                    break;
                case Constants.CODE_SPACE:
                    keyView.setBackgroundKey(keySpecNormal, keySpecPressed);
                    // spaceIcon may be null, which gives the space key no icon.
                    keyView.setIcon(spaceIcon);
                    break;
                case 44:
                    if (bgComma != null) keyView.setBackgroundKey(bgComma, bgCommaPressed);
                    else keyView.setBackgroundKey(keyNormal, keyPressed);
                    commaIcon.setGradientColors(startColor, endColor);
                    keyView.setIcon(commaIcon);
                    break;
                // Period gets a background fallback but no icon, unlike comma.
                case 46:
                    if (bgPeriod != null) keyView.setBackgroundKey(bgPeriod, bgPeriodPressed);
                    else keyView.setBackgroundKey(keyNormal, keyPressed);
                    break;
                default:
                    keyView.setBackgroundKey(keyNormal, keyPressed);
            }
        }
    }
}

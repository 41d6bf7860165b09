/*
 * Key view made of three stacked children filling it: a background image, an overlay image that
 * starts hidden, and a centred label. Its text and code come from the DemoKey XML attributes. When
 * a listener is set, touches switch the background between normal and pressed through KeyStateTask
 * mode 0 and report the key code. Most setters post their work to the view's message queue instead
 * of touching the children directly, so updates run in order after the current UI work.
 */
package com.telrotro.fonts.views.demokb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrotro.fonts.R;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;

public class ViewKey extends ConstraintLayout {
    public ImageView backgroundImage, overlayImage;
    public TextView label;
    public int code;
    public IListenerKey listener;
    public Drawable normalBackground;
    public Drawable pressedBackground;
    public String text = "";
    public static final int DEFAULT_VALUE = 0;
    public boolean replaceFont = false;

    public ViewKey(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ViewKey(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Returns early when keyText was absent or empty. Otherwise, if replaceFont is set, the text
     * goes through the repository's current-font replacement before being posted to the label.
     */
    public final void updateText() {
        if (text == null || text.isEmpty()) return;
        final String newText = replaceFont ? RepositoryProvider.getEntryPoint().getResourceRepository().replaceFontCurrent(text) : text;
        post(() -> label.setText(newText));
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DemoKey);
        // getString returns null when keyText is absent, and updateText treats that as having no
        // text.
        text = typedArray.getString(R.styleable.DemoKey_keyText);
        // Keys without a keyCode attribute get 0.
        code = typedArray.getInteger(R.styleable.DemoKey_keyCode, DEFAULT_VALUE);
        backgroundImage = new ImageView(getContext());
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        overlayImage = new ImageView(getContext());
        label = new TextView(getContext());
        label.setIncludeFontPadding(false);
        label.setGravity(Gravity.CENTER);
        // The order of addView sets drawing order: background at the bottom, overlay above it, and
        // the label on top.
        addView(backgroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Stays hidden until a KeyStateTask with a mode other than 0 makes it visible.
        overlayImage.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        typedArray.recycle();
    }

    public int getCode() {
        return code;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Without a listener the key acts as a plain ConstraintLayout. With one, every event is
        // consumed, and only down, up and cancel change the key's state.
        if (listener == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setStateKey(true);
                // The position is given in raw screen coordinates, not relative to this key.
                listener.onKeyEvent(code, event.getRawX(), event.getRawY());
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setStateKey(false);
                return true;
        }
        return true;
    }

    /**
     * Stores both drawables, then posts the unpressed state so the normal drawable is shown.
     */
    public void setBackgroundKey(Drawable normal, Drawable pressed) {
        normalBackground = normal;
        pressedBackground = pressed;
        setStateKey(false);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse. The parsing
     * runs later, inside the posted task.
     */
    public void setColorKey(String colorKeyUnPressed, String colorKeyPressed) {
        post(() -> label.setTextColor(Color.parseColor(colorKeyUnPressed)));
    }

    public void setIcon(Drawable drawable) {
        post(() -> overlayImage.setImageDrawable(drawable));
    }


    public void setIconWithGradient(Drawable drawable, @ColorInt int startColor, @ColorInt int endColor) {
        post(new ViewUpdateTask(this, drawable, startColor, endColor));
    }

    public void setListener(IListenerKey listener) {
        this.listener = listener;

    }

    /**
     * replaceFont is stored right away so that a later updateText sees it. KeyLayoutTask then pads
     * the key, chooses a text size in pixels by key code, and posts the overlay-positioning state
     * task. isLandscape becomes that task's pressed flag, which decides whether the overlay keeps
     * its start constraint.
     */
    public void setValueSize(int padding, int paddingChar, float byDefault, float textCharSize, int paddingCharBottom, boolean replaceFont, boolean isLandscape) {
        this.replaceFont = replaceFont;
        post(new KeyLayoutTask(this, padding, paddingChar, byDefault, textCharSize, paddingCharBottom, isLandscape));
    }


    public void setColorKey(int color) {
        post(() -> label.setTextColor(color));
    }

    public interface IListenerKey {
        void onKeyEvent(int code, float x, float y);
    }

    /**
     * Posted instead of applied directly, so the background swap runs after updates already
     * waiting in the queue.
     */
    private void setStateKey(boolean stateExpand) {
        post(new KeyStateTask(this, stateExpand, 0));
    }
}

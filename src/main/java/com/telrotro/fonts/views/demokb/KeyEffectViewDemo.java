/*
 * Draws a one-shot touch effect: the drawable is stretched over the view's own bounds. Once
 * attached, the view grows to three times its size while fading to transparent over 300 ms, then
 * removes itself from its parent.
 */
package com.telrotro.fonts.views.demokb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** The key-press effect of the theme preview: the effect picture at the touch point, which grows, fades and goes. */
public class KeyEffectViewDemo extends View {
    private final Drawable effect;

    public KeyEffectViewDemo(Context context, Drawable effect, float x, float y) {
        super(context);
        this.effect = effect;
        setX(x);
        setY(y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (effect != null) {
            // Bounds are set again on each draw so the drawable fills whatever size layout gave
            // the view; a null drawable draws nothing.
            effect.setBounds(0, 0, getWidth(), getHeight());
            effect.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scaling runs about the view's pivot, its centre by default; the end action detaches the
        // view, so finished effects don't pile up in the parent.
        animate().scaleX(3f).scaleY(3f).alpha(0f).setDuration(300).withEndAction(() -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }).start();
    }
}

/*
 * A view that draws the theme's key-press picture stretched to its own bounds, at a fixed size
 * given to its constructor. Calling animateProperty grows it from its size to three times that
 * while fading it out over 300 ms.
 */
package com.android.inputmethod.keyboard.effect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/** The custom theme's key-press effect: its picture over the key, which grows and fades out. */
public class KeyEffectView extends View {
    private static final int EFFECT_DURATION = 300;
    private final int mEffectWidth;
    private final int mEffectHeight;
    private final Drawable mEffect;

    public KeyEffectView(Context context) {
        // This constructor gives a 0 by 0 view with no drawable, so nothing is drawn.
        this(context, null, 0, 0, null);
    }

    public KeyEffectView(Context context, AttributeSet attrs, double width, double height, Drawable effect) {
        super(context, attrs);
        mEffectWidth = (int) Math.round(width);
        mEffectHeight = (int) Math.round(height);
        mEffect = effect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored: the size is always the constructor's rounded
        // width and height.
        setMeasuredDimension(mEffectWidth, mEffectHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mEffect != null) {
            mEffect.setBounds(0, 0, getWidth(), getHeight());
            mEffect.draw(canvas);
        }
    }

    /** Grows to three times its size while it fades, then hides. */
    public void animateProperty() {
        AnimatorSet effect = new AnimatorSet();
        // Each animator has explicit start values, so a repeated call starts again from full size
        // and opacity. When the animation ends the view is left at alpha 0 and scale 3.
        effect.playTogether(ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 3f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 3f),
                ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f));
        effect.setDuration(EFFECT_DURATION);
        effect.start();
    }
}

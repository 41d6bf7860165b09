/*
 * Holds the measured size and the show and dismiss animators for the view over a pressed key.
 * setGeometry measures that view, using the fixed sizes or letting it size itself. The create
 * methods return unstarted animators for the caller to start.
 */
package com.android.inputmethod.keyboard.internal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Size and animations of what shows over a pressed key: the label preview or the theme's effect. */
public final class KeyPreviewDrawParams {
    private static final int SHOW_UP_DURATION = 50;
    private static final int DISMISS_DURATION = 70;
    private final int mPreviewWidth;
    private final int mPreviewHeight;

    /** A width or height of 0 lets the view measure itself. */
    public KeyPreviewDrawParams(int previewWidth, int previewHeight) {
        mPreviewWidth = previewWidth;
        mPreviewHeight = previewHeight;
    }

    public void setGeometry(View previewView) {
        previewView.measure(spec(mPreviewWidth), spec(mPreviewHeight));
    }

    private static int spec(int size) {
        // For example, 120 gives EXACTLY 120, while 0 or a negative value gives UNSPECIFIED so the
        // view picks its own size.
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public Animator createShowUpAnimator(View target) {
        AnimatorSet showUp = new AnimatorSet();
        // The preview pops up from 70% to full scale in 50 ms.
        showUp.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, 0.7f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.7f, 1f));
        showUp.setDuration(SHOW_UP_DURATION);
        return showUp;
    }

    public Animator createDismissAnimator(View target) {
        // The preview fades out over 70 ms and is left at alpha 0, so a view shown again needs its
        // alpha set back.
        ObjectAnimator dismiss = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f);
        dismiss.setDuration(DISMISS_DURATION);
        return dismiss;
    }
}

/*
 * Shows a small effect view above a pressed key. placeAndShowKeyPreview stores the drawable, gets
 * a new KeyEffectView attached to the placer view, positions it above the key, then shows it
 * either at once or through a show-up/dismiss animator pair. Views on screen are tracked per key
 * in mShowingKeyPreviewViews. Dismissed views are hidden and queued in mFreeKeyPreviewViews, which
 * getKeyPreviewView empties by detaching them from the placer. While a view is animated, its tag
 * holds its KeyPreviewAnimators, which the dismiss and get methods read to chain or cancel the
 * animations.
 */
package com.android.inputmethod.keyboard.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.internal.KeyPreviewDrawParams;
import com.android.inputmethod.keyboard.internal.KeyboardIconsSet;
import com.android.inputmethod.latinh.common.CoordinateUtils;
import com.android.inputmethod.latinh.utils.ViewLayoutUtils;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class EffectPreviewChoreographer {

    private final ArrayDeque<KeyEffectView> mFreeKeyPreviewViews =
            new ArrayDeque<KeyEffectView>();
    private final HashMap<Key, KeyEffectView> mShowingKeyPreviewViews =
            new HashMap<Key, KeyEffectView>();
    private final KeyPreviewDrawParams mParams;

    private Context context;
    private Drawable drawableEffect;

    public EffectPreviewChoreographer(KeyPreviewDrawParams params) {
        mParams = params;
    }

    /**
     * Chains the dismiss animation after the show-up animation, and registers itself as the
     * show-up listener only when that is needed.
     */
    public static class KeyPreviewAnimators extends AnimatorListenerAdapter {
        private final Animator mShowUpAnimator;
        private final Animator mDismissAnimator;

        public KeyPreviewAnimators(Animator showUpAnimator, Animator dismissAnimator) {
            mShowUpAnimator = showUpAnimator;
            mDismissAnimator = dismissAnimator;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            mDismissAnimator.start();
        }

        /**
         * If show-up is still running, dismiss is deferred to onAnimationEnd, so a short tap still
         * plays the whole show-up first.
         */
        public void startDismiss() {
            if (mShowUpAnimator.isRunning()) {
                mShowUpAnimator.addListener(this);
            } else {
                mDismissAnimator.start();
            }
        }

        public void startShowUp() {
            mShowUpAnimator.start();
        }

        /**
         * The listener is removed before cancelling, because Animator.cancel() on a running
         * show-up also fires onAnimationEnd, which would otherwise start the dismiss animation.
         */
        public void cancel() {
            mShowUpAnimator.removeListener(this);
            mShowUpAnimator.cancel();
            mDismissAnimator.cancel();
        }
    }

    public Animator createShowUpAnimator(final Key key, final KeyEffectView keyPreviewView) {
        final Animator showUpAnimator = mParams.createShowUpAnimator(keyPreviewView);
        showUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                showKeyPreview(key, keyPreviewView, false);
            }
        });
        return showUpAnimator;
    }

    /**
     * When the dismiss animation ends, the non-animated dismiss path hides the view, clears the
     * tag and moves the view to the free queue.
     */
    private Animator createDismissAnimator(final Key key, final KeyEffectView keyPreviewView) {
        final Animator dismissAnimator = mParams.createDismissAnimator(keyPreviewView);
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissKeyPreview(key, false);
            }
        });
        return dismissAnimator;
    }

    public void dismissKeyPreview(Key key, boolean withAnimation) {
        if (key == null)
            return;
        final KeyEffectView keyPreviewView = mShowingKeyPreviewViews.get(key);
        if (keyPreviewView == null)
            return;
        final Object tag = keyPreviewView.getTag();
        // The animated path leaves the view registered in the map; the dismiss animator's end
        // callback removes it later.
        if (withAnimation && (tag instanceof KeyPreviewAnimators)) {
            ((KeyPreviewAnimators)tag).startDismiss();
            return;
        }
        mShowingKeyPreviewViews.remove(key);
        if (tag instanceof Animator) {
            ((Animator)tag).cancel();
        }
        keyPreviewView.setTag(null);
        keyPreviewView.setVisibility(View.INVISIBLE);
        mFreeKeyPreviewViews.add(keyPreviewView);
    }

    public KeyEffectView getKeyPreviewView(Key key, ViewGroup placerView) {
        // Removing the key from the map first means an end callback fired by cancelling the old
        // animators finds no view to dismiss.
        KeyEffectView keyPreviewView = mShowingKeyPreviewViews.remove(key);
        if (keyPreviewView != null) {
            final Object tag = keyPreviewView.getTag();
            keyPreviewView.setTag(null);
            if (tag instanceof KeyPreviewAnimators) {
                ((KeyPreviewAnimators)tag).cancel();
            }
            keyPreviewView.setVisibility(View.INVISIBLE);
            mFreeKeyPreviewViews.add(keyPreviewView);
        }
        KeyEffectView freeView;
        // Every free view, including one just released above, is detached, so the queue is left
        // empty and the placer holds only views still showing.
        while ((freeView = mFreeKeyPreviewViews.poll()) != null) {
            placerView.removeView(freeView);
        }
        context = placerView.getContext();
        // A new effect view is always created, sized relative to the screen width.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen gives 1080 * 0.03 = 32.4 for both size arguments.
        // drawableEffect must already be set, which placeAndShowKeyPreview does first.
        keyPreviewView = new KeyEffectView(context, null,  widthPixels * 0.03, widthPixels * 0.03, drawableEffect);
        placerView.addView(keyPreviewView, ViewLayoutUtils.newLayoutParam(placerView, 0, 0));
        return keyPreviewView;
    }

    private void placeKeyPreview(Key key, KeyEffectView keyPreviewView,
                                 KeyboardIconsSet iconsSet, KeyDrawParams drawParams,
                                 int previewWidth, int[] originCoords) {
        // setGeometry must run before the measured width and height are read below.
        mParams.setGeometry(keyPreviewView);
        final int previewWidthWithShadow = keyPreviewView.getMeasuredWidth();
        final int previewHeight = keyPreviewView.getMeasuredHeight();

        // Place the key preview horizontally aligned with the key top-center, and align the bottom
        // of the key preview to the top of the key, translated by the container view coordinates.
        int previewX;
        // Example: drawX 100, drawWidth 80, preview width 120 gives 100 - (120 - 80) / 2 = 80; an
        // origin x of 10 makes it 90.
        previewX = key.getDrawX() -
                (previewWidthWithShadow - key.getDrawWidth()) / 2;
        previewX += CoordinateUtils.x(originCoords);
        // Clamped to [0, previewWidth - previewWidthWithShadow]; with previewWidth 1080 and width
        // 120, any x above 960 becomes 960.
        if (previewX < 0) {
            previewX = 0;
        } else if (previewX > previewWidth - previewWidthWithShadow) {
            previewX = previewWidth - previewWidthWithShadow;
        }
        key.getMoreKeys();
        // Example: key y 200, preview height 150, origin y 30 gives 200 - 150 + 30 = 80, so the
        // preview's bottom meets the key top.
        final int previewY = (key.getY() - previewHeight) + CoordinateUtils.y(originCoords);
        ViewLayoutUtils.placeViewAt(keyPreviewView, previewX, previewY,
                previewWidthWithShadow, previewHeight);
        // The pivot sits at the view's bottom-right corner, so scale or rotation animations are
        // anchored there.
        keyPreviewView.setPivotX(previewWidthWithShadow);
        keyPreviewView.setPivotY(previewHeight);
    }
    private void showEffectClick(int x, int y) {
        KeyEffectView keyEffectView = new KeyEffectView(context);
    }
    public void placeAndShowKeyPreview(Key key, KeyboardIconsSet iconsSet, KeyDrawParams drawParams,
                                       int previewWidth, int[] originCoords, ViewGroup placerView,
                                       boolean withAnimation, Drawable drawable) {
        // Stored before getKeyPreviewView, because that method passes drawableEffect to the new
        // view's constructor.
        this.drawableEffect = drawable;
        final KeyEffectView keyPreviewView = getKeyPreviewView(key, placerView);
        placeKeyPreview(key, keyPreviewView, iconsSet,
            drawParams, previewWidth, originCoords);
        showKeyPreview(key, keyPreviewView, withAnimation);
    }

    public void showKeyPreview(Key key, KeyEffectView keyPreviewView, boolean withAnimation) {
        // The non-animated path is also reached from the show-up animator's start callback, so an
        // animated view is registered in the map only once its animation begins.
        if (!withAnimation) {
            keyPreviewView.setVisibility(View.VISIBLE);
            mShowingKeyPreviewViews.put(key, keyPreviewView);

            keyPreviewView.animateProperty();
            return;
        }
        final Animator showUpAnimator = createShowUpAnimator(key, keyPreviewView);
        final Animator dismissAnimator = createDismissAnimator(key, keyPreviewView);
        final KeyPreviewAnimators keyPreviewAnimators =
            new KeyPreviewAnimators(showUpAnimator, dismissAnimator);
        // The tag is set before starting, so a dismiss or replacement that arrives during show-up
        // can find and cancel these animators.
        keyPreviewView.setTag(keyPreviewAnimators);
        keyPreviewAnimators.startShowUp();
    }
}

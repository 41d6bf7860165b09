/*
 * Runs layout work for the try-keyboard screen, chosen by mode. Mode 0 places the bottom layout
 * and resets the keyboard height to 0. Mode 1 posts an aa built from the fragment, the input view
 * and its context. Mode 2 and any other mode record the keyboard preview's current height as the
 * keyboard height.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.impl.aa;
import com.telrotro.fonts.databinding.FragmentTryKeyboardBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class TryKeyboardLayoutRunnable implements Runnable {
    public final int mode;
    public final TryKeyboardFragment fragment;

    public TryKeyboardLayoutRunnable(TryKeyboardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TryKeyboardFragment tryKeyboardFragment = this.fragment;
                // If the binding is gone, nothing is moved.
                if (tryKeyboardFragment.binding != null) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).layoutBottom.getLayoutParams();
                    // Pin the bottom layout to the bottom edge of the root, above its margin.
                    ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).layoutBottom.setY((float) (((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).getRoot().getHeight() - ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).layoutBottom.getHeight() - layoutParams.bottomMargin));
                    tryKeyboardFragment.setKeyboardHeight(0);
                    return;
                }
                return;
            }
            case 1: {
                TryKeyboardFragment tryKeyboardFragment = this.fragment;
                Context context = tryKeyboardFragment.getContext();
                View view = ((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).inputView;
                if (view != null) {
                    // The cast expects the fragment's Hilt context wrapper. Any other context type
                    // throws ClassCastException here.
                    view.post(new aa(tryKeyboardFragment, 3, view, (ViewComponentManager.FragmentContextWrapper) context));
                    return;
                }
                return;
            }
            case 2: {
                TryKeyboardFragment tryKeyboardFragment = this.fragment;
                // getHeight is 0 until the preview has been laid out, so this reads a useful
                // height only after layout.
                tryKeyboardFragment.setKeyboardHeight(((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).keyboardPreview.getRoot().getHeight());
                return;
            }
            default: {
                TryKeyboardFragment tryKeyboardFragment = this.fragment;
                // This does the same as mode 2, for every mode number other than 0 to 2.
                tryKeyboardFragment.setKeyboardHeight(((FragmentTryKeyboardBinding) tryKeyboardFragment.binding).keyboardPreview.getRoot().getHeight());
                return;
            }
        }
    }
}

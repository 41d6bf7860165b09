/*
 * Handles taps on a view with a single-click and double-click listener. A single tap opens the
 * data privacy dialog, and a double tap does nothing.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import android.view.View;

import com.telrotro.fonts.util.DoubleClickListener;

class TryKeyboardFragment$4 extends DoubleClickListener {
    public final TryKeyboardFragment fragment;

    public TryKeyboardFragment$4(TryKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        this.fragment.showDataPrivacyDialog();
    }

    @Override
    public void onDoubleClick(View view) {
    }
}

/*
 * Watches the input text and enables the apply button only while there is text. For example,
 * typing one character gives alpha 1.0 and makes the button clickable, and deleting it back to
 * empty gives alpha 0.3 and not clickable.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrotro.fonts.databinding.FragmentTryKeyboardBinding;

class TryKeyboardFragment$3 implements TextWatcher {
    public final TryKeyboardFragment fragment;

    public TryKeyboardFragment$3(TryKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the length matters, so text made of spaces alone still counts as input.
        if (editable.length() > 0) {
            ((FragmentTryKeyboardBinding) this.fragment.binding).btnApply.setAlpha(1.0f);
            ((FragmentTryKeyboardBinding) this.fragment.binding).btnApply.setClickable(true);
            return;
        }
        ((FragmentTryKeyboardBinding) this.fragment.binding).btnApply.setAlpha(0.3f);
        ((FragmentTryKeyboardBinding) this.fragment.binding).btnApply.setClickable(false);
    }
}

/*
 * Text watcher for name input that reacts only in onTextChanged, and only when the text is longer
 * than 20 characters. The before and after callbacks are empty.
 */
package com.telrotro.fonts.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class NameLengthWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int currentStart, int currentCount, int nextCount) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (sequence.length() > 20) {
            new StringBuilder().append((Object) sequence.subSequence(0, 20)).append("");
            int i = DialogRename.DEFAULT_VALUE;
            throw null;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

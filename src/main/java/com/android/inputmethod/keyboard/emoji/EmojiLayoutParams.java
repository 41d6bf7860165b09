package com.android.inputmethod.keyboard.emoji;

import android.content.res.Resources;

import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.utils.ResourceUtils;

/** The size of the panels that take the keyboard's place: as high as the keyboard's four rows. */
public final class EmojiLayoutParams {
    private static final int KEYBOARD_ROWS = 4;

    public final int mEmojiKeyboardHeight;

    public EmojiLayoutParams(Resources res) {
        mEmojiKeyboardHeight = ResourceUtils.getKeyboardHeight(res, KEYBOARD_ROWS,
                Settings.getInstance().getCurrent().mKeyboardHeightScale);
    }
}

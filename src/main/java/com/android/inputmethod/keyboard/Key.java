package com.android.inputmethod.keyboard;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.android.inputmethod.keyboard.internal.KeyDrawParams;
import com.android.inputmethod.keyboard.internal.KeyboardIconsSet;
import com.android.inputmethod.latinh.common.Constants;

/** One key: its code, label, more keys, hint (drawn small in its corner) and place on the keyboard (pixels). */
public class Key {
    private final int mCode;
    private final String mLabel;
    private final String[] mMoreKeys;
    private final String mHintLabel;
    private final int mX;
    private final int mY;
    private final int mWidth;
    private final int mHeight;
    private final Rect mHitBox;

    public Key(int code, String label, String[] moreKeys, int x, int y, int width, int height) {
        this(code, label, moreKeys, null, x, y, width, height);
    }

    public Key(int code, String label, String[] moreKeys, String hintLabel, int x, int y, int width, int height) {
        mCode = code;
        mLabel = label;
        mMoreKeys = moreKeys;
        mHintLabel = hintLabel;
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mHitBox = new Rect(x, y, x + width, y + height);
    }

    public int getCode() {
        return mCode;
    }

    public String getLabel() {
        return mLabel;
    }

    public String[] getMoreKeys() {
        return mMoreKeys;
    }

    /** The special character shown in the key's corner, or null. */
    public String getHintLabel() {
        return mHintLabel;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getDrawX() {
        return mX;
    }

    public int getDrawWidth() {
        return mWidth;
    }

    /** A function key (shift, delete, switch, enter, ...) rather than a character. */
    public boolean isFunctional() {
        return mCode < 0 || mCode == Constants.CODE_ENTER;
    }

    public boolean isOnKey(int x, int y) {
        return mHitBox.contains(x, y);
    }

    /** The core's layouts label every key with text: no key has an icon (id 0). */
    public int getIconId() {
        return 0;
    }

    public Drawable getPreviewIcon(KeyboardIconsSet iconsSet) {
        return null;
    }

    public float selectPreviewTextSize(KeyDrawParams params) {
        return params.mPreviewTextSize;
    }

    public Typeface selectPreviewTypeface(KeyDrawParams params) {
        return params.mTypeface;
    }

    public String getPreviewLabel() {
        return mLabel;
    }
}

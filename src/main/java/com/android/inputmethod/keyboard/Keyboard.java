package com.android.inputmethod.keyboard;

import java.util.List;

/** A laid-out keyboard: its element (letters, shifted, symbols, numbers), size and keys. */
public class Keyboard {
    public final int mElementId;
    public final int mOccupiedWidth;
    public final int mOccupiedHeight;
    private final List<Key> mKeys;

    public Keyboard(int elementId, List<Key> keys, int width, int height) {
        mElementId = elementId;
        mKeys = keys;
        mOccupiedWidth = width;
        mOccupiedHeight = height;
    }

    public List<Key> getSortedKeys() {
        return mKeys;
    }

    /** The key under x, y, or null. */
    public Key getKey(int x, int y) {
        for (Key key : mKeys) {
            if (key.isOnKey(x, y)) {
                return key;
            }
        }
        return null;
    }

    public Key getKey(int code) {
        for (Key key : mKeys) {
            if (key.getCode() == code) {
                return key;
            }
        }
        return null;
    }
}

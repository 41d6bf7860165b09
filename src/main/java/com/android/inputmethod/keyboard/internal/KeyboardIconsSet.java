package com.android.inputmethod.keyboard.internal;

/** The icons of the keyboard's keys; the core's layouts label every key with text, so it holds none yet. */
public final class KeyboardIconsSet {
}

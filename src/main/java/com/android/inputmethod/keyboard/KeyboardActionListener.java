package com.android.inputmethod.keyboard;

/** What the keyboard views report: a key pressed, a code entered, a key released. */
public interface KeyboardActionListener {
    KeyboardActionListener EMPTY_LISTENER = new Adapter();

    /** Called when a key is touched, before its code is entered; repeatCount counts key repeats. */
    void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int primaryCode, boolean withSliding);

    /** A key's code; x and y are the touch point on the keyboard, or -1 when not from a touch. */
    void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);

    class Adapter implements KeyboardActionListener {
        @Override
        public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {
        }

        @Override
        public void onReleaseKey(int primaryCode, boolean withSliding) {
        }

        @Override
        public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        }
    }
}

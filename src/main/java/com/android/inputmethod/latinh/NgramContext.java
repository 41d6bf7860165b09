package com.android.inputmethod.latinh;

/** The words before the one being typed, the nearest first. */
public final class NgramContext {
    public static final NgramContext EMPTY_PREV_WORDS_INFO = new NgramContext();

    private final CharSequence[] mPrevWords;

    public NgramContext(CharSequence... prevWords) {
        mPrevWords = prevWords;
    }

    /** The n-th word back (1 = the word just before); null when there is none. */
    public CharSequence getNthPrevWord(int n) {
        return n >= 1 && n <= mPrevWords.length ? mPrevWords[n - 1] : null;
    }
}

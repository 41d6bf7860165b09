package com.android.inputmethod.latinh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The words the strip offers for the word being typed (or after the last one), best first. */
public class SuggestedWords {
    private static final SuggestedWords EMPTY = new SuggestedWords(Collections.emptyList(), "");

    private final List<SuggestedWordInfo> mSuggestedWordInfoList;
    /** The word they were found for; empty for predictions after a committed word. */
    public final String mTypedWord;

    public SuggestedWords(List<SuggestedWordInfo> suggestedWordInfoList, String typedWord) {
        mSuggestedWordInfoList = new ArrayList<>(suggestedWordInfoList);
        mTypedWord = typedWord;
    }

    public static SuggestedWords getEmptyInstance() {
        return EMPTY;
    }

    public int size() {
        return mSuggestedWordInfoList.size();
    }

    public boolean isEmpty() {
        return mSuggestedWordInfoList.isEmpty();
    }

    public SuggestedWordInfo getInfo(int index) {
        return mSuggestedWordInfoList.get(index);
    }

    public String getWord(int index) {
        return mSuggestedWordInfoList.get(index).mWord;
    }

    /** One suggestion: the word (or phrase), its score, its kind and the dictionary it came from. */
    public static final class SuggestedWordInfo {
        public static final int KIND_TYPED = 0;
        public static final int KIND_CORRECTION = 1;
        public static final int KIND_COMPLETION = 2;
        public static final int KIND_PREDICTION = 8;

        public final String mWord;
        public final String mPrevWordsContext;
        public final int mScore;
        public final int mKindAndFlags;
        public final Dictionary mSourceDict;
        public final int mIndexOfTouchPointOfSecondWord;
        public final int mAutoCommitFirstWordConfidence;

        public SuggestedWordInfo(String word, String prevWordsContext, int score, int kindAndFlags,
                Dictionary sourceDict, int indexOfTouchPointOfSecondWord, int autoCommitFirstWordConfidence) {
            mWord = word;
            mPrevWordsContext = prevWordsContext;
            mScore = score;
            mKindAndFlags = kindAndFlags;
            mSourceDict = sourceDict;
            mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
            mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
        }

        @Override
        public String toString() {
            return mWord;
        }
    }
}

package com.android.inputmethod.latinh;

import com.android.inputmethod.latinh.SuggestedWords.SuggestedWordInfo;

import java.util.ArrayList;
import java.util.Locale;

/** A source of words for one locale. */
public abstract class Dictionary {
    public static final String TYPE_MAIN = "main";
    public static final String TYPE_HARDCODED = "hardcoded";

    /** The source named on suggestions that the keyboard's own rules make (phrases, joined words). */
    public static final Dictionary DICTIONARY_HARDCODED = new Dictionary(TYPE_HARDCODED, null) {
        @Override
        public ArrayList<SuggestedWordInfo> getSuggestions(String typedWord, NgramContext ngramContext) {
            return new ArrayList<>();
        }
    };

    public final String mDictType;
    public final Locale mLocale;

    protected Dictionary(String dictType, Locale locale) {
        mDictType = dictType;
        mLocale = locale;
    }

    /** The words that begin with the typed word, best first. */
    public abstract ArrayList<SuggestedWordInfo> getSuggestions(String typedWord, NgramContext ngramContext);

    public void close() {
    }
}

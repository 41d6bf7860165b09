package com.android.inputmethod.latinh;

import android.content.Context;

import com.android.inputmethod.latinh.SuggestedWords.SuggestedWordInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Finds the suggestions for the word being typed in the main dictionary of the keyboard's language. */
public final class Suggest {
    private Dictionary mMainDictionary;
    private Locale mLocale;

    /** Opens the main dictionary of this locale, when it changed; none when no dictionary exists. */
    public void resetMainDictionary(Context context, Locale locale) {
        if (locale.equals(mLocale)) {
            return;
        }
        mLocale = locale;
        mMainDictionary = null;
        List<File> files = BinaryDictionaryGetter.getDictionaryFiles(locale, context);
        if (!files.isEmpty()) {
            try {
                mMainDictionary = new BinaryDictionary(files.get(0).getPath(), locale, Dictionary.TYPE_MAIN);
            } catch (IOException e) {
                mMainDictionary = null;
            }
        }
    }

    public SuggestedWords getSuggestedWords(String typedWord, NgramContext ngramContext) {
        if (mMainDictionary == null || typedWord.isEmpty()) {
            return SuggestedWords.getEmptyInstance();
        }
        ArrayList<SuggestedWordInfo> suggestions = mMainDictionary.getSuggestions(typedWord, ngramContext);
        return new SuggestedWords(suggestions, typedWord);
    }
}

package com.android.inputmethod.latinh;

import android.content.Context;

import com.android.inputmethod.latinh.SuggestedWords.SuggestedWordInfo;
import com.android.inputmethod.latinh.vietnamese.suggestions.VietnameseMainDictionaryBuilder;
import com.android.inputmethod.latinh.vietnamese.suggestions.VietnamesePhraseSuggestions;
import com.android.inputmethod.latinh.vietnamese.suggestions.VietnameseSuggestionAssets;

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
        // Vietnamese has its dictionary made from the app's Vietnamese words.
        VietnameseMainDictionaryBuilder.buildIfNeeded(context, locale);
        List<File> files = BinaryDictionaryGetter.getDictionaryFiles(locale, context);
        if (!files.isEmpty()) {
            try {
                mMainDictionary = new BinaryDictionary(files.get(0).getPath(), locale, Dictionary.TYPE_MAIN);
            } catch (IOException e) {
                mMainDictionary = null;
            }
        }
    }

    /** The words for the typed word; with none typed, in Vietnamese, the phrases that follow the word before. */
    public SuggestedWords getSuggestedWords(String typedWord, NgramContext ngramContext) {
        boolean vietnamese = VietnameseMainDictionaryBuilder.shouldHandleLocale(mLocale);
        if (!vietnamese && (mMainDictionary == null || typedWord.isEmpty())) {
            return SuggestedWords.getEmptyInstance();
        }
        ArrayList<SuggestedWordInfo> suggestions = mMainDictionary == null || typedWord.isEmpty()
                ? new ArrayList<>() : mMainDictionary.getSuggestions(typedWord, ngramContext);
        if (vietnamese && typedWord.isEmpty()) {
            VietnamesePhraseSuggestions.getInstance().addPredictions(ngramContext, suggestions);
        } else if (vietnamese) {
            VietnameseSuggestionAssets.filterSuggestionsByTypedPrefix(typedWord, suggestions);
            VietnameseSuggestionAssets.getInstance().prioritizeSuggestions(typedWord, suggestions);
            VietnamesePhraseSuggestions.getInstance().prioritizeSuggestions(typedWord, suggestions);
            VietnamesePhraseSuggestions.getInstance().prioritizeContinuationSuggestions(typedWord, ngramContext,
                    suggestions);
        }
        return new SuggestedWords(suggestions, typedWord);
    }
}

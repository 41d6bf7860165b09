/*
 * Adapts VietnamesePhraseSuggestions.comparePhraseEntries to the raw Comparator interface by
 * casting both arguments to PhraseEntry before delegating.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import java.util.Comparator;

public final class PhraseEntryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return VietnamesePhraseSuggestions.comparePhraseEntries((VietnamesePhraseSuggestions.PhraseEntry) obj, (VietnamesePhraseSuggestions.PhraseEntry) obj2);
    }
}

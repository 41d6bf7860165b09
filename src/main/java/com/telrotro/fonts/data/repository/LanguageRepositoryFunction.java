/*
 * Adapts one LanguageRepository to RxJava's one-argument Function and two-argument BiFunction, so
 * the same object can be handed to operators of either shape. The one-argument apply picks its
 * step by mode, while the two-argument apply always merges two lists and ignores mode.
 */
package com.telrotro.fonts.data.repository;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class LanguageRepositoryFunction implements Function, BiFunction {
    /**
     * Fixed at construction: 0 selects mapLanguageList, and any other value, negatives included,
     * selects insertLanguage.
     */
    public final int mode;
    public final LanguageRepository repository;

    public LanguageRepositoryFunction(LanguageRepository languageRepository, int i) {
        this.mode = i;
        this.repository = languageRepository;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be an ArrayList; any other type fails with ClassCastException
                // before the repository is reached.
                return LanguageRepository.mapLanguageList(this.repository, (ArrayList) obj);
            default:
                return this.repository.insertLanguage((ArrayList) obj);
        }
    }

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        return LanguageRepository.mergeLanguageLists(this.repository, (List) obj, (ArrayList) obj2);
    }
}

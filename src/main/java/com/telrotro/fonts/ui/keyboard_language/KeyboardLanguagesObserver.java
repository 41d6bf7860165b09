/*
 * Bridges an RxJava Single of language lists into KeyboardLanguageViewModel. The subscription
 * joins the model's compositeDisposable, a success publishes the list, and an error is only
 * logged.
 */
package com.telrotro.fonts.ui.keyboard_language;

import com.telrotro.fonts.common.models.LanguageEntity;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * Hands the loaded keyboard languages to the view model; its subscription ends with the model.
 */
public final class KeyboardLanguagesObserver implements SingleObserver<ArrayList<LanguageEntity>> {
    public final KeyboardLanguageViewModel viewModel;

    public KeyboardLanguagesObserver(KeyboardLanguageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(ArrayList<LanguageEntity> languages) {
        // LiveData.setValue must run on the main thread, so the Single has to deliver its result
        // there.
        viewModel.languages.setValue(languages);
    }

    @Override
    public void onError(Throwable e) {
        // After an error, languages keeps its previous value, so observers receive nothing new.
        Timber.e(e);
    }
}

/*
 * Links an RxJava Single to AppLanguageViewModel. Its subscription is added to the view model's
 * compositeDisposable, a success value is published to selectedLanguage, and an error is only
 * logged at debug level with Timber.
 */
package com.telrotro.fonts.ui.applanguage;

import com.telrotro.fonts.common.models.LanguageApp;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

class LanguageAppObserver implements SingleObserver<Object> {
    public final AppLanguageViewModel viewModel;

    public LanguageAppObserver(AppLanguageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        // The success value must be a LanguageApp; any other type makes this cast throw.
        LanguageApp language = (LanguageApp) o;
        // postValue lets this run off the main thread, and observers receive the value on the main
        // thread.
        viewModel.selectedLanguage.postValue(language);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Timber.d("alexB: " + e);
    }
}

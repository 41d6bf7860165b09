/*
 * Turns a Completable save into a Boolean on the view model's saveResult: true on completion,
 * false on error, with the stack trace printed. The subscription is added to compositeDisposable
 * so it is disposed along with the view model's other work.
 */
package com.telrotro.fonts.ui.main.customtheme;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

class CustomThemeCompletableObserver implements CompletableObserver {

    public final CustomThemeViewModel viewModel;

    public CustomThemeCompletableObserver(CustomThemeViewModel customThemeViewModel) {
        viewModel = customThemeViewModel;
    }

    @Override
    public void onComplete() {
        viewModel.saveResult.postValue(true);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        viewModel.saveResult.postValue(false);
        e.printStackTrace();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        viewModel.compositeDisposable.add(d);
    }
}

/*
 * Passes the path from a finished background save to changeBackground. The subscription joins
 * compositeDisposable, so disposing that drops any pending result, and failures are only logged.
 */
package com.telrotro.fonts.ui.main;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * Hands the saved background's path to the custom-theme screen.
 */
public final class SavedBackgroundObserver implements SingleObserver<String> {
    public final MainViewModel viewModel;

    public SavedBackgroundObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(String path) {
        // postValue lets this run on a worker thread.
        viewModel.changeBackground.postValue(path);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }
}

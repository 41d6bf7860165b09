/*
 * Receives the sampled theme list from the io-thread task and publishes it to the view model's
 * themes LiveData. The fragment's mode-2 SuggestObserver is watching that LiveData.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import com.telrotro.fonts.data.model.ThumbKeyboard;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

class SuggestedThemesObserver implements SingleObserver<List<ThumbKeyboard>> {
    public final TryKeyboardViewModel viewModel;

    public SuggestedThemesObserver(TryKeyboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // The subscription is added to the view model's composite, so disposing that composite
        // also disposes an unfinished sample.
        this.viewModel.compositeDisposable.add(disposable);
    }

    @Override
    public void onSuccess(@NonNull List<ThumbKeyboard> list) {
        // postValue hands the value to the main thread, since this callback runs on an io thread.
        this.viewModel.themes.postValue(list);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // The error is only logged, and the previous themes stay in place.
        Timber.e(throwable);
    }
}

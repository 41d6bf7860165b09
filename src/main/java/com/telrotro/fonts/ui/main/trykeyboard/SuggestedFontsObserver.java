/*
 * Receives the sampled font list from the io-thread task and publishes it to the view model's
 * fonts LiveData. The fragment's mode-3 SuggestObserver is watching that LiveData.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import com.telrotro.fonts.data.model.ItemFont;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

class SuggestedFontsObserver implements SingleObserver<List<ItemFont>>{
    public final TryKeyboardViewModel viewModel;

    public SuggestedFontsObserver(TryKeyboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // The subscription goes into the view model's composite, so disposing that composite also
        // disposes any pending sample.
        this.viewModel.compositeDisposable.add(disposable);
    }

    @Override
    public void onSuccess(@NonNull List<ItemFont> list) {
        // postValue is used because this runs off the main thread.
        this.viewModel.fonts.postValue(list);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // On failure the error is only logged, and the fonts LiveData keeps its previous value.
        Timber.e(throwable);
    }
}

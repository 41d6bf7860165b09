/*
 * Feeds a colour-list Single into KeyViewModel.colorFonts. The subscription is registered in the
 * view model's compositeDisposable, so it is disposed together with the view model's other work.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import com.telrotro.fonts.common.models.ColorText;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

/**
 * Delivers font colours to colorFonts. On failure only the stack trace is printed, and observers
 * receive nothing.
 */
class FontColorsObserver implements SingleObserver<ArrayList<ColorText>> {
    public final KeyViewModel viewModel;

    public FontColorsObserver(KeyViewModel keyViewModel) {
        this.viewModel = keyViewModel;
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onSubscribe(@NonNull Disposable d) {
        // Without this, disposing compositeDisposable would not stop a late result from posting.
        this.viewModel.compositeDisposable.add(d);
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onSuccess(@NonNull ArrayList<ColorText> pops) {
        // postValue moves delivery to the main thread. If several lists arrive before delivery,
        // only the last is kept.
        this.viewModel.colorFonts.postValue(pops);
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }
}

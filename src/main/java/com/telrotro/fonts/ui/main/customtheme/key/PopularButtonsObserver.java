/*
 * Receives the result of KeyViewModel's local popular button load. On subscribe, the subscription
 * is added to the view model's compositeDisposable. A successful list is posted unchanged to
 * popularButtons for the fragment's observer. An error is only logged and printed, so
 * popularButtons gets no new value.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import com.telrotro.fonts.common.models.PopularButton;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

class PopularButtonsObserver implements SingleObserver<ArrayList<PopularButton>> {
    public final KeyViewModel viewModel;

    public PopularButtonsObserver(KeyViewModel keyViewModel) {
        this.viewModel = keyViewModel;
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onSubscribe(@NonNull Disposable d) {
        this.viewModel.compositeDisposable.add(d);
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onSuccess(@NonNull ArrayList<PopularButton> list) {
        this.viewModel.popularButtons.postValue(list);
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onError(@NonNull Throwable e) {
        Timber.d("getListPopularButtonLocal: " + e);
        e.printStackTrace();
    }
}

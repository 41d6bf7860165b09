/*
 * ViewModel base holding one CompositeDisposable for RxJava subscriptions. onCleared clears it,
 * disposing every added subscription.
 */
package com.telrotro.fonts.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseViewModel  extends ViewModel {
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }
}

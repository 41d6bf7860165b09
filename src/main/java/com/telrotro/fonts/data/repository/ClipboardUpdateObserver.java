/*
 * Observer for clipboard updates that ignores subscription and success and only logs a failure at
 * error level through Timber.
 */
package com.telrotro.fonts.data.repository;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

class ClipboardUpdateObserver implements CompletableObserver {
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        Timber.e(e);
    }
}

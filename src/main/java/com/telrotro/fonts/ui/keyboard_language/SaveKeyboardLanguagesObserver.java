package com.telrotro.fonts.ui.keyboard_language;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * The end of saving the keyboard languages: a failure is logged, and the stored list stays.
 */
public final class SaveKeyboardLanguagesObserver implements CompletableObserver {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }
}

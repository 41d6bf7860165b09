/*
 * Receives the result of one clipboard delete and logs it at debug level through Timber: the
 * deleted item's content on success, the throwable on failure.
 */
package com.telrotro.fonts.data.repository;

import com.telrotro.fonts.data.model.Clipboard;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

class ClipboardDeleteObserver implements CompletableObserver {
    public final Clipboard clipboard;

    public ClipboardDeleteObserver(Clipboard clipboard) {
        this.clipboard = clipboard;
    }

    /**
     * The Disposable is dropped, so the delete cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onComplete() {
        Timber.d("devlog clipboard: " + clipboard.getContent());
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Timber.d("devlog: " + e);
    }
}

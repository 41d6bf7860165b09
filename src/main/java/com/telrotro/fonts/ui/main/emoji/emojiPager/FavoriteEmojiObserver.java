/*
 * A completable observer that holds no state of its own. Its error path only logs through Timber,
 * so a failure never reaches the caller or any LiveData.
 */
package com.telrotro.fonts.ui.main.emoji.emojiPager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

class FavoriteEmojiObserver implements CompletableObserver {
    @Override
    public final void onComplete() {
        throw null;
    }

    @Override
    public final void onError(@NonNull Throwable throwable) {
        // Errors are handed to Timber and not rethrown.
        Timber.e(throwable);
    }

    @Override
    public final void onSubscribe(@NonNull Disposable disposable) {
        throw null;
    }
}

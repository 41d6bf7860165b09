/*
 * Observes the completion of a favourite update. On subscribe it adds the disposable to the view
 * model's compositeDisposable alongside its other subscriptions. On success it sets the Hawk flag
 * KEY_RELOAD_DATA_EMOJI_FAVORITE to true, and on error it only logs through Timber.
 */
package com.telrotro.fonts.ui.main.emoji.emojiPager;

import com.orhanobut.hawk.Hawk;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

class FavoriteEmojiSavedObserver implements CompletableObserver {
    public final EmojiPagerViewModel viewModel;

    public FavoriteEmojiSavedObserver(EmojiPagerViewModel emojiPagerViewModel) {
        this.viewModel = emojiPagerViewModel;
    }

    @Override
    public final void onComplete() {
        Hawk.put("KEY_RELOAD_DATA_EMOJI_FAVORITE", true);
    }

    @Override
    public final void onError(@NonNull Throwable throwable) {
        Timber.e(throwable);
    }

    @Override
    public final void onSubscribe(@NonNull Disposable disposable) {
        this.viewModel.compositeDisposable.add(disposable);
    }
}

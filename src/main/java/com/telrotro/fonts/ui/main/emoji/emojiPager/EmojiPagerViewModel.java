package com.telrotro.fonts.ui.main.emoji.emojiPager;

import android.content.Context;

import com.telrotro.fonts.common.LiveEvent;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import timber.log.Timber;

import javax.inject.Inject;

/**
 * Exposes updateEvent carrying Boolean values; nothing posts to it. Copies and favourites go
 * through the emoji repository.
 */
@HiltViewModel
public class EmojiPagerViewModel extends BaseViewModel {
    public final LiveEvent<Boolean> updateEvent = new LiveEvent<>();
    /** Posts true once an emoji has been copied to the clipboard. */
    public final LiveEvent<Boolean> resultCopyEmojiLiveEvent = new LiveEvent<>();

    @Inject
    public EmojiPagerViewModel() {

    }

    public void copyEmojiToClipboard(Context context, String emoji) {
        compositeDisposable.add(RepositoryProvider.getEntryPoint().getEmojiRepository().copyEmojiToClipboard(context, emoji)
                .subscribe(() -> resultCopyEmojiLiveEvent.postValue(true), Timber::e));
    }

    public void updateFavorite(EmojiIcon emoji) {
        RepositoryProvider.getEntryPoint().getEmojiRepository().updateFavorite(emoji).subscribe(new FavoriteEmojiSavedObserver(this));
    }
}

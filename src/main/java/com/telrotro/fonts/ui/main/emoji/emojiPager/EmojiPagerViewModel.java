package com.telrotro.fonts.ui.main.emoji.emojiPager;

import com.telrotro.fonts.common.LiveEvent;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * Exposes updateEvent carrying Boolean values. Nothing in this class posts to it.
 */
@HiltViewModel
public class EmojiPagerViewModel extends BaseViewModel {
    public final LiveEvent<Boolean> updateEvent = new LiveEvent<>();

    @Inject
    public EmojiPagerViewModel() {

    }
}

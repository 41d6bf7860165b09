/*
 * Injectable view model with an empty @Inject constructor and nothing beyond what BaseViewModel
 * supplies.
 */
package com.telrotro.fonts.ui.main.emoji;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class EmojiViewModel extends BaseViewModel {
    @Inject
    public EmojiViewModel() {
    }
}

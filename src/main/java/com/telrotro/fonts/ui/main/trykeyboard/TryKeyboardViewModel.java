package com.telrotro.fonts.ui.main.trykeyboard;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the font and theme suggestion lists the fragment observes; SuggestedFontsObserver and SuggestedThemesObserver
 * fill them with postValue.
 */
@HiltViewModel
public class TryKeyboardViewModel extends BaseViewModel
{
    public final MutableLiveData<List<ItemFont>> fonts = new MutableLiveData<>();
    public final MutableLiveData<List<ThumbKeyboard>> themes = new MutableLiveData<>();

    @Inject
    public TryKeyboardViewModel(){
    }
}

/*
 * Hilt-injected view model with one LiveData of language entities. KeyboardLanguagesObserver fills
 * it and adds its subscription to the inherited compositeDisposable.
 */
package com.telrotro.fonts.ui.keyboard_language;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.ui.base.BaseViewModel;

import java.util.ArrayList;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * Holds the keyboard languages that KeyboardLanguageActivity lists and toggles.
 */
@HiltViewModel
public class KeyboardLanguageViewModel extends BaseViewModel {
    /**
     * Stays without a value until a load succeeds. Each success replaces the whole list rather
     * than merging into it.
     */
    public final MutableLiveData<ArrayList<LanguageEntity>> languages = new MutableLiveData<>();

    @Inject
    public KeyboardLanguageViewModel() {
    }
}

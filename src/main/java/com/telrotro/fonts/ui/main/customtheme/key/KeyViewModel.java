/*
 * View model for KeyFragment that holds two LiveData lists, popularButtons and colorFonts, which
 * the fragment's loads fill through observers such as PopularButtonsObserver. Hilt supplies
 * dataLocal, the source both loads call, through the injected constructor.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.common.models.PopularButton;
import com.telrotro.fonts.data.repository.LoadDataLocal;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

@HiltViewModel
public class KeyViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<PopularButton>> popularButtons = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ColorText>> colorFonts = new MutableLiveData<>();
    public final LoadDataLocal dataLocal;

    @Inject
    public KeyViewModel(LoadDataLocal dataLocal) {
        this.dataLocal = dataLocal;
    }
}

/*
 * View model that holds the effect list for EffectFragment. LocalEffectsObserver fills effects
 * after the localLoader load, and Hilt supplies localLoader through the injected constructor.
 */
package com.telrotro.fonts.ui.main.customtheme.effect;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.common.models.EffectPopup;
import com.telrotro.fonts.data.repository.LoadDataLocal;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

@HiltViewModel
public class EffectViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<EffectPopup>> effects = new MutableLiveData<>();
    public final LoadDataLocal localLoader;

    @Inject
    public EffectViewModel(LoadDataLocal localLoader) {
        this.localLoader = localLoader;
    }
}

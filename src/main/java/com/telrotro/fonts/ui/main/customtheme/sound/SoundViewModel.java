/*
 * Hilt-injected view model that holds the local data repository and the LiveData carrying the
 * loaded sound-effect list from the loader to the sound fragment.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.common.models.SoundEffect;
import com.telrotro.fonts.data.repository.LoadDataLocal;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

@HiltViewModel
public class SoundViewModel extends BaseViewModel {
    public final LoadDataLocal repository;
    /**
     * Filled by SoundEffectsObserver with "none" first; because it is set with postValue, the
     * loader may deliver from any thread.
     */
    public final MutableLiveData<ArrayList<SoundEffect>> soundEffects = new MutableLiveData<>();

    @Inject
    public SoundViewModel(LoadDataLocal loadDataLocal) {
        this.repository = loadDataLocal;
    }
}

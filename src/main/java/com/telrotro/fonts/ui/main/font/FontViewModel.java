/*
 * Holds the screen's pending-action code (1 ad event, 2 open detail, -1 handled) and the ad flag
 * that triggers the detail dialog.
 */
package com.telrotro.fonts.ui.main.font;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class FontViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> actionState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adEvent = new MutableLiveData<>();

    @Inject
    public FontViewModel() {
    }
}

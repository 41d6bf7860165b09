/*
 * Hilt view model for the settings screen, with an injectable no-argument constructor and no state
 * beyond BaseViewModel.
 */
package com.telrotro.fonts.ui.main.setting;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class SettingViewModel extends BaseViewModel {

    @Inject
    public SettingViewModel() {
        super();
    }
}

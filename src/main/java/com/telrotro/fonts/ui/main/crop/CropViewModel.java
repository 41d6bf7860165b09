/*
 * Hilt view model for the crop screen, with an injectable no-argument constructor and no state of
 * its own.
 */
package com.telrotro.fonts.ui.main.crop;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class CropViewModel extends BaseViewModel {

    @Inject
    public CropViewModel() {
    }

}

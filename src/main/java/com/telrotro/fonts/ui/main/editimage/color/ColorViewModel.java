/*
 * Empty Hilt view model giving both color fragments their typed view model; it holds no state of
 * its own.
 */
package com.telrotro.fonts.ui.main.editimage.color;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class ColorViewModel extends BaseViewModel {

    @Inject
    public ColorViewModel() {
        super();
    }
}

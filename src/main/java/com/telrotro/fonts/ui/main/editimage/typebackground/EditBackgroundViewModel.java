/*
 * Declares an empty Hilt-injectable view model that adds no state to BaseViewModel.
 */
package com.telrotro.fonts.ui.main.editimage.typebackground;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class EditBackgroundViewModel extends BaseViewModel {

    @Inject
    public EditBackgroundViewModel() {
    }
}

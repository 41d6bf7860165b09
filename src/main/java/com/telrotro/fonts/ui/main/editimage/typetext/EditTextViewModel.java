/*
 * A Hilt view model that gives EditTextFragment its view-model type and adds nothing to
 * BaseViewModel.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class EditTextViewModel extends BaseViewModel {
    @Inject
    public EditTextViewModel() {
    }
}

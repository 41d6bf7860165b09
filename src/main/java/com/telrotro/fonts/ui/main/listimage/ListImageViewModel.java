/*
 * Hilt view model for the image list; it adds nothing to BaseViewModel.
 */
package com.telrotro.fonts.ui.main.listimage;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ListImageViewModel extends BaseViewModel {
}

/*
 * Injectable view model for this screen that adds nothing to BaseViewModel; the fragment works
 * through mainViewModel instead.
 */
package com.telrotro.fonts.ui.main.showmorefonts;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class ShowMoreFontsViewModel extends BaseViewModel {
    @Inject
    public ShowMoreFontsViewModel(){}
}

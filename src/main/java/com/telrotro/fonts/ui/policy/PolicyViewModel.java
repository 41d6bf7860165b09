/*
 * Hilt-injected view model for the policy screen that adds nothing to BaseViewModel and takes no
 * constructor arguments.
 */
package com.telrotro.fonts.ui.policy;

import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class PolicyViewModel extends BaseViewModel {

    @Inject
    public PolicyViewModel() {
    }
}

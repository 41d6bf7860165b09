/*
 * Hilt-injectable view model with no members beyond what BaseViewModel provides.
 */
package com.telrotro.fonts.ui.ads

import com.telrotro.fonts.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionViewModel @Inject constructor() : BaseViewModel() {
}

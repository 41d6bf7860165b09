/*
 * Holds the onboarding page list as LiveData, which OnboardActivity fills and observes to feed its
 * pager adapter.
 */
package com.telrotro.fonts.ui.onboard

import androidx.lifecycle.MutableLiveData
import com.telrotro.fonts.data.model.ItemOnboarding
import com.telrotro.fonts.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnBoardViewModel @Inject constructor():BaseViewModel() {
    val items = MutableLiveData<List<ItemOnboarding>>()
}

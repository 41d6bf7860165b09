package com.telrotro.fonts.ui.splash

import androidx.lifecycle.MutableLiveData
import com.telrotro.fonts.data.repository.ClipboardRepository
import com.telrotro.fonts.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the readiness signals that SplashActivity.setupViews observes, and the repository for the
 * one-time clipboard filter.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    val clipboardRepository: ClipboardRepository
) : BaseViewModel() {
    @JvmField
    val actionReady = MutableLiveData<Boolean>()
    @JvmField
    val configReady = MutableLiveData<Boolean>()
    /** Posted when the open type asks for the pro popup; the same stream as configReady. */
    @JvmField
    val showPopup = configReady
    /** Posted when the first open has waited long enough; the same stream as actionReady. */
    @JvmField
    val inAfFirmed = actionReady
}

/*
 * Decoration callback that throws NullPointerException on every call, whatever name it receives.
 */
package com.telrotro.fonts.ui.dialog

import com.google.android.ads.nativetemplates.OnDecorationAds

class LoadAdsNativeDecorationListener : OnDecorationAds {
    override fun onDecoration(nativeName: String?) {
        throw NullPointerException()
    }
}

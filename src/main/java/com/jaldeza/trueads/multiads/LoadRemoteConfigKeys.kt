/*
 * Stores the app version name in Common, then refreshes the Remote Config caches. Long and string
 * keys come from Common's key lists, and booleans come from two fixed keys.
 */
package com.jaldeza.trueads.multiads

import android.app.Application
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.RemoteConfigControl

internal fun loadRemoteConfigKeys(application: Application) {
    Common.appVersion = MultiAdsControl.getVersionName(application)
    RemoteConfigControl.updateLongCache(Common.getRemoteConfigKeys())
    RemoteConfigControl.updateBooleanCache(listOf("pre_show_button_close_native_full", "enable_preload_ads_applovin"))
    RemoteConfigControl.updateStringCache(Common.getAdsConfigKeys())
}

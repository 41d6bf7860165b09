/*
 * One target object serves two callbacks. As an insets listener it re-hides the system bars
 * whenever the navigation bar appears. As a task completion listener it refreshes cached remote
 * config values for the updated keys and then reloads the ad configs.
 */
package com.jaldeza.trueads.common

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate

class RemoteConfigUpdateListener(private val target: Any) : OnCompleteListener<Boolean>, OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Each callback casts the same target differently: WindowInsetsControllerCompat here and
    // ConfigUpdate in onComplete.
    val controller = target as WindowInsetsControllerCompat
    // Hiding is posted to run later instead of during inset dispatch. The insets are returned
    // unchanged.
    if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) view.post(ListImageObserver(controller, 1))
    return insets
  }
  override fun onComplete(task: Task<Boolean>) {
    val configUpdate = target as ConfigUpdate
    Log.d("RemoteConfigControl", "Active  keys updated: " + configUpdate.updatedKeys)
    val updatedKeys = configUpdate.updatedKeys
    // The task's Boolean result is never read. An empty key set skips the cache refresh but still
    // reloads the configs.
    if (!updatedKeys.isEmpty()) {
      val stringLongList = Common.getRemoteConfigKeys().toList().toSet()
      val booleanList = listOf("pre_show_button_close_native_full", "enable_preload_ads_applovin").toSet()
      val stringList = Common.getAdsConfigKeys().toList().toSet()
      for (key in updatedKeys) {
        // A key is classified by the known key lists, or failing that by the field its cached
        // value already holds. For example, an unlisted key cached with a booleanValue refreshes
        // the boolean cache. Keys matching nothing are left alone.
        val value = RemoteConfigControl.valueCache[key]
        // Refresh the cache matching the key's known type, long first, then boolean, then string
        if (stringLongList.contains(key) || value?.longValue != null) {
          RemoteConfigControl.updateLongCache(listOf(key))
        } else if (booleanList.contains(key) || value?.booleanValue != null) {
          RemoteConfigControl.updateBooleanCache(listOf(key))
        } else if (stringList.contains(key) || value?.stringValue != null) {
          RemoteConfigControl.updateStringCache(listOf(key))
        }
      }
    }
    // Runs after all cache refreshes, on every completion.
    RemoteConfigControl.loadAdsConfigs()
  }
}

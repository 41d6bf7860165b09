/*
 * Tracks the app's live activities by class name and logs each lifecycle step.
 * MyFirebaseMessagingService reads the map to find a resumed activity. On stop it saves the
 * window's soft input mode and hides the keyboard. On the next resume it restores that mode after
 * a 100 ms delay. Resuming a Google Mobile Ads AdActivity also posts MessageEvent(1) on the
 * default EventBus.
 */
package com.telrotro.fonts.services

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import com.telrotro.fonts.common.models.evenbus.MessageEvent
import com.google.android.gms.ads.AdActivity

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ActivityCallBack : Application.ActivityLifecycleCallbacks {
     /**
      * Keyed by localClassName, so it holds at most one activity per class. Entries are added on
      * create or start and removed on stop or destroy.
      */
     val activities = HashMap<String, Activity>()

    companion object {
        // Saves the current soft input mode on the decor view and hides the keyboard,
        // or restores the saved mode shortly afterwards.
        @JvmStatic
        fun toggleSoftInputMode(activity: Activity, isApplyShow: Boolean) {
            // Any exception is printed and swallowed, so a window problem never escapes the
            // lifecycle callback.
            try {
                if (isApplyShow) {
                    val window = activity.window
                    val windowSoftInputMode = window.attributes.softInputMode
                    // The mode is stored as a tag on the decor view, so the same window can read
                    // it back on resume.
                    window.decorView.setTag(-123, windowSoftInputMode)
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                } else {
                    val softInputModeTag = activity.window.decorView.getTag(-123)
                    // On a first resume with no earlier stop, the tag is null and nothing is
                    // restored. The tag is never cleared, so each later resume reapplies the mode
                    // saved at the last stop.
                    if (softInputModeTag is Int) {
                        // Handler() uses the calling thread's looper, which is the main thread for
                        // lifecycle callbacks.
                        Handler().postDelayed({
                            activity.window.setSoftInputMode(softInputModeTag)
                        }, 100)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated${activity.localClassName}")

        var keefac = activity.localClassName

        // The first instance of a class wins. If A1 and then A2 of the same class are created, the
        // map keeps A1 until that entry is removed.
        if (!activities.containsKey(keefac)) {
            activities[activity.localClassName] = activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("onActivityDestroyed ${activity.localClassName}")
        // The identity check means destroying a second instance of the same class leaves the
        // tracked one in place.
        if (activities[activity.localClassName] === activity) {
            activities.remove(activity.localClassName)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("onActivityPaused${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed${activity.localClassName}")
        toggleSoftInputMode(activity,false)
        if(activity is AdActivity){
            EventBus.getDefault().post(MessageEvent(1))
        }
    }

    override fun onActivityStarted(activity: Activity) {
        var keefac = activity.localClassName

        if (!activities.containsKey(keefac)) {
            activities[activity.localClassName] = activity
        }

        Timber.d("onActivityStarted${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("onActivityStopped ${activity.localClassName}")
        toggleSoftInputMode(activity, true)
        // Removal is by class name alone, so it drops whatever instance of that class is tracked.
        // A stopped activity re-enters on its next start.
        activities.remove(activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outSate: Bundle) {
    }
}

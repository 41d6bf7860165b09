package com.renmerel.trueads.applovin.open

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.ironsource.sdk.controller.ControllerActivity
import com.unity3d.services.ads.adunit.AdUnitActivity
import logging.AppLogger

class AppOpenApplovin : Application.ActivityLifecycleCallbacks,
    LifecycleEventObserver {

    /**
     * Set when an ad network's activity starts or resumes and cleared when such an activity stops, so
     * it tracks whether a full-screen ad is up.
     */
    var adShowing = false

    // True for the ad networks' full-screen activities, or while an ad is already showing
    fun isAdActivity(activity: Activity): Boolean {
        return activity is AdActivity ||
                activity is ControllerActivity ||
                activity is AdUnitActivity || activity is AudienceNetworkActivity ||
                adShowing
    }

    /**
     * Always returns false.
     */
    fun isExcludedActivity(activity: Activity): Boolean {
        return false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLogger.instance.log("onActivityCreated $activity")
    }

    override fun onActivityStarted(activity: Activity) {
        AppLogger.instance.log("onActivityStarted $activity")

        if (isAdActivity(activity)) {
            adShowing = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (isAdActivity(activity)) {
            adShowing = true
            System.currentTimeMillis()
        }

    }

    override fun onActivityStopped(activity: Activity) {
        // Only the stop of an ad network's own activity clears the flag.
        if (!isExcludedActivity(activity) && (activity is AdActivity ||
                    activity is ControllerActivity ||
                    activity is AdUnitActivity || activity is AudienceNetworkActivity)) {
            adShowing = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        isExcludedActivity(activity)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}

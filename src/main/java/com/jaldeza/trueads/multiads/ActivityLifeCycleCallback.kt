package com.jaldeza.trueads.multiads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.jaldeza.trueads.R
import com.jaldeza.trueads.admob.nativead.NativeAdAdmob
import com.jaldeza.trueads.admob.open.AppOpenAdAdmob
import com.jaldeza.trueads.applovin.nativead.NativeAdApplovin
import com.jaldeza.trueads.applovin.open.AppOpenApplovin
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.internetdetect.networkchecker.NetworkLiveData
import kotlin.math.max
import timber.log.Timber

class ActivityLifeCycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated $activity")
        val map = OverlayManager.pending

        //Overlay
        if (!map.containsKey(activity)) {
            // One overlay per activity instance; a recreated activity is a new key and gets its
            // own dialog.
            val overlayDialog = OverlayDialog(
                activity,
                R.style.DialogFullscreen
            )
            overlayDialog.setActivity(activity)
            map[activity] = overlayDialog
        }

        //Internet observer
        MultiAdsControl.addInternetObserver(activity)

        //AppOpen
        val app = getApplication()
        // Results are unused; the calls only make sure both app-open managers exist before later
        // callbacks query them.
        if (app != null) {
            AppOpenAdAdmob.getInstance(app)
            AppOpenApplovin.getInstance(app)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("onActivityStarted $activity")
        // Without an Application from the stored reference, no app-open state changes.
        val app = getApplication() ?: return

        //AppOpen
        val appOpenAdAdmob = AppOpenAdAdmob.getInstance(app)
        if (appOpenAdAdmob.isCurrentActivity(activity)) {
            appOpenAdAdmob.setShowAdsBack(true)

            //AppOpen - Lifecycle
            if (appOpenAdAdmob.getTypeShowAds() == 2) {
                // Type 2 tracks resumed at start and stop; types 1 and 3 track it at resume and
                // pause.
                appOpenAdAdmob.setResumed(true)
            }
        } else {
            if (appOpenAdAdmob.getTypeShowAds() == 2) {
                appOpenAdAdmob.setResumed(false)
            }
            // The ad's own activity disables further app-open ads while it is visible;
            // onActivityStopped re-enables them.
            if (appOpenAdAdmob.isAdActivity(activity)) appOpenAdAdmob.setAdsDisabled(true)
        }
        val appOpenApplovin = AppOpenApplovin.getInstance(app)
        if (appOpenApplovin.isCurrentActivity(activity)) {
            appOpenApplovin.setShowAdsBack(true)

            //AppOpen - Lifecycle
            if (appOpenApplovin.getTypeShowAds() == 2) {
                appOpenApplovin.setResumed(true)
            }
        } else {
            if (appOpenApplovin.getTypeShowAds() == 2) {
                appOpenApplovin.setResumed(false)
            }
            if (appOpenApplovin.isAdActivity(activity)) appOpenApplovin.setAdsBlocked(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("onActivityResumed $activity")
        val app = getApplication() ?: return

        //AppOpen
        val appOpenAdAdmob = AppOpenAdAdmob.getInstance(app)
        val showRunnable = appOpenAdAdmob.getShowRunnable()
        val handler = appOpenAdAdmob.getHandler()
        if (appOpenAdAdmob.isCurrentActivity(activity)) {
            if (appOpenAdAdmob.getTypeShowAds() == 1) {
                appOpenAdAdmob.setResumed(true)

                //---------Delay open app ads---------
                if (appOpenAdAdmob.isDelayEnabled()) {
                    // Math.abs keeps elapsed time non-negative if the clock moves back. With a
                    // 3000 ms timeout, elapsed 1000 waits 2000 ms, elapsed 2900 waits the 200 ms
                    // floor, and elapsed 3000 or more waits 200 ms.
                    val estimatedTime =
                        Math.abs(System.currentTimeMillis() - appOpenAdAdmob.getCreatedTime())
                    if (estimatedTime >= Common.getAdmobOpenShowTimeout()) {
                        handler.postDelayed(showRunnable, 200)
                    } else {
                        handler.postDelayed(
                            showRunnable,
                            max(Common.getAdmobOpenShowTimeout() - estimatedTime, 200L)
                        )
                    }
                } else {
                    appOpenAdAdmob.showAdsDelay(activity)
                }
            } else if (appOpenAdAdmob.getTypeShowAds() == 3
                && appOpenAdAdmob.canShowOnResume()
            ) {
                //---------Delay open app ads---------
                appOpenAdAdmob.setResumed(true)
                handler.postDelayed(showRunnable, 1000)
                appOpenAdAdmob.showAdsDelay(activity)
            }
        } else {
            if (appOpenAdAdmob.isAdActivity(activity)) {
                appOpenAdAdmob.setAdsDisabled(true)
                // The ad activity's resume is recorded as the last show time.
                appOpenAdAdmob.setLastShowTime(System.currentTimeMillis())
            }
        }

        //AppOpen
        val appOpenApplovin = AppOpenApplovin.getInstance(app)
        val retryRunnable = appOpenApplovin.getRetryRunnable()
        val mainHandler = appOpenApplovin.getMainHandler()

        if (appOpenApplovin.isCurrentActivity(activity)) {
            if (appOpenApplovin.getTypeShowAds() == 1) {
                appOpenApplovin.setResumed(true)
                //---------Delay open app ads---------
                if (appOpenApplovin.isDelayEnabled()) {
                    // Same delay rule as above, measured from getStartTime() against the same
                    // timeout.
                    val estimatedTime =
                        Math.abs(System.currentTimeMillis() - appOpenApplovin.getStartTime())
                    if (estimatedTime >= Common.getAdmobOpenShowTimeout()) {
                        mainHandler.postDelayed(retryRunnable, 200)
                    } else {
                        mainHandler.postDelayed(
                            retryRunnable,
                            max(Common.getAdmobOpenShowTimeout() - estimatedTime, 200L)
                        )
                    }
                } else {
                    appOpenApplovin.showAdsDelay(activity)
                }
            }
        } else {
            if (appOpenApplovin.isAdActivity(activity)) {
                appOpenApplovin.setAdsBlocked(true)
                appOpenApplovin.setLastAdTime(System.currentTimeMillis())
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("onActivityPaused $activity")
        val app = getApplication() ?: return

        //AppOpen
        val appOpenAdAdmob = AppOpenAdAdmob.getInstance(app)
        if (appOpenAdAdmob.isCurrentActivity(activity)) {
            // Cancels a show still pending from onActivityResumed so it cannot fire after the
            // activity leaves the foreground.
            if (appOpenAdAdmob.getTypeShowAds() == 1 || appOpenAdAdmob.getTypeShowAds() == 3) {
                appOpenAdAdmob.getHandler().removeCallbacks(appOpenAdAdmob.getShowRunnable())
                appOpenAdAdmob.setResumed(false)
            }
        }
        val appOpenApplovin = AppOpenApplovin.getInstance(app)
        if (appOpenApplovin.isCurrentActivity(activity)) {
            if (appOpenApplovin.getTypeShowAds() == 1 || appOpenApplovin.getTypeShowAds() == 3) {
                appOpenApplovin.getMainHandler().removeCallbacks(appOpenApplovin.getRetryRunnable())
                appOpenApplovin.setResumed(false)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("onActivityStopped $activity")
        val app = getApplication() ?: return

        //AppOpen
        val appOpenAdAdmob = AppOpenAdAdmob.getInstance(app)
        if (appOpenAdAdmob.isCurrentActivity(activity)) {
            if (appOpenAdAdmob.getTypeShowAds() == 2) {
                appOpenAdAdmob.setResumed(false)
            }
        } else {
            // Re-enables the app-open ads that onActivityStarted disabled when this ad activity
            // appeared.
            if (appOpenAdAdmob.isAdActivity(activity)) {
                //AppOpen
                appOpenAdAdmob.setAdsDisabled(false)
            }
        }

        val appOpenApplovin = AppOpenApplovin.getInstance(app)
        if (appOpenApplovin.isCurrentActivity(activity)) {
            if (appOpenApplovin.getTypeShowAds() == 2) {
                appOpenApplovin.setResumed(false)
            }
        } else {
            if (appOpenApplovin.isAdActivity(activity)) {
                appOpenApplovin.setAdsBlocked(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("onActivityDestroyed $activity")
        val map = OverlayManager.pending
        // Dismiss before removing, so no dialog stays attached to a destroyed activity and the map
        // drops its reference.
        if (map.containsKey(activity)) {
            val overlayDialog = map[activity]
            overlayDialog?.dismissIfShowing()
            map.remove(activity)
        }

        //Remove reference
        val activityId = activity.hashCode()

        //Remove internet observer
        if (MultiAdsControl.lifecycleOwners.containsKey(activityId)) {
            // This map and the ones below are keyed by activity hashCode, so entries must have
            // been stored under the same value to be released here.
            Timber.d("removeInternetObserver hashCode $activityId")
            val ref = MultiAdsControl.lifecycleOwners[activityId]
            // The owner may already be gone; the map entry is removed either way.
            val owner = ref?.get()
            if (owner != null) {
                NetworkLiveData.getInstance().removeObservers(owner)
            }
            MultiAdsControl.lifecycleOwners.remove(activityId)
        }

        //Remove AppOpen
        val app = getApplication()
        if (app != null) {
            //AppOpenAdAdmob
            val appOpenAdAdmob = AppOpenAdAdmob.getInstance(app)
            // Clears the stored activity only if it is this one, so a newer current activity is
            // kept.
            if (appOpenAdAdmob.isCurrentActivity(activity)) {
                appOpenAdAdmob.setCurrentActivity(null)
            }

            //AppOpenApplovin
            val appOpenApplovin = AppOpenApplovin.getInstance(app)
            if (appOpenApplovin.isCurrentActivity(activity)) {
                appOpenApplovin.setCurrentActivity(null)
            }
        }

        //Remove Native
        NativeAdAdmob.onActivityDestroyed(activityId)
        NativeAdApplovin.onActivityDestroyed(activityId)

        //Native Collapsible
        val cols = MultiAdsControl.nativeCollapsibles
        if (cols.containsKey(activityId)) {
            val nc = cols[activityId]
            // Closes any expanded popup before the entry is dropped.
            nc?.releasePopupExpand()
            cols.remove(activityId)
        }

        //Interstitial listener
        val il = MultiAdsControl.interstitialListeners
        if (il.containsKey(activityId)) {
            il.remove(activityId)
        }

        //Reward listener
        val rl = MultiAdsControl.rewardListeners
        if (rl.containsKey(activityId)) {
            rl.remove(activityId)
        }

        //Clean up priority tracking data for this activity
        NativeAdAdmob.contextPriorities.remove(activityId)
        NativeAdAdmob.hiddenByPriority.remove(activityId)

        NativeAdApplovin.highestPriorityContainerIds.remove(activityId)
        NativeAdApplovin.dismissStateById.remove(activityId)
    }

    companion object {
        /**
         * Returns the stored context as an Application directly or via applicationContext; null
         * when the reference is missing, cleared or yields neither.
         */
        private fun getApplication(): Application? {
            val ref = MultiAdsControl.getApplicationRef()
            if (ref != null && ref.get() is Context) {
                val ctx = ref.get() as Context?
                val app = if (ctx is Application) ctx else null
                if (app != null) return app
                val app2 = ctx?.applicationContext
                if (app2 is Application) return app2
            }
            return null
        }
    }
}

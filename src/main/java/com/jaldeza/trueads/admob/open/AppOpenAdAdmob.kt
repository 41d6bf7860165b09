/*
 * Loads a single AdMob app-open ad, keeps it for up to four hours, and shows it in one of three
 * situations: on a splash screen, when the process comes to the foreground, or on an event.
 * typeShowAds chooses which. Process lifecycle events arrive in onStateChanged, which goes through
 * showAdsDelay to showAdIfAvailable and then to showAds. loadConfig and requestAds fill appOpenAd,
 * and a load that finishes while a listener waits shows the ad at once. The inherited loaded flag
 * marks a request in flight, and it blocks new requests and delayed shows until a load callback
 * clears it. While a foreground or event ad is on screen, native containers keyed to the same
 * activity hash are hidden; on dismissal the recorded highest-priority container, or a fallback
 * set, is shown again.
 */
package com.jaldeza.trueads.admob.open

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.admob.nativead.NativeAdAdmob
import com.jaldeza.trueads.admob.nativead.NativeAdmobContainer
import com.jaldeza.trueads.applovin.nativead.NativeAdApplovin
import com.jaldeza.trueads.common.BaseAds
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.ShowOpenAdsListener
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.unity3d.services.ads.adunit.AdUnitActivity
import java.util.Date
import timber.log.Timber

/**
 * Used as a process-wide singleton through getInstance. It observes the process lifecycle rather
 * than one activity, so currentActivity must be kept current from outside for shows to happen.
 */
class AppOpenAdAdmob(
    context: Application
) : BaseAds(), LifecycleObserver, LifecycleEventObserver {
    /**
     * Rebuilt on each request that passes the guards in requestAds, so its callbacks read the
     * current listener and activity fields when they fire.
     */
    lateinit var loadCallBack: AppOpenAd.AppOpenAdLoadCallback
    private var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds of the last successful load, compared in isAdAvailable against the
     * four-hour limit.
     */
    private var loadTime: Long = 0
    val application: Application = context
    val handler = Handler(Looper.getMainLooper())
    /**
     * Must be true for showAdIfAvailable to reach showAds; it is not written anywhere in this
     * class.
     */
    var isResumed = false
    /**
     * True from the call to show until the ad is dismissed or fails to show. It blocks a second
     * show and the fallback request in showAdIfAvailable.
     */
    var isShowingAd = false
    /**
     * Target of the auto-show in onAdLoaded and of onStateChanged; when it is null, neither path
     * shows anything.
     */
    var currentActivity: Activity? = null
    /**
     * When false, showAds does nothing, leaving isShowingAd false and the listener untouched.
     */
    var isShowAdsBack = true
    /**
     * Second gate in showAdIfAvailable. Each call overwrites it with its argument, and the last
     * branch of showAdsDelay forces it to true.
     */
    var isShowAds = true
    /**
     * Gets one of onAdShown, onAdFailed or onAdClosed and is then set to null, so each waiting
     * caller is notified once.
     */
    var listener: ShowOpenAdsListener? = null
    var createdTime: Long = System.currentTimeMillis()
    // 1 = splash, 2 = foreground, 3 = event
    var typeShowAds = 0
    /**
     * Start of the 20-second spacing checked in the last branch of showAdsDelay; a value of 0 lets
     * the first show through.
     */
    var lastShowTime: Long = 0
    /**
     * Allows foreground shows: with typeShowAds 2 and no listener, showAdIfAvailable shows only
     * while this is true.
     */
    var isAllowShow = true
    /**
     * Required, together with shouldShowAdmobOpen, for the event-type branch of showAdsDelay.
     */
    var canShowOnResume = false

    init {
        // Registering with ProcessLifecycleOwner delivers app-wide lifecycle events to
        // onStateChanged from construction onward.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: AppOpenAdAdmob? = null

        /**
         * Creates the instance on the first call; later calls return it and ignore their
         * Application argument.
         */
        fun getInstance(
            context: Application
        ): AppOpenAdAdmob {
            if (instance == null) {
                instance = AppOpenAdAdmob(context)
            }
            return instance!!
        }
    }

    /**
     * Delivers onAdShown to a waiting caller. Every load result and every show attempt removes it
     * first, and a failed splash show posts it after 2000 ms.
     */
    val showRunnable = Runnable {
        listener?.onAdShown()
        listener = null
    }

    var isAdsDisabled = false

    // The names that the splash and MultiAdsControl use for the fields above.
    var loadMode by ::typeShowAds
    /**
     * Delegating to a property reference sends reads and writes straight to the named field, so
     * both names always hold the same value.
     */
    var showListener by ::listener
    var showOnLoaded by ::isShowAds
    var appOpenAdsFlag by ::isAllowShow
    /**
     * Read-only view of loaded, so callers can see a request in flight but cannot clear the flag
     * through this name.
     */
    val isLoadingAd get() = loaded
    /**
     * timeoutRunnable acts only while this is true and clears it when it reports the failure.
     */
    var isWaitingForAd = false
    var requestTime = 0L

    /** The splash's wait for the ad ran out before one loaded: the caller goes on as after a failed load. */
    val timeoutRunnable = Runnable {
        // All three checks are needed: a cached ad or one already on screen means the wait ended
        // some other way, so the failure is not reported.
        if (isWaitingForAd && appOpenAd == null && !isShowingAd) {
            isWaitingForAd = false
            listener?.onAdFailed()
            listener = null
        }
    }

    /**
     * Same as loadConfig: it rereads the id list from config before requesting.
     */
    fun loadAd() = loadConfig()

    /**
     * Drops the cached ad and clears the in-flight flag, so the next requestAds passes its guards.
     */
    fun resetAd() {
        appOpenAd = null
        loaded = false
    }

    fun isAdActivity(activity: Activity): Boolean {
        // Also returns true for every activity while isAdsDisabled is set.
        return activity is AdActivity || activity is AdUnitActivity || activity is AudienceNetworkActivity || isAdsDisabled
    }

    fun isCurrentActivity(activity: Activity): Boolean {
        return currentActivity != null && currentActivity!!.equals(activity)
    }

    fun isAdAvailable(): Boolean {
        // An ad counts only while its age is under 4 * 3600000 ms, which is four hours. For
        // example, an ad loaded 3.5 hours ago is available, while one loaded 4 hours ago is
        // treated as absent.
        return appOpenAd != null && (Date().time - loadTime) < (4 * 3600000)
    }

    fun loadConfig() {
        val configAds =
            Common.getAdsConfig("open", "open", null, true)
        val adOpenIds =
            Common.getAdIds("open", "open", configAds)
        // Ids are replaced only when config yields some, so an empty result keeps the previous
        // list.
        loadRule = Common.getRuleLoadAds("open", "open", configAds)
        if (adOpenIds.isNotEmpty()) {
            updateIdList(adOpenIds)
        }
        // Runs whether or not new ids were found; requestAds itself reports failure when the list
        // is empty.
        requestAds()
    }

    fun requestAds() {
        val adAvailable = isAdAvailable()

        Log.d(
            "AppOpenAdAdmob",
            "requestAds canRequestAds " + ControlAds.canRequestAds() + " admobInitialized " + ControlAds.admobInitialized + " isLoadingAd " + loaded + " adAvailable " + adAvailable + " typeShowAds " + typeShowAds
        )
        // A request is made only when the consent check and SDK init allow it, no load is in
        // flight, and no fresh ad is cached. Otherwise the call does nothing and the listener is
        // not told.
        if (ControlAds.canRequestAds() && ControlAds.admobInitialized && !loaded && !adAvailable) {
            // Set before the asynchronous load so a second call in the meantime is rejected; each
            // outcome below clears it.
            loaded = true
            loadCallBack = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(
                        "AppOpenAdAdmob",
                        "onAdFailedToLoad code " + loadAdError.code + " message " + loadAdError.message
                    )
                    loaded = false
                    // The pending onAdShown is cancelled so the caller hears only onAdFailed.
                    handler.removeCallbacks(showRunnable)
                    listener?.onAdFailed()
                    listener = null
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    loaded = false
                    appOpenAd = ad
                    loadTime = Date().time
                    handler.removeCallbacks(showRunnable)
                    Timber.d("onAdLoaded $listener currentActivity $currentActivity $isShowAds")
                    // Shows at once only if someone is waiting; otherwise the ad stays cached for
                    // the next showAdIfAvailable.
                    if (listener != null && currentActivity != null) {
                        showAdIfAvailable(
                            currentActivity!!,
                            isShowAds
                        )
                    }
                }
            }

            if (idList.isNotEmpty()) {
                val adOpenIds = nextAdId()
                val request = AdRequest.Builder().build()
                Timber.d("requestAds indexLoaded $indexLoaded adOpenIds $adOpenIds $listener activity $currentActivity typeShowAds $typeShowAds")
                AppOpenAd.load(
                    application,
                    adOpenIds,
                    request,
                    loadCallBack
                )
            } else {
                // An empty id list ends the attempt the same way a failed load does.
                loaded = false
                handler.removeCallbacks(showRunnable)
                listener?.onAdFailed()
                listener = null
            }
        }
    }


    fun showAdIfAvailable(
        activity: Activity,
        isShowAds: Boolean = true
    ) {
        Timber.d("showAdOpenIfAvailable $listener currentActivity $currentActivity ${this.isShowAds}")
        // Fresh ad: install callbacks and show if the gates allow. A stale or missing ad goes to
        // the else branch.
        if (isAdAvailable()) {
            // Stored so the callbacks and a later onAdLoaded auto-show use the last requested
            // value.
            this.isShowAds = isShowAds
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    appOpenAd = null
                    isShowingAd = false
                    listener?.onAdClosed()
                    listener = null
                    // The time is saved on every dismissal, whatever the type; the splash type
                    // also updates the shared MultiAdsControl timer.
                    Common.saveAdmobOpenTime(application, System.currentTimeMillis())
                    if (typeShowAds == 1) {
                        MultiAdsControl.openAdsShownTimer = System.currentTimeMillis()
                    }
                    if (typeShowAds == 2) {
                        // Only the foreground type preloads the next ad right after dismissal.
                        requestAds()
                    }

                    // Restores the native containers that onAdShowedFullScreenContent hid under
                    // this activity hash.
                    if (typeShowAds == 2 || typeShowAds == 3) {
                        val idContext = lastIndex
                        val map = NativeAdAdmob.models
                        val priorityMap = NativeAdAdmob.contextPriorities
                        if (Common.isHideAdsNativeBellow()) {
                            Timber.d("showAdsNativeWhenDismissAdsOpen idHighestPriorityContainer ${priorityMap[idContext]}")
                            // Check if we have a priority record for this context
                            if (priorityMap.containsKey(idContext) && priorityMap[idContext] != -1) {
                                var containerToShow: NativeAdmobContainer? = null

                                for (model in map) {
                                    // With a null key there is no record to look up, so each model
                                    // is skipped.
                                    val idContainer = idContext?.let { priorityMap[it] } ?: continue
                                    containerToShow = model.findContainer(idContainer)
                                    if (containerToShow != null) {
                                        break
                                    }
                                }
                                if (containerToShow != null
                                    && !containerToShow.released
                                    ) {
                                    Timber.d(
                                        "showAdsNativeWhenDismissAdsOpen container idview " + containerToShow.idView +
                                                " tag " + containerToShow.getContainerTag() +
                                                " priority " + containerToShow.priority
                                    )
                                    containerToShow.showAdsView()
                                }
                                priorityMap.remove(idContext)
                            } else {
                                // With no record, the next priority below Int.MAX_VALUE for this
                                // key decides. A result of 0 or less falls through to showing the
                                // priority-0 containers.
                                val nextPriority =
                                    NativeAdAdmob.findNextPriority(Int.MAX_VALUE, idContext)
                                if (nextPriority > 0) {
                                    var foundContainer: NativeAdmobContainer? = null
                                    for (model in map) {
                                        // Walks each model's containers from last to first, so the
                                        // most recently added match wins.
                                        val iterator = model.containers.listIterator(model.containers.size)
                                        while (iterator.hasPrevious()) {

                                            val container = iterator.previous()
                                            if(container.released) continue
                                            if (
                                                container.parentFrameLayoutNative?.isAttachedToWindow == true &&
                                                container.priority == nextPriority &&
                                                container.containerKey == idContext &&
                                                container.isViewShownOnScreen(container.parentFrameLayoutNative)
                                            ) {
                                                foundContainer = container
                                                break
                                            }
                                        }
                                        if (foundContainer != null) break
                                    }
                                    foundContainer?.let { container ->
                                        Timber.d(
                                            "showAdsNativeWhenDismissAdsOpen container idview " + container.idView +
                                                    " tag " + container.getContainerTag() +
                                                    " priority " + container.priority
                                        )
                                        container.showAdsView()
                                    }
                                } else {
                                    // Show the containers without priority
                                    for (model in map) {
                                        for (container in model.containers) {
                                            if(container.released) continue
                                            if (
                                                container.priority == 0 &&
                                                container.containerKey == idContext
                                            ) {
                                                container.showAdsView()
                                            }
                                        }
                                    }
                                }
                            }
                            if (idContext != null) {
                                // Clears the hidden mark that onAdShowedFullScreenContent set for
                                // this key.
                                NativeAdAdmob.hiddenByPriority[idContext] = false
                            }
                        }
                        // AppLovin native ads get their restore with the same key, whether or not
                        // hiding below is enabled.
                        NativeAdApplovin.showAdsNativeWhenDismissAdsOpen(lastIndex)
                    }

                    // Cleared after both native restores have used it.
                    lastIndex = null
                    // An event show is one-shot: typeShowAds returns to 0 so later lifecycle
                    // events do not repeat it.
                    if (typeShowAds == 3) {
                        typeShowAds = 0
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowingAd = false
                    if (typeShowAds == 1) {
                        // The splash still gets onAdShown, 2000 ms later, so it can move on; other
                        // types report nothing.
                        handler.postDelayed(showRunnable, 2000)
                    }
                    lastIndex = null
                    Log.d("AppOpenAdAdmob", "onAdFailedToShowFullScreenContent " + adError.message)
                }

                override fun onAdShowedFullScreenContent() {
                    // Only foreground and event shows hide native ads.
                    if (typeShowAds == 2 || typeShowAds == 3) {
                        val idContext = lastIndex
                        val map = NativeAdAdmob.models
                        if (Common.isHideAdsNativeBellow()) {
                            Timber.d("hideAdsNativeWhenShowAdsOpen hashContext $idContext")
                            if (idContext != null) {
                                NativeAdAdmob.hiddenByPriority[idContext] = true
                            }

                            // Among visible, unreleased containers with this key, the highest
                            // positive priority wins. Ties keep the first one found, and a
                            // priority of 0 never wins.
                            var idHighestPriorityContainer = -1
                            var highestPriority = 0
                            for (model in map) {
                                for (container in model.containers) {
                                    if(container.released) continue
                                    if (container.priority > highestPriority &&
                                        container.isContainerVisible() &&
                                        container.containerKey == idContext
                                    ) {
                                        highestPriority = container.priority
                                        idHighestPriorityContainer = container.idView
                                    }
                                    // Every container with this key is hidden, whatever its
                                    // priority, unless it is excluded from priority handling.
                                    if (!container.shouldExcludePriority() && container.containerKey == idContext) {
                                        container.hideAdsView(false, idContext)
                                    }

                                }
                            }
                            // -1 means no visible prioritized container was found, so no record is
                            // kept and dismissal takes the fallback path.
                            if (idHighestPriorityContainer != -1 && idContext != null) {
                                NativeAdAdmob.contextPriorities.put(idContext, idHighestPriorityContainer)
                            }
                        }
                        NativeAdApplovin.markAdsDismissed(lastIndex)
                    }
                    application?.let {
                        // Analytics event names follow typeShowAds; type 0 logs nothing.
                        when (typeShowAds) {
                            1 -> FirebaseAnalytics.getInstance(it)
                                .logEvent("show_open_app_splash", null)
                            2 -> FirebaseAnalytics.getInstance(it)
                                .logEvent("show_open_app_foreground", null)
                            3 -> FirebaseAnalytics.getInstance(it)
                                .logEvent("show_open_app_event", null)
                        }
                    }
                }


                override fun onAdImpression() {
                    application?.let {
                        Common.sendMultiAdsAnalytics(it, "AdImpression", "admob")
                    }
                    super.onAdImpression()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    application?.let {
                        when (typeShowAds) {
                            1 -> FirebaseAnalytics.getInstance(it)
                                .logEvent("click_open_app_splash", null)
                            2 -> FirebaseAnalytics.getInstance(it)
                                .logEvent("click_open_app_foreground", null)
                            3 -> FirebaseAnalytics.getInstance(it)
                                .logEvent("click_open_app_event", null)
                        }
                        Common.sendMultiAdsAnalytics(it, "AdClick", "admob")
                    }
                }
            }

            // Attached on every show attempt with a new listener instance.
            appOpenAd?.setOnPaidEventListener(AppOpenAdAdmobPaidEventListener())
            Timber.d("showAdOpenIfAvailable111 $listener currentActivity $currentActivity resume $isResumed isShowAds $isShowAds typeShowAds $typeShowAds")
            // Proceeds when a caller waits, for a foreground show allowed by isAllowShow, or for
            // an event show.
            if (listener != null || (typeShowAds == 2 && isAllowShow) || typeShowAds == 3) {
                if (isShowAds && isResumed) {
                    if (activity is AppCompatActivity) {
                        val appActivity = activity
                        val state = appActivity.lifecycle.currentState
                        Timber.d("showAdOpenIfAvailable2222 $listener currentActivity $currentActivity resume $isResumed state ${state.name}")
                        // An AppCompatActivity must be at least STARTED, so one moving to the
                        // background is not used. Other activity types skip this check.
                        if (state.isAtLeast(Lifecycle.State.STARTED)) {
                            showAds(activity)
                        }
                    } else {
                        showAds(activity)
                    }
                }
            }
        } else {
            // No fresh ad: unless a load or show is under way, the caller is released through
            // onAdShown and a new load starts.
            if (!loaded && !isShowingAd) {
                listener?.onAdShown()
                if (listener != null) {
                    listener = null
                }
                handler.removeCallbacks(showRunnable)
                requestAds()
            }
        }

    }

    fun showAds(activity: Activity) {
        Timber.d("showAds $listener currentActivity $currentActivity resume $isResumed isShowingAds $isShowingAd isShowAdsBack $isShowAdsBack")
        // When config disables open ads, the caller hears onAdShown at once and nothing is shown.
        if (Common.isAdsStateDisabled("open", "open", null, true)) {
            listener?.onAdShown()
            Log.e("AppOpenAdmob", "open ads is disable")
            return
        }
        // isShowingAd stops a second show while one is on screen.
        if (!isShowingAd && isShowAdsBack) {
            isShowingAd = true
            handler.removeCallbacks(showRunnable)
            // The activity hash keys the native containers that the callbacks hide and restore.
            lastIndex = activity.hashCode()
            // Expects a cached ad, which showAdIfAvailable checks before calling here.
            appOpenAd!!.show(activity)
        }
    }

    fun showAdsDelay(activity: Activity?) {
        Timber.d("showAdsDelay $listener currentActivity $currentActivity resume $isResumed isShowingAds $isShowingAd isShowAdsBack $isShowAdsBack typeShowAds $typeShowAds")
        // Nothing is scheduled while a load is in flight; onAdLoaded shows the ad if a listener
        // waits.
        if (!loaded) {
            // Splash: shows after 500 ms with the current isShowAds.
            if (activity != null && typeShowAds == 1 && !isAdsDisabled) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showAdIfAvailable(activity, isShowAds)
                }, 500)
            } else if (activity != null
                && typeShowAds == 3
                && Common.shouldShowAdmobOpen(activity)
                && canShowOnResume
                && !isAdsDisabled
            ) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showAdIfAvailable(activity, isShowAds)
                }, 300)
            } else if (activity != null
                && Common.shouldShowAdmobOpen(activity)
                && Math.abs(System.currentTimeMillis() - lastShowTime) >= 20000 && isAllowShow && !isAdsDisabled
            ) {
                isShowAds = true
                Handler(Looper.getMainLooper()).postDelayed({
                    Timber.d("showAdsDelay got in here")
                    showAdIfAvailable(activity, isShowAds)
                }, 200)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Timber.d("onStateChanged event " + event.name + " currentActivity " + currentActivity)
        // ON_RESUME goes on for types 1 and 3, and ON_START goes on for type 2 only if the remote
        // flag reads 0. Every other event and type pair returns.
        if (!(event == Lifecycle.Event.ON_RESUME && (typeShowAds == 1 || typeShowAds == 3))) {
            if (event != Lifecycle.Event.ON_START || typeShowAds != 2) {
                return
            }

            val disableShowAdsOpenForeground =
                Common.getRemoteLong("disable_show_ads_open_foreground")
            Log.e("Config", "disableShowAdsOpenForeground $disableShowAdsOpenForeground")
            // Any nonzero value of this remote key turns off foreground shows.
            if (disableShowAdsOpenForeground != 0L) {
                return
            }
        }
        currentActivity?.let { activity ->
            showAdsDelay(activity)
        }
    }

}

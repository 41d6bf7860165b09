/*
 * Runs the launch screen: it waits for the splash animation, remote config and ad SDK setup, may
 * show an open or interstitial ad, then picks the next screen and starts it. Several callbacks can
 * end in goNextScreen: the Lottie end listener for premium users, SplashInitListener, the open-ad
 * listener, onAdDismissed and onDialogDismissed. The navigated flag makes every call after a
 * successful start return early. startPendingIntent keeps the intent in pendingIntent when it
 * cannot be started yet, and onResume tries it again. The handler, the delayed tasks and the event
 * subscription are shared with the listener classes in this package.
 */
package com.telrotro.fonts.ui.splash

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AndroidRuntimeException
import androidx.lifecycle.viewModelScope
import com.jaldeza.trueads.admob.open.AppOpenAdAdmob
import com.jaldeza.trueads.applovin.open.AppOpenApplovin
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.RemoteConfigControl
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.ShowOpenAdsListener
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.data.local.MySharePreferences
import com.telrotro.fonts.data.model.ItemFont
import com.telrotro.fonts.databinding.ActivitySplashBinding
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import com.telrotro.fonts.ui.applanguage.AppLanguageActivity
import com.telrotro.fonts.ui.main.MainActivity
import com.telrotro.fonts.ui.onboard.OnboardActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renmerel.spark.billing.BillingManager
import com.renmerel.spark.billing.PremiumLiveData
import com.orhanobut.hawk.Hawk
import app.tasks.TaskRunner
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Main-thread handler. startPendingIntent posts retryTask on it, and SplashInitListener posts
     * timeoutTask on it.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Set only after startActivity succeeds. goNextScreen does nothing while it is true.
     */
    var navigated = false
    var animationEnded = false
    var disposable: Disposable? = null
    /**
     * Intent that could not be started yet, either because the activity was finishing or because
     * the start threw. onResume starts it again when it is set and nothing has navigated.
     */
    var pendingIntent: Intent? = null
    /**
     * True when the activity was opened from the launcher but is not the task root, for example
     * when the app task already holds activities. onResume then finishes it.
     */
    var isLauncherIntent = false

    /**
     * Posted 250 ms after a start fails with the known message, and removed once a start succeeds.
     */
    @JvmField val retryTask = SplashDelayedTask(this, 1)
    /**
     * SplashInitListener reposts this 3000 ms after each init completion, dropping any earlier
     * post first.
     */
    val timeoutTask = SplashDelayedTask(this, 2)
    val defaultTask = SplashDelayedTask(this, 0)

    override fun getLayoutId(): Int = R.layout.activity_splash
    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java
    /**
     * The three observers share one class and differ only by the int passed in. They watch the
     * premium state, actionReady and configReady.
     */
    override fun setupViews() {
        PremiumLiveData.getInstance().observe(this, SplashObserver(this, 1))
        viewModel.actionReady.observe(this, SplashObserver(this, 2))
        viewModel.configReady.observe(this, SplashObserver(this, 0))
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // Marks the splash as showing on the app-wide subject. startPendingIntent pushes false
        // just before it launches the next screen.
        App.getInstance().splashStateSubject.onNext(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // One-time clipboard filter on the IO dispatcher. The Hawk flag defaults to true, so
            // the filter runs while the key is absent and the flag is then stored as false.
            val isUp19_2 = Hawk.get("is_update_from_19_2", true)
            if (isUp19_2) {
                viewModel.clipboardRepository.filterClipboard()
                Hawk.put("is_update_from_19_2", false)
            }
        }
        // The runner goes on a one-off single-thread executor. shutdown lets the submitted task
        // finish but refuses new ones.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(TaskRunner(10))
        executor.shutdown()
        // Ad SDK setup with consent starts only for non-premium users. Premium users move on from
        // the animation end listener instead.
        if (!BillingManager.isPremium()) setupControlPurchase()

        binding.lottieSplash.	addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationEnded = true
                // Only premium users navigate from here. Everyone else waits for the ad init path.
                if (BillingManager.isPremium()) {
                    val entryPoint = RepositoryProvider.getEntryPoint()
                    entryPoint.settings().loadAllParam()
                    goNextScreen()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    /**
     * Called by SplashDialogListener. type_first_open picks the route. A subscriber goes straight
     * on. For a non-premium first open, 1 with type_first_open_week_pro 1 shows the subscription
     * interstitial, 1 alone goes on, and any other value shows the open ad. A value of 2 also
     * stores check_first_setup_language as false, which sends goNextScreen past the language
     * screen.
     */
    fun onDialogDismissed() {
        val isSub = BillingManager.isPremium()
        val configOpen = FirebaseRemoteConfig.getInstance().getLong("type_first_open")
        if (isSub) {
            if (configOpen == 2L) {
                MySharePreferences.putBooleanValue("check_first_setup_language", false)
            }
            goNextScreen()
        } else {
            // Read in onCreate from KEY_FIRST_OPEN_SPLASH, true when that key was never written.
            val isFirstOpen = App.getInstance().isFirstOpenSplash

            if (isFirstOpen) {
                val typeTrialUpSell = FirebaseRemoteConfig.getInstance().getLong("type_first_open_week_pro")
                if (configOpen == 1L && typeTrialUpSell == 1L) {
                    showInterstitialAd(
                        this,
                        getString(R.string.tag_inter_subscription),
                        binding.bgLoadingAds,
                        true
                    )
                } else if (configOpen == 1L) {
                    goNextScreen()
                } else {
                    if (configOpen == 2L) {
                        MySharePreferences.putBooleanValue("check_first_setup_language", false)
                    }
                    showOpenAds()
                }
            } else {
                goNextScreen()
            }
        }
    }

    fun showOpenAds() {
        // check if user is subscribed will remove ads
        val isSub = BillingManager.isPremium()
        if (isSub) {
            return
        }


        // remote config picks an interstitial or an open ad for the splash
        val remote = FirebaseRemoteConfig.getInstance()
        // 1 chooses the interstitial; any other value falls through to the open ad.
        val typeAds = remote.getLong("type_ads_splash").toInt()
        if (typeAds == 1) {
            showInterstitialAd(this, getString(R.string.tag_inter_splash), binding.bgLoadingAds, true)
            return
        }
        // All three callbacks, shown, closed and failed, move on to the next screen.
        val listener = object : ShowOpenAdsListener {
            override fun onAdShown() {
                goNextScreen()
            }

            override fun onAdClosed() {
                goNextScreen()
            }

            override fun onAdFailed() {
                goNextScreen()
            }
        }

        // An empty network name means no open ad is set up, so the listener is called directly to
        // move on.
        val adsType = Common.getAdsNetwork("open", "open", null, true)
        Timber.d("loadAndShowOpenAds $adsType")
        if (adsType.isEmpty()) {
            listener.onAdShown()
            return
        }
        if (adsType == "admob") {
            val admob = AppOpenAdAdmob.getInstance(application)
            Timber.d("loadAndShowOpenAdsAdmob $listener activity $this ")
            // The shared open-ad object is configured for this request, and its timeout is
            // restarted, before any load or show call below.
            admob.loadMode = 1
            admob.currentActivity = this
            admob.showOnLoaded = true
            admob.showListener = listener
            admob.isWaitingForAd = true
            admob.requestTime = System.currentTimeMillis()
            // restart the timeout that gives up waiting for the open ad
            val adHandler = admob.handler
            val timeoutRunnable = admob.timeoutRunnable
            adHandler.removeCallbacks(timeoutRunnable)
            adHandler.postDelayed(timeoutRunnable, Common.getAdmobOpenShowTimeout())
            val adAvailable = admob.isAdAvailable()
            // Three cases: with nothing loading or cached, a load starts; a cached ad is shown
            // now; a load already running is left alone with the new settings.
            if (!admob.isLoadingAd && !adAvailable) {
                admob.loadAd()
                return
            }
            if (adAvailable) {
                admob.showAdIfAvailable(this)
                return
            }
        } else {
            val applovin = AppOpenApplovin.getInstance(application)
            val isLoading = applovin.isLoadingAd
            val isAvailable = applovin.isAdAvailable()
            Timber.d("loadAndShowOpenAds $listener activity $this isLoadingAd $isLoading  adAvailable $isAvailable")
            // Unlike the AdMob branch, this object's state is logged and then reset before it is
            // configured.
            applovin.resetState()
            applovin.loadMode = 1
            applovin.showOnLoaded = true
            applovin.currentActivity = this
            applovin.showListener = listener
            applovin.isWaitingForAd = true
            applovin.requestTime = System.currentTimeMillis()
            // restart the timeout that gives up waiting for the open ad
            val adHandler = applovin.handler
            val timeoutRunnable = applovin.timeoutRunnable
            adHandler.removeCallbacks(timeoutRunnable)
            adHandler.postDelayed(timeoutRunnable, Common.getAdmobOpenShowTimeout())
            val adAvailable = applovin.isAdAvailable()
            if (!applovin.isLoadingAd && !adAvailable) {
                applovin.loadAd()
                return
            }
            if (adAvailable) {
                applovin.showAdIfAvailable(this)
            }
        }
    }

    /**
     * Starts the next screen only while the activity is alive; otherwise the intent is stored for
     * onResume. An AndroidRuntimeException whose message starts with the shown text keeps the
     * intent and reposts retryTask after 250 ms, replacing any earlier post. Any other such
     * exception is rethrown.
     */
    fun startPendingIntent(pendingIntent: Intent) {
        val task = retryTask
        val handler = this.handler
        if (!this.isFinishing && !this.isDestroyed) {
            try {
                App.getInstance().splashStateSubject.onNext(false)
                this.startActivity(pendingIntent)
                // Setting navigated, clearing the stored intent and cancelling the retry keep
                // later calls from starting another screen.
                this.navigated = true
                this.pendingIntent = null
                handler.removeCallbacks(task)
            } catch (exception: AndroidRuntimeException) {
                val message = exception.message
                if (message != null && message.startsWith("Activity could not be started for Intent")) {
                    this.pendingIntent = pendingIntent
                    handler.removeCallbacks(task)
                    handler.postDelayed(task, 250)
                } else {
                    throw exception
                }
            }
        } else {
            this.pendingIntent = pendingIntent
        }
    }

    /** The ad SDKs start with consent; SplashInitListener goes on once they are ready. */
    override fun setupControlPurchase() {
        MultiAdsControl.initAdsWithConsent(this, null, null, SplashInitListener(this))
    }

    override fun onAdDismissed() {
        goNextScreen()
    }

    /**
     * Chooses the next activity. The language screen comes first while check_first_setup_language
     * is true (the default) and settings enable it. Otherwise the choice is MainActivity once
     * ONBOARD_STARTED is set, then the onboarding screen if enabled, then MainActivity.
     * Launch-intent data is then forwarded, checked in order: ACTION_FROM_SETTINGS_KB, then
     * item_Font, then the data of an ACTION_VIEW intent.
     */
    fun goNextScreen() {
        if (navigated) {
            return
        }
        val cls: Class<*>
        val splash = MySharePreferences.getPreferences()
            .getBoolean("check_first_setup_language", true)
        val intent: Intent

        if (splash && RepositoryProvider.getEntryPoint().settings()
                .isLanguageScreenEnabled()
        ) {
            cls = AppLanguageActivity::class.java
            intent = Intent(this, cls)

            intent.putExtra("start_from_setting", false)
        } else {
            if (Hawk.get("ONBOARD_STARTED", false)) {
                cls = MainActivity::class.java
            } else {
                if (RepositoryProvider.getEntryPoint().settings()
                        .isOnboardScreenEnabled()
                ) {
                    cls = OnboardActivity::class.java
                } else {
                    cls = MainActivity::class.java
                }
            }
            intent = Intent(this, cls)
        }
        if (getIntent() != null) {
            val action: String? = getIntent().getStringExtra("ACTION_FROM_SETTINGS_KB")
            if (action != null) {
                intent.putExtra("ACTION_FROM_SETTINGS_KB", action)
            } else if (getIntent().hasExtra("item_Font")) {

                var itemfont: ItemFont? = null

                try {
                    // An extra that is not an ItemFont ends in the catch and leaves itemfont null,
                    // so nothing is forwarded.
                    itemfont = getIntent().getSerializableExtra("item_Font") as ItemFont
                } catch (e: Exception) {
                }
                if (itemfont != null) {
                    intent.putExtra("item_Font", itemfont)
                }
            } else if(getIntent().action!=null &&getIntent().action==Intent.ACTION_VIEW){
                if(getIntent().data!=null){
                    intent.setData(getIntent().data)
                }
            }
            // Both extras are removed from the launch intent once used, so a later call does not
            // forward them again.
            getIntent().removeExtra("ACTION_FROM_SETTINGS_KB")
            getIntent().removeExtra("item_Font")
        }

        App.getInstance().isSplashShowing = false
        // runOnUiThread makes the start happen on the main thread, whatever thread called
        // goNextScreen.
        runOnUiThread(Runnable { startPendingIntent(intent) })
    }

    override fun finish() {
        try {
            Timber.d("NVQ finish++++++++++++++++++")
            disposable?.dispose()
            super.finish()
        } catch (ignored: Exception) {
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the configured network's open ad is on screen. With no network, or
        // any other name, back works as usual.
        val typeAds = Common.getAdsNetwork("open", "open", null, true)
        var isDisplayed = false
        val application = App.getInstance()
        if (typeAds.isNotEmpty()) {
            if (typeAds == "admob") {
                isDisplayed = AppOpenAdAdmob.getInstance(application).isShowingAd
            } else if (typeAds == "applovin") {
                isDisplayed = AppOpenApplovin.getInstance(application).isShowingAds
            }
        }
        if (isDisplayed) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshed on every create from KEY_FIRST_OPEN_SPLASH, defaulting to true.
        App.getInstance().isFirstOpenSplash = App.getInstance().prefs.getBoolean("KEY_FIRST_OPEN_SPLASH", true)
        isLauncherIntent = (!isTaskRoot
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN == intent.action)
        RemoteConfigControl.initRemoteConfig(this, SplashRemoteConfigListener())

        // Emitted before this activity subscribes on the next line.
        App.getInstance().eventSubject.onNext("SPLASH")

        // Kept so that finish and onDestroy can dispose it.
        disposable = App.getInstance().eventSubject.subscribe(SplashEventConsumer(this))
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isLauncherIntent) {
            finish()
        }
        // Clearing the field before the retry lets startPendingIntent store the intent again if
        // the start fails once more.
        val i = pendingIntent
        if (i != null && !navigated) {

            pendingIntent = null

            startPendingIntent(i)
        }
        if (navigated) goNextScreen()

        // Reloaded on each resume; the result is only logged.
        val type =
            RepositoryProvider.getEntryPoint().settings()
                .reloadTypeUnlockFont()
        Timber.d("NVQ testchecklock type_reward_unlock_font  is 24 Hour : $type // " +
                "Sub state is Premium :${BillingManager.isPremium()} " +
                "//  is Open all ads : ${FirebaseRemoteConfig.getInstance().getLong("config_ads_state_all") !=5L}")
    }
}

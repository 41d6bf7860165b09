/*
 * Lets the user pick the app language either at first launch or when opened from settings, as
 * signalled by the start_from_setting extra. Premium users see the content at once with no ad.
 * Other users get a loading overlay with a task posted 500 ms later, plus a native ad in frAds
 * unless remote config sets config_ads_state_all to 5. The language list is built on an io thread
 * and posted to the view model's selectedLanguage LiveData. Button handling lives in
 * AppLanguageClickListener, and the activity finishes itself whenever another screen name is
 * published on the app-wide screenEvents stream.
 */
package com.telrotro.fonts.ui.applanguage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.ContextCompat

import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.LanguageApp
import com.telrotro.fonts.databinding.ActivityAppLanguageBinding
import com.telrotro.fonts.ui.adapter.AppLanguageAdapter
import com.telrotro.fonts.ui.base.BaseBindingActivity
import com.google.android.ads.nativetemplates.OnDecorationAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renmerel.spark.billing.BillingManager

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

class AppLanguageActivity : BaseBindingActivity<ActivityAppLanguageBinding, AppLanguageViewModel>() {

    /**
     * Both handlers run on the main looper, and their runnables are removed in onDestroy so
     * neither fires on a destroyed activity.
     */
    val delayHandler = Handler(Looper.getMainLooper())
    val showAdsRunnable = AppLanguageUpdateTask(this, 0)

    val exitHandler = Handler(Looper.getMainLooper())
    val exitRunnable = AppLanguageUpdateTask(this, 1)
    /**
     * Guards the auto-exit so that repeated language taps schedule exitRunnable only once.
     */
    var exitScheduled = false


    /**
     * Cached from BillingManager in initialize and used by the ad methods, while onResume rechecks
     * billing directly.
     */
    var isPremium = false

    /**
     * Selects the screen mode: when true, Done and Back are shown and confirming returns a result
     * instead of starting the next screen.
     */
    var fromSettings: Boolean = false
    var adapter: AppLanguageAdapter? = null

    // RxJava Disposable
    var languageSubscription: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_app_language
    override fun getViewModelClass(): Class<AppLanguageViewModel> = AppLanguageViewModel::class.java

    override fun initialize(savedInstanceState: Bundle?) {
        isPremium = BillingManager.isPurchased()
        if (isPremium) {
            showLoadedContent()
        } else {

            binding.flLoading.visibility = View.VISIBLE
            binding.groupContent.visibility = View.INVISIBLE

            // Content stays INVISIBLE, keeping its layout space, while flLoading shows;
            // showAdsRunnable is posted to run 500 ms later.
            delayHandler.postDelayed(showAdsRunnable, 500)
        }

        if (fromSettings) {
            binding.tvDone.visibility = View.VISIBLE
            binding.imgBack.visibility = View.VISIBLE
        } else {
            binding.tvDone.visibility = View.INVISIBLE
            binding.imgBack.visibility = View.GONE
        }

        val adapter = AppLanguageAdapter()
        this.adapter = adapter
        adapter.clickLanguageListener = object : AppLanguageAdapter.ClickLanguageListener {
            override fun onClickLanguage() {
                Timber.d("NVQ onClickLanguage+++++++++")
                loadNativeAds()
                // Only first-launch mode auto-exits: the first tap posts exitRunnable 2 s later,
                // and later taps only reload ads.
                if (!fromSettings && !exitScheduled) {
                    exitScheduled = true
                    exitHandler.postDelayed(exitRunnable, 2000L)
                }
            }
        }
        binding.rvLanguages.adapter = adapter

        // DEFAULT_ACTION (0) confirms the choice, and 1 takes the exit path.
        binding.tvDone.setOnClickListener(AppLanguageClickListener(this, DEFAULT_ACTION))
        binding.imgBack.setOnClickListener(AppLanguageClickListener(this, 1))

        loadNativeAds()
    }


    fun loadNativeAds() {

        // A remote value of 5 for config_ads_state_all hides ads just as a purchase does; any
        // other value leaves the slot visible.
        if (isPremium ||
            FirebaseRemoteConfig.getInstance().getLong("config_ads_state_all") == 5L
        ) {
            binding.frAds.visibility = View.GONE

            return
        }
        binding.frAds.visibility = View.VISIBLE

        // Resolves this screen's AdMob and AppLovin native ad id arrays into one map used by the
        // calls below.
        val adsResourceMap = Common.getResourceNameMap(
            this,
            R.array.admob_id_native_app_language,
            R.array.applovin_id_native_app_language
        )
        MultiAdsControl.showNativeAdsSimple(
            this,
            adsResourceMap,
            binding.frAds,
            object : OnDecorationAds {
                // Receives the ad network that filled the slot, so the matching native view gets
                // the app's ad background colour.
                override fun onDecoration(adType: String?) {
                    // Đổi màu background theo admob/applovin
                    binding.frAds.getNativeAdView(adType)?.run {
                        setBackgroundColor(ContextCompat.getColor(this@AppLanguageActivity, R.color.color_bg_ads))
                    }


                }
            })

        MultiAdsControl.showNativeAdsSimple(
            this,
            adsResourceMap,
            binding.frAds,
            null
        )
    }

    /**
     * When the base class reports a dismissed ad, this screen finishes.
     */
    override fun onAdDismissed() {
        finish()
    }

    // Hide loading and show content
    fun showLoadedContent() {
        binding.groupContent.visibility = View.VISIBLE
        binding.flLoading.visibility = View.GONE

        // Uses the same ad gate as loadNativeAds but only toggles visibility; no ad is requested
        // here.
        if (isPremium ||
            FirebaseRemoteConfig.getInstance().getLong("config_ads_state_all") == 5L
        ) {
            binding.frAds.visibility = View.GONE

            return
        }
        binding.frAds.visibility = View.VISIBLE

    }

    override fun setupViews() {
        // Captured once, so the background callable and the observer share the same view model
        // instance.
        val viewModel = viewModel
        // Builds the language list in the background and hands it to the view model
        SingleFromCallable { viewModel.setupLanguage() }
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<LanguageApp> {
                override fun onSubscribe(d: Disposable) {
                }

                // postValue is needed because onSuccess runs on the io thread; observers receive
                // the value on the main thread.
                override fun onSuccess(languages: LanguageApp) {
                    viewModel.selectedLanguage.postValue(languages)
                }

                // Errors are swallowed, so a failing setupLanguage leaves selectedLanguage without
                // a value from this path.
                override fun onError(e: Throwable) {
                }
            })

        viewModel.selectedLanguage.observe(this, LiveDataObserver(this, 0))
    }

    /**
     * Disposes the screenEvents subscription before finishing, so no further event can call finish
     * again; any exception from either step is swallowed.
     */
    override fun finish() {
        try {
            Timber.d("NVQ finish++++++++++++++++++")
            // Dispose RxJava subscription
            languageSubscription?.dispose()
            super.finish()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent?.let {
            // Read before super.onCreate, so the flag is set before base-class setup runs.
            fromSettings = it.getBooleanExtra("start_from_setting", false)
        }
        super.onCreate(savedInstanceState)
        // The screen publishes its own name and then subscribes; the filter ignores this name and
        // empty strings, so any other screen name makes it finish.
        App.instance!!.screenEvents.onNext("APP_LANGUAGE")

        // Subscribe to events
        languageSubscription = App.instance!!.screenEvents.subscribe {
            if (it != "APP_LANGUAGE" && it.isNotEmpty()) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on every resume, so a purchase or config change made elsewhere hides the ad
        // slot.
        if (FirebaseRemoteConfig.getInstance().getLong("config_ads_state_all") == 5L || BillingManager.isPurchased()) {
            binding.frAds.visibility = View.GONE
        } else {
            binding.frAds.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        delayHandler.removeCallbacks(showAdsRunnable)
        exitHandler.removeCallbacks(exitRunnable)
        languageSubscription?.dispose()
        super.onDestroy()
    }

    // Back press
    override fun onBackPressed() {
        // Back clears the app-open ad flag and restarts the app's delayedTask 1.5 s out; removing
        // the task first keeps only one pending copy.
        MultiAdsControl.setAppOpenAdsFlag(application, false)
        App.instance!!.let { app ->
            app.handler.removeCallbacks(app.delayedTask)
            app.handler.postDelayed(app.delayedTask, 1500L)
        }

        super.onBackPressed()
    }


    companion object {
        const val DEFAULT_ACTION = 0
    }

}

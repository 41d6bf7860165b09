/*
 * Receives the ad SDK init callbacks started by SplashActivity.setupControlPurchase and drives the
 * splash from them.
 */
package com.telrotro.fonts.ui.splash

import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.admob.interstital.InterstitialAdAdmob
import com.jaldeza.trueads.admob.open.AppOpenAdAdmob
import com.jaldeza.trueads.applovin.ControlAdsMAX
import com.jaldeza.trueads.multiads.InitMultiAdsListener
import com.telrotro.fonts.App
import com.telrotro.fonts.di.entrypoint.RepositoryProvider

class SplashInitListener(private val activity: SplashActivity) : InitMultiAdsListener {
    /**
     * Loads ads manually and restarts timeoutTask, so it fires 3000 ms after the latest init
     * completion.
     */
    override fun onInitComplete() {
        activity.loadAdsManually()
        activity.handler.removeCallbacks(activity.timeoutTask)
        activity.handler.postDelayed(activity.timeoutTask, 3000)
    }

    /**
     * Enables and preloads ads for both networks whatever the result. Only a successful init loads
     * the settings and navigates.
     */
    override fun onInitResult(isInitialized: Boolean) {
        ControlAds.adsEnabled = true
        ControlAdsMAX.adsEnabled = true
        activity.loadStartupAds()
        InterstitialAdAdmob.loadInterstitialAdmob(App.getInstance())
        AppOpenAdAdmob.getInstance(App.getInstance()).canShowOnResume = true
        if (isInitialized) {
            val entryPoint = RepositoryProvider.getEntryPoint()
            entryPoint.settings().loadAllParam()
            activity.goNextScreen()
        }
    }
}

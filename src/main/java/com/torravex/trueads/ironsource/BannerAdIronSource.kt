/*
 * Keeps one IronSource banner view that is shared across calls, places it in a container the
 * caller supplies, and requests a load. Results go to an optional ShowBannerAdsListener. All state
 * lives in the three fields. showBanner creates the layout lazily, moves it into the new
 * container, installs a fresh listener and starts a load only when isLoadingAds is false.
 * destroyBanner releases the layout and resets both flags, so the next showBanner starts from
 * scratch.
 */
package com.torravex.trueads.ironsource

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.torravex.trueads.common.Common
import com.torravex.trueads.multiads.ShowBannerAdsListener
import logging.LogHelper

object BannerAdIronSource {
    var bannerLayout: IronSourceBannerLayout? = null
    var adsLoaded = false
    var isLoadingAds = false
    /**
     * Destroys the SDK banner if one exists and clears every field, so load failures are reported
     * again afterwards.
     */
    fun destroyBanner() {
        bannerLayout?.let {
            IronSource.destroyBanner(it)
        }
        bannerLayout = null
        adsLoaded = false
        isLoadingAds = false
    }

    fun initAdsIronSource(context: Activity, appId: String) {
        IronSource.init(context, appId, IronSource.AD_UNIT.BANNER)
    }

    fun showBanner(
        context: Activity,
        bannerContainer: FrameLayout?,
        showBannerIronSourceListener: ShowBannerAdsListener?
    ) {

        // Repeated calls reuse and move the same banner, and a new layout is created only after
        // destroyBanner or on first use.
        if (bannerLayout == null) bannerLayout = IronSource.createBanner(context, ISBannerSize.BANNER)
        if (bannerContainer != null) {
            val layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            // A view can have only one parent, so the old parent is emptied with removeAllViews
            // before the banner is added here; this removes all of that parent's children, not
            // only the banner.
            val parentLayout = bannerLayout?.parent
            parentLayout?.let { (it as ViewGroup).removeAllViews() }
            bannerContainer.addView(bannerLayout, layoutParams)
        }
        // Each call replaces the previous listener, so events go only to the latest caller's
        // listener.
        bannerLayout?.setLevelPlayBannerListener(object : LevelPlayBannerListener {
            override fun onAdLoaded(p0: AdInfo?) {
                // Once set, this stays true until destroyBanner, which changes how later failures
                // are handled below.
                adsLoaded = true
                isLoadingAds = false
                bannerLayout?.visibility = View.VISIBLE
                showBannerIronSourceListener?.onLoadedBannerAds(2)
            }

            override fun onAdLoadFailed(p0: IronSourceError?) {
                LogHelper.logWithTag("onBannerAdLoadFailed ", p0?.errorMessage, "BannerAdIronSource")
                isLoadingAds = false
                // A failure is forwarded only if no load has succeeded since the last
                // destroyBanner, so a failed reload of a banner already shown stays silent.
                if (!adsLoaded) showBannerIronSourceListener?.onLoadFailBannerAds(2)
            }

            override fun onAdClicked(p0: AdInfo?) {
                showBannerIronSourceListener?.onBannerAdsClicked(2)
                bannerLayout?.context?.apply {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("click_ad_banner_iron", null)

                    // The AdClick meta event is sent only when the SDK supplies ad info.
                    p0?.let { adInfo ->
                        Common.sendAnalyticMeta(
                            this,
                            "AdClick",
                            "ironsource",
                            adInfo.adNetwork,
                            adInfo.adUnit,
                            adInfo.instanceName,
                            adInfo.revenue
                        )
                    }
                }
            }

            override fun onAdLeftApplication(p0: AdInfo?) {}

            override fun onAdScreenPresented(p0: AdInfo?) {}

            override fun onAdScreenDismissed(p0: AdInfo?) {}
        })
        // A load starts only while isLoadingAds is false, and both load callbacks reset it to
        // false.
        if (!isLoadingAds) {
            isLoadingAds = true
            IronSource.loadBanner(bannerLayout)
        }
    }
}

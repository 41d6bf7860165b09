package com.jaldeza.trueads.applovin.banner

import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.jaldeza.trueads.applovin.ControlAdsMAX
import com.google.android.ads.nativetemplates.Utils

/** AppLovin MAX banners: one MaxAdView a container, its unit id read from the string resource named by adsId. */
object BannerAdApplovin {
    fun setupAds(context: Context, frameLayoutBanner: FrameLayout, adsId: String, isCollapsible: Boolean) {
        if (!ControlAdsMAX.adsEnabled || frameLayoutBanner.childCount > 0) return
        val adUnitId = try {
            context.getString(Utils.resIdByName(context, adsId, "string"))
        } catch (e: Exception) {
            adsId
        }
        val adView = MaxAdView(adUnitId, context)
        frameLayoutBanner.addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (50 * context.resources.displayMetrics.density).toInt()))
        adView.loadAd()
    }
}

/*
 * Handles AdMob banner callbacks for one BannerAdAdmobModel. Clicks and impressions are reported
 * to Firebase Analytics and Common's multi-ads analytics through the ad view's context. Load
 * success or failure updates the model's isLoading, loaded and pendingRefresh flags.
 */
package com.jaldeza.trueads.admob.banner

import android.util.Log
import com.jaldeza.trueads.common.Common
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

class BannerAdListener(private val model: BannerAdAdmobModel): AdListener(){
	override fun onAdClicked() {
		// Analytics are skipped when the ad view or its context is null.
		model.adView?.let { adView ->
			adView.context?.let { context ->
				FirebaseAnalytics.getInstance(context).logEvent("click_banner_admob", null)
				Common.sendMultiAdsAnalytics(context, "AdClick", "admob")
			}
		}
	}

	override fun onAdClosed() {}

	override fun onAdFailedToLoad(adError: LoadAdError) {
		val errorMessage = adError.message

		Log.e(
			"BannerAdAdmobModel",
			"onAdFailedToLoad $errorMessage bannerType=${model.bannerType}"
		)
		// Mark banner as no longer loading
		model.isLoading = false
	}

	override fun onAdImpression() {
		model.adView?.let { adView ->
			adView.context?.let { context ->
            Common.sendMultiAdsAnalytics(context, "AdImpression", "admob")

            FirebaseAnalytics.getInstance(context).logEvent("show_banner_admob", null)
			}
		}
	}

	override fun onAdLoaded() {
		val isCollapsible = model.adView?.isCollapsible
		val bannerType = model.bannerType
		Log.d(
			"BannerAdAdmobModel",
			"onAdLoaded collapsible=$isCollapsible bannerType=$bannerType"
		)

		// Mark the banner as loaded
		model.isLoading = false
		model.loaded = true
		model.pendingRefresh = false

		// If the model still has a loadTime of 0 after a successful load, loadAd is called on it
		// again.
		if (model.loadTime == 0L) {
			model.loadAd()
		}
	}

	override fun onAdOpened() {
	}

}

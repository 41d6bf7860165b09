/*
 * Keeps one AdMob banner's AdView together with its ids and load flags. getAdSize and setupLayout
 * size the banner to 50 dp high, loadAds decides whether a request is needed and loadAd sends it
 * when consent allows. release tears the view down and removes the model from
 * BannerAdAdmob.bannerModels; the AdsLifeCycleObserver built with this model calls back through
 * onDestroyed, which runs release.
 */
package com.jaldeza.trueads.admob.banner

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.common.AdsLifeCycleListener
import com.jaldeza.trueads.common.AdsLifeCycleObserver
import com.jaldeza.trueads.common.BaseBannerAdsModel

/** One AdMob banner of one screen: its AdView, its ad ids and its load state. */
class BannerAdAdmobModel : BaseBannerAdsModel(), AdsLifeCycleListener, DefaultLifecycleObserver {
    enum class BannerType { COLLAPSIBLE, INLINE }

    var adView: AdView? = null
    var idBanner = ""
    var idNativeMap = HashMap<String, String>()
    var hashCodeContext: Int? = null
    var hasNativeCollapsible = false
    var isLoading = false
    var pendingRefresh = false
    var loadTime = 0L
    var needLoad = false
    var bannerType = BannerType.INLINE
    /**
     * The observer reports to this model through AdsLifeCycleListener.
     */
    val lifeCycleObserver = AdsLifeCycleObserver(this)

    /** The banner's width is the container's (else the screen's); an adaptive banner is 50 dp high. */
    fun getAdSize(frameLayoutBanner: FrameLayout, context: Context): AdSize {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        // Width in dp from pixels: a 0-width container on a 1080 px screen at density 2.75 gives
        // 392.
        val widthPixels = if (frameLayoutBanner.width > 0) frameLayoutBanner.width else metrics.widthPixels
        return AdSize((widthPixels / metrics.density).toInt(), 50)
    }

    fun setupLayout(context: Context, frameLayoutBanner: FrameLayout, adSize: AdSize) {
        // Height is 50 dp in pixels, 150 at density 3; nothing happens before adView is set.
        adView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, (50 * context.resources.displayMetrics.density).toInt()
        )
    }

    fun setupCollapsible(hasNativeCollapsible: Boolean) {
        this.hasNativeCollapsible = hasNativeCollapsible
    }

    fun loadAd() {
        // A load under way or missing consent stops here; loadTime marks when the request went
        // out.
        if (isLoading || !ControlAds.canRequestAds()) return
        isLoading = true
        loadTime = System.currentTimeMillis()
        adView?.loadAd(AdRequest.Builder().build())
    }

    /** Loads when the model still needs an ad, or a refresh waits. */
    fun loadAds() {
        // needLoad is cleared before the request, so it asks for one load; a loaded model with no
        // flag set does nothing.
        if ((needLoad || pendingRefresh || !loaded) && !isLoading && ControlAds.canRequestAds()) {
            needLoad = false
            loadAd()
        }
    }

    /**
     * The view leaves its parent before it is destroyed, and the model leaves the shared list so
     * it is not looked up again.
     */
    fun release() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView?.destroy()
        adView = null
        loaded = false
        isLoading = false
        BannerAdAdmob.bannerModels.remove(this)
    }

    override fun onDestroyed() = release()
}

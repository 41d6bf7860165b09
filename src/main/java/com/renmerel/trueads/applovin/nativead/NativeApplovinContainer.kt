/*
 * Places an AppLovin MaxNativeAdView in a container FrameLayout and switches it between a shimmer
 * placeholder, a fallback ad built from a local AdsItem, and an ad rendered by the network loader.
 * addViewToContainer is the entry point. It reuses an ad view already in the container, saves the
 * child backgrounds once, then fills the views locally when the wrapper holds no ad or renders the
 * loaded ad through the wrapper's loader. For loaded ads it then asks NativeAdManager whether this
 * idView and priority may show, and onVisibilityChanged repeats that check and reports display and
 * hide events. TemplateViewApplovin containers run their own shimmer and ad visibility, other
 * containers are handled here through findAdView and the shimmer layout found by id, and
 * savedBackgrounds lets showHideShimmer undo the placeholder drawables it applies.
 */
package com.renmerel.trueads.applovin.nativead

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import adclicks.AdClickListener
import adclicks.AdTextClickListener
import adsconfig.AdsConfigManager
import adsres.AdsIds
import adsres.AdsStrings
import adtasks.ShimmerLayoutTask
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.AdsLayoutWrap
import com.google.android.ads.nativetemplates.R
import com.google.android.ads.nativetemplates.TemplateViewApplovin
import com.google.android.ads.nativetemplates.VisibleChangeListener
import com.renmerel.trueads.common.model.AdsItem
import logging.AppLogger
import nativeads.NativeAdManager
import nativeads.NativeAdWrapper
import java.lang.ref.WeakReference
import java.util.Random

/**
 * Observes a container's visibility and lifecycle, and links one container to the ad slot
 * identified by idView; typeAdsNative is only used in equals, hashCode and toString.
 */
class NativeApplovinContainer(
    val idView: Int = 0,
    val parentFrameLayout: FrameLayout? = null,
    val typeAdsNative: Int = 1,
    val isMediaView: Boolean = false,
    val enableAdsLocal: Boolean = true
) : LifecycleEventObserver, VisibleChangeListener {
    /**
     * Stays 0 until a loaded ad is added to a TemplateViewApplovin or AdsLayoutWrap container;
     * while it is 0, onVisibilityChanged neither shows nor tracks, and addViewToContainer skips
     * trackDisplay.
     */
    var priority: Int = 0
    /**
     * Written only at the end of onVisibilityChanged, so during a callback it still holds the
     * container's visibility from the previous callback.
     */
    var currentlyVisible: Boolean = false
    var attachedToWindow: Boolean = false

    /**
     * Held weakly so this observer does not keep the ad view alive; the render call goes through
     * it, so rendering is skipped once the view has been collected.
     */
    var adViewRef: WeakReference<MaxNativeAdView>? = null

    /**
     * Keyed by child view id and filled only while empty, so the first ad view's backgrounds are
     * the ones restored later; children without an id all share the View.NO_ID key, and the last
     * one read wins.
     */
    val savedBackgrounds = HashMap<Int, Drawable?>()

    /**
     * Fixed at true, so showHideShimmer always passes isShowAnimate straight to showShimmer.
     */
    val shimmerEnabled: Boolean = true

    /**
     * With refresh set, a loaded ad is rendered into the view that is already placed instead of
     * clearing and re-adding it; refresh has no effect on the local fallback path.
     */
    fun addViewToContainer(
        adView: MaxNativeAdView,
        nativeAdWrapper: NativeAdWrapper,
        refresh: Boolean
    )
     {
        // Prefers a MaxNativeAdView that is already a direct child of the container, so repeated
        // calls keep working on the same view; unlike findAdView, only direct children are
        // checked.
        var adView = adView
        if (parentFrameLayout != null) {
            val nativeAdView = parentFrameLayout.children.firstOrNull({it is MaxNativeAdView})
            if(nativeAdView != null){
                adView = nativeAdView as MaxNativeAdView
            }
        }

         val tag = parentFrameLayout?.tag
        AppLogger.logger.log("addViewTocontainer ${parentFrameLayout?.hashCode() ?: 0} tag $tag adview ${adView.hashCode()} refresh $refresh nativeAdLoader ${nativeAdWrapper.loader}  nativeAd ${nativeAdWrapper.ad} ")

        // Without a container there is nowhere to place the view, so adViewRef and the saved
        // backgrounds are left unchanged.
        if (parentFrameLayout == null) return
        adViewRef = WeakReference(adView)

        AppLogger.logger.log("saveCurrentBgChildren")
        // Saved before any shimmer call can replace them with placeholder drawables, so that
        // hiding the shimmer can put the real backgrounds back.
        if (savedBackgrounds.isEmpty()) {
            val clWrap = adView.findViewById<ConstraintLayout?>(AdsIds.layout_ads_native)
            if (clWrap != null) {
                for (i in 0 until clWrap.childCount) {
                    val child = clWrap.getChildAt(i)
                    savedBackgrounds[child.id] = child.background
                }
            }
        }

        val nativeAd = nativeAdWrapper.ad
        // No loaded ad: stop any running shimmer, register for visibility callbacks, then try the
        // local fallback.
        if (nativeAd == null) {
            if (parentFrameLayout is TemplateViewApplovin) {
                parentFrameLayout.hideShimmer()
                parentFrameLayout.setVisibleChangeListener(this)
            } else {
                showHideShimmer(false, true)
                if (parentFrameLayout is AdsLayoutWrap) parentFrameLayout.setVisibleChangeListener(this)
            }

            // With local ads disabled, the container is left with a static, non-animated shimmer
            // placeholder and no ad content.
            if (!enableAdsLocal) {
                if (parentFrameLayout is TemplateViewApplovin) {
                    parentFrameLayout.showShimmer(false)
                } else {
                    showHideShimmer(true, false)
                }
                return
            }

            val context = parentFrameLayout.context
            val ads = NativeAdManager.ads
            var adsItem: AdsItem? = null
            // Leaves adsItem null when the manager has no list or the list is empty, which later
            // keeps the placeholder on screen.
            if(ads != null && ads.adsList != null && ads.adsList.size > 0){
                // Random index in 0..size-1
                adsItem = ads.adsList.get(Random().nextInt(ads.adsList.size))
            }

            AppLogger.logger.log("setNativeApplovinFailed ${adsItem?.title}")
            // Fallback: load template local nếu fail
            adsItem?.let {itAds ->
                val idWrap =  itAds.id
                // Each lookup may return null when the layout lacks that id, and every use below
                // is null-safe.
                val layoutMedia = adView.findViewById<FrameLayout?>(AdsIds.ad_media)
                val layoutHeadLine = adView.findViewById<TextView?>(AdsIds.ad_headline)
                val layoutBody = adView.findViewById<TextView?>(AdsIds.ad_body)
                val textCTA = adView.findViewById<Button?>(AdsIds.ad_call_to_action)
                val layoutIcon = adView.findViewById<ImageView?>(AdsIds.ad_app_icon)
              if (parentFrameLayout.childCount > 0){
                  val lastChild = parentFrameLayout.getChildAt(parentFrameLayout.childCount - 1)
                  if(lastChild is MaxNativeAdView){
                      val lblHeadline = lastChild.findViewById<TextView?>(AdsIds.ad_headline)
                      if(lblHeadline != null){
                          TextUtils.isEmpty(lblHeadline.text)
                      }
                  }
              }

                layoutHeadLine?.text = itAds.title

                // --- Media view ---
                if (isMediaView) {
                    layoutMedia?.visibility = View.VISIBLE
                    val img = ImageView(adView.context)
                    try {
                        // Load ảnh cover
                        val resId = context.resources.getIdentifier(itAds.cover, "drawable", context.packageName)
                        Glide.with(context).load(resId).into(img)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Replaces whatever the media frame held with the new image, and the frame
                    // itself carries the click listener.
                    layoutMedia?.let { wrap ->
                        wrap.removeAllViews()
                        wrap.addView(img)
                        wrap.setOnClickListener(AdClickListener(context,idWrap,2))
                    }
                } else {
                    layoutMedia?.visibility = View.GONE
                }

                // --- Body ---
                layoutBody?.apply {
                    visibility = View.VISIBLE
                    text = itAds.description
                    setOnClickListener(AdTextClickListener(context,idWrap,2))
                }

                // --- CTA ---
                textCTA?.apply {
                    visibility = View.VISIBLE
                    // The button shows the install string in upper case, not text taken from the
                    // AdsItem.
                    setText(context.resources.getString(AdsStrings.install).uppercase())
                    setOnClickListener(AdClickListener(context,idWrap, 3))
                }

                // --- Logo / icon ---
                layoutIcon?.apply {
                    visibility = View.VISIBLE
                    try {
                        val resId = context.resources.getIdentifier(itAds.icon, "drawable", context.packageName)
                        Glide.with(context).load(resId).into(this)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                    setOnClickListener(AdTextClickListener(context,idWrap,3))
                }
            }
            AppLogger.logger.log("setNativeApplovinFailed End  $parentFrameLayout")


            // --- Added to parent ---
            if (parentFrameLayout !is TemplateViewApplovin) {
                parentFrameLayout.removeAllViews()
                parentFrameLayout.addView(adView)
                if(adsItem == null){
                    showHideShimmer(true, false)
                }else{
                    showHideShimmer(false, true)
                }
            }else{
                if(adsItem == null){
                    parentFrameLayout.showShimmer(false)
                }
            }
            // The fallback path returns here, so it never reaches the canShowAds gate or the
            // display tracking below.
            return
        }
            // Loaded ad: the priority is copied from a container type that carries one; for any
            // other FrameLayout it stays at its current value.
            if (parentFrameLayout is TemplateViewApplovin) {
                priority = parentFrameLayout.priority
                parentFrameLayout.hideShimmer()
                parentFrameLayout.setVisibleChangeListener(this)
            } else {
                showHideShimmer(false, true)
                if (parentFrameLayout is AdsLayoutWrap){
                    priority = parentFrameLayout.priority
                    parentFrameLayout.setVisibleChangeListener(this)
                }
            }
            val adMediaView = adView.findViewById<FrameLayout?>(AdsIds.ad_media)
            val headlineView = adView.findViewById<TextView?>(AdsIds.ad_headline)
            val bodyView = adView.findViewById<TextView?>(AdsIds.ad_body)
            val ctaButton = adView.findViewById<Button?>(AdsIds.ad_call_to_action)
            val iconView = adView.findViewById<ImageView?>(AdsIds.ad_app_icon)

            // The media frame is shown only for media layouts, whatever the ad contains.
            adMediaView?.visibility = if (isMediaView) View.VISIBLE else View.GONE

            // On the first add the container's children are replaced by the ad view; on a refresh
            // it is assumed to be in place already, and a TemplateViewApplovin is never cleared
            // here.
            if (!refresh && parentFrameLayout !is TemplateViewApplovin) {
                parentFrameLayout.removeAllViews()
                parentFrameLayout.addView(adView)
                showHideShimmer(false, true)
            }

            nativeAdWrapper.loader?.let { loader ->
                AppLogger.logger.log("addViewTocontainer render ads native ")
                try {
                    // Any exception thrown while rendering is printed and ignored, so the
                    // visibility gate below still runs.
                    adViewRef?.get()?.let { loader.render(it, nativeAd) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Cached attachment state; isAdsViewVisible queries the view directly instead.
            attachedToWindow = parentFrameLayout.isAttachedToWindow

        // The gate decides whether this slot may show at its priority; when it says no, the ad
        // view is hidden but stays in the container.
        val canShowAds = NativeAdManager.canShowAds(idView, priority)
        AppLogger.logger.log("addViewTocontainer  idView $idView tag ${parentFrameLayout.tag} adview ${adView.hashCode()} priority $priority canShowAds ${canShowAds}")
        if (canShowAds) {
            showAdsView()
            // Track display khi view hiển thị
            if (parentFrameLayout.isShown && priority > 0) {
                val tag = (parentFrameLayout.tag)?.toString()
                NativeAdManager.trackDisplay(idView, priority, tag)
            }
        } else {
            hideAdsView()
        }
        val parent = parentFrameLayout.parent
        if (parent != null && (parent as ViewGroup).visibility == View.VISIBLE) {
            parentFrameLayout.visibility
        }
    }

    /**
     * Template containers toggle their ad themselves; for others the first MaxNativeAdView found
     * at any depth is set to GONE, and nothing happens if none is found.
     */
    fun hideAdsView() {
        val parentLayout = parentFrameLayout
        if (parentLayout != null) {
            val tag = parentLayout.tag
            AppLogger.logger.log("hideAdsView idView $idView  tag $tag priority $priority visibility ${parentLayout.visibility}")
            if (parentLayout is TemplateViewApplovin) {
                parentLayout.hideShowAdsView(false)
            } else {
                val nativeAdView = findAdView(parentLayout)
                if (nativeAdView != null) {
                    nativeAdView.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Returns false unless the container is attached and VISIBLE and an ad view exists inside it;
     * after that, only the ad view's own visibility decides the result.
     */
    fun isAdsViewVisible(): Boolean {
        val parentLayout = parentFrameLayout
        if (parentLayout != null && parentLayout.isAttachedToWindow && parentLayout.visibility == View.VISIBLE) {
            val adView = parentLayout
            if (adView !is TemplateViewApplovin) {
                val nativeAdView = findAdView(parentLayout)
                if (nativeAdView != null) {
                    return nativeAdView.visibility==View.VISIBLE
                }
            } else {
                return adView.nativeAdView?.visibility == View.VISIBLE
            }
        }

        return false
    }

    /**
     * Counterpart of hideAdsView: the same lookup is used, and the found view is set to VISIBLE.
     */
    fun showAdsView() {
        val parentLayout = parentFrameLayout
        if (parentLayout != null) {
            val tag = parentLayout.tag
            AppLogger.logger.log("showAdsView idView $idView  tag $tag priority $priority visibility ${parentLayout.visibility}")
            if (parentLayout is TemplateViewApplovin) {
                parentLayout.hideShowAdsView(true)
            } else {
                val nativeAdView = findAdView(parentLayout)
                if (nativeAdView != null) {
                    nativeAdView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * With isShow true, the ad children are painted with placeholder backgrounds and the shimmer
     * starts; with isShow false, the saved backgrounds are put back.
     */
    fun showHideShimmer(isShow: Boolean, isShowAnimate: Boolean) {
        val container = parentFrameLayout?: return
        val shimmerLayout = container.findViewById<ShimmerFrameLayout?>(AdsIds.shimmer_view_container)
        AppLogger.logger.log("showHideShimmerCustom $isShow shimmerLayout $shimmerLayout")
        shimmerLayout?.let { sLayout ->
            if (isShow) {
                // Ẩn tv_ads nếu tìm thấy
                val tvAds = sLayout.findViewById<View?>(com.google.android.ads.nativetemplates.R.id.tv_ads)

                tvAds?.visibility = View.INVISIBLE
                val clWrap = sLayout.findViewById<ConstraintLayout?>(AdsIds.layout_ads_native)
                // The icon gets the small placeholder, the media frame a flat gray color, and
                // every other child the large placeholder.
                clWrap?.children?.forEach { child ->
                    when (child.id) {
                        com.google.android.ads.nativetemplates.R.id.icon_wrap -> {
                            child.setBackgroundResource(com.google.android.ads.nativetemplates.R.drawable.bg_shimmer_small)
                        }
                        com.google.android.ads.nativetemplates.R.id.ad_media -> {
                            child.setBackgroundColor(ContextCompat.getColor(sLayout.context, com.google.android.ads.nativetemplates.R.color.gray_400))
                        }

                        else -> {
                            child.setBackgroundResource(com.google.android.ads.nativetemplates.R.drawable.bg_shimmer_large)
                        }
                    }
                }

                // Start shimmer
                if(!shimmerEnabled){
                    sLayout.showShimmer(false)
                }else{
                    sLayout.showShimmer(isShowAnimate)
                }
                // When not animating, a ShimmerLayoutTask is posted to the layout's message queue,
                // so it runs after the current frame's work and not inside this call.
                if (!isShowAnimate) {
                    sLayout.post(ShimmerLayoutTask(sLayout,1))
                }
            } else {
                // Hiện lại tv_ads nếu có
                val tvAds = sLayout.findViewById<View?>(com.google.android.ads.nativetemplates.R.id.tv_ads)
                tvAds?.visibility = View.VISIBLE

                val clWrap = sLayout.findViewById<ConstraintLayout?>(AdsIds.layout_ads_native)
                clWrap?.children?.forEach { child ->
                    if (child.id != com.google.android.ads.nativetemplates.R.id.tv_ads) {
                        // A child whose id was never saved gets a null background, because a
                        // HashMap lookup of a missing key returns null.
                        child.background = savedBackgrounds[child.id]
                    }
                }



                sLayout.a()
            }
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (event.targetState == Lifecycle.State.DESTROYED) {
            }
        }
    }

    /**
     * Acts only while the container is attached. VISIBLE with priority above 0 shows the ad if
     * canShowAds allows it, but trackDisplay is called in either case. GONE calls trackHide only
     * when ads are enabled in config, and INVISIBLE is not tracked.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        val parentLayout = parentFrameLayout?: return
            if (parentLayout.isAttachedToWindow){
                val tag = parentLayout.tag
                Log.e("NativeApplovinContainer","onVisibilityChanged id $idView tag $tag currentVisibleState $currentlyVisible visibility $visibility currentvisibility ${parentLayout.visibility} priority $priority " )
                when (visibility) {
                    View.VISIBLE -> {
                        if (parentLayout.visibility == View.VISIBLE) {
                            if (priority > 0 ){
                                if( NativeAdManager.canShowAds(idView,priority)){
                                    showAdsView()
                                }
                                // Track display khi view hiển thị
                                NativeAdManager.trackDisplay(idView, priority, parentLayout.tag?.toString())
                            }
                        }
                        if (!currentlyVisible) {
                            parentLayout.parent?.let {
                                if ((it as ViewGroup).visibility == View.VISIBLE ){
                                    parentLayout.visibility
                                }
                            }
                        }
                    }

                    View.GONE -> {
                        if (priority > 0 ){
                            if(AdsConfigManager.isEnabled()){
                                NativeAdManager.trackHide(idView, priority)
                            }
                        }
                    }
                }
                // Read from the container itself, not from the visibility argument, which may
                // belong to an ancestor view.
                currentlyVisible = parentLayout.visibility == View.VISIBLE
            }
    }
    companion object {


        /**
         * Depth-first, in child order: returns the first MaxNativeAdView found, searching a
         * child's whole subtree before its next sibling, or null for a null group or no match.
         */
        @JvmStatic
        fun findAdView(viewGroup: ViewGroup?): MaxNativeAdView? {
            viewGroup?.let { group ->
                for (child in group.children) {
                    when (child) {
                        is MaxNativeAdView -> {
                            return child
                        }
                        is ViewGroup -> {
                            findAdView(child)?.let { return it }
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * Compares only constructor values, so two containers built with the same layout and settings
     * are equal whatever their priority, visibility flags or saved backgrounds; the layout is
     * compared with View.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeApplovinContainer) return false

        if (this.idView != other.idView) return false
        if (parentFrameLayout != other.parentFrameLayout) return false
        if (this.typeAdsNative != other.typeAdsNative) return false
        if (this.isMediaView != other.isMediaView) return false
        if (this.enableAdsLocal != other.enableAdsLocal) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal containers hash alike; for example, idView 5,
     * no layout, type 1, no media and local ads on gives 5, 155, 4806, 148986, 4618567, and then
     * 143175577 after the final multiply.
     */
    override fun hashCode(): Int {
        var result = idView
        result = 31 * result + (parentFrameLayout?.hashCode() ?: 0)
        result = 31 * result + typeAdsNative.hashCode()
        result = 31 * result + (if (isMediaView) 1 else 0)
        result = 31 * result + (if (enableAdsLocal) 1 else 0)
        // listener is always null, so it adds 0
        result = 31 * result
        return result
    }

    /**
     * Prints the constructor values only, so no mutable state appears in logs.
     */
    override fun toString(): String {
        return "NativeApplovinContainer(idView=$idView, parentFrameLayoutNative=$parentFrameLayout, typeAdsNative=$typeAdsNative, isMediaView=$isMediaView, enableAdsLocal=$enableAdsLocal, listener=null)"
    }

}

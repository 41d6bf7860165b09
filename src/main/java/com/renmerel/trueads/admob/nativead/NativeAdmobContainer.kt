/*
 * Binds one native ad, or a randomly chosen local promotion when no ad is available, into a host
 * FrameLayout, and keeps that binding in step with the host's visibility and lifecycle. addAdView
 * is the entry point: it reuses any NativeAdView already in the host, fills the headline, body,
 * call-to-action, icon and media views, hides the shimmer placeholder, and asks AdsManager whether
 * this slot may show at its priority. After that, onVisibilityChanged and onStateChanged re-check
 * AdsManager, record shows and hides, count impressions and log analytics events. savedBackgrounds
 * is filled on the first save that finds the ad layout, so showHideShimmer can restore the
 * original backgrounds after painting placeholders over them.
 */
package com.renmerel.trueads.admob.nativead

import listeners.BodyClickListener
import listeners.CtaClickListener
import tasks.ShimmerRunnable
import resources.R
import ads.AdClickListener
import ads.AdsListener
import ads.AdsManager
import ads.NativeAdData
import logging.AdsLogger
import settings.AdsSettings
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.AdsLayoutWrap
import com.google.android.ads.nativetemplates.R as NativeTemplatesR
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.VisibleChangeListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap
import java.util.Locale
import java.util.Random

/**
 * idView is the slot key passed to AdsManager and used to match entries in the ad data's container
 * list; equals and hashCode use only these constructor values.
 */
class NativeAdmobContainer(
    val idView: Int = 0, val parentFrameLayout: FrameLayout? = null,
    val typeAdsNative: Int = 1,
    val isMediaView: Boolean = false,
    val enableAdsLocal: Boolean = true,
    val listener: AdsListener? = null

) : LifecycleEventObserver, VisibleChangeListener {

    /**
     * Not assigned anywhere in this class; while it is null, logShowAdEvent, releaseAdView and
     * onStateChanged do nothing.
     */
    var adsData: NativeAdData? = null
    /**
     * Incremented by countShowView and reset to 0 once it reaches Long.MAX_VALUE.
     */
    var showCount: Long = 0
    /**
     * Host visibility at the end of the previous onVisibilityChanged, so a VISIBLE callback logs a
     * show only when the host was not already visible.
     */
    private var currentVisibleState = false
    /**
     * Copied from a TemplateView or AdsLayoutWrap host only when a real ad binds; a plain
     * FrameLayout host keeps 0, and 0 turns off every recordShow and recordHide call below.
     */
    var priority = 0
    /**
     * Set only when a real ad binds; it is passed to every recordShow and recordHide call.
     */
    var lastLoadTime: Long = 0
    private var attachedToWindow = false
    /**
     * Keyed by child view id; a child whose background was null is stored as null, so restoring
     * clears its background.
     */
    private val savedBackgrounds = HashMap<Int, Drawable?>()

    /* default enable*/
    var autoRelease: Boolean = true
    /**
     * When false, showHideShimmer passes false in place of allowAnimate.
     */
    var shimmerEnabled: Boolean = true

    companion object {
        /**
         * Depth-first search that checks one child, then searches inside it before moving to the
         * next sibling, and returns the first match; the parent itself is never tested, and a null
         * parent or no match gives null.
         */
        @JvmStatic
        fun findNativeAdView(parent: ViewGroup?): NativeAdView? {
            parent?.let {
                for (child in it.children) {
                    if (child is NativeAdView) {
                        return child
                    }
                    if (child is ViewGroup) {
                        // Returns only when the subtree holds a match; otherwise the loop carries
                        // on with the next sibling.
                        findNativeAdView(child)?.let { found -> return found }
                    }
                }
            }
            return null
        }


    }

    /**
     * With refresh true, the view is rebound in place and onAdLoaded is not called again; with a
     * null nativeAd the local fallback path runs and returns early.
     */
    fun addAdView(
        mAdView: NativeAdView,
        nativeAdData: NativeAdData?,
        refresh: Boolean
    ) {
        val idView = idView
        var adView = mAdView
        var parentFrameLayout: FrameLayout? = parentFrameLayout

        (parentFrameLayout?.children?.find {
            return@find it is NativeAdView
        } as? View)?.let {
            // Only direct children are checked; if the host already holds a NativeAdView, that
            // view is reused instead of mAdView, so repeated calls rebind one view rather than
            // stacking new ones.
            adView = it as NativeAdView
        }

        // The log runs before the null check; for a null host, Kotlin's nullable hashCode gives 0.
        AdsLogger.logger.log("addViewTocontainer " + parentFrameLayout.hashCode() + " tag " + parentFrameLayout?.tag + " adview " + adView.hashCode() + "   refresh " + refresh)
        // With no host, nothing is bound and neither shimmer state nor listeners change.
        if (parentFrameLayout == null)
            return
        // Must run before any shimmer call in this method so the original backgrounds, not the
        // placeholders, are what gets kept.
        saveCurrentBackgrounds(adView)
        /* [end] save current bg children*/
        val adfs = nativeAdData?.nativeAd
        val isMediaView = this.isMediaView
        val listener = this.listener
        /* [start] ads failed*/
        if (adfs == null) {
            // Failed ad: stop the shimmer and register for visibility callbacks before deciding
            // whether to show a local promotion.
            if (parentFrameLayout is TemplateView) {
                (parentFrameLayout as TemplateView).hideShimmer()
                (parentFrameLayout as TemplateView).setVisibleChangeListener(this)
            } else {
                showHideShimmer(false, allowAnimate = true)
                if (parentFrameLayout is AdsLayoutWrap) {
                    (parentFrameLayout as AdsLayoutWrap).setVisibleChangeListener(this)
                }
            }
            if (enableAdsLocal) {
                val context = parentFrameLayout!!.context
                val adsConfig = AdsManager.ads
                // Picks one entry uniformly at random, e.g. a list of 3 gives index nextInt(3), so
                // 0, 1 or 2; a missing or empty list gives null.
                val ab =
                    if (adsConfig != null && adsConfig.adsList != null && adsConfig.adsList.size > 0) {
                        adsConfig.adsList[Random().nextInt(adsConfig.adsList.size)]
                    } else {
                        null
                    }
                AdsLogger.logger.log("setNativeAdmobFailed " + ab?.title)

                if (ab != null) {
                    val id = ab.id
                    // Asset views are looked up by id in the ad layout; any id that is absent
                    // leaves that asset null, and the matching block below is skipped.
                    adView.setMediaView(adView.findViewById(R.id.ad_media))
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
                    adView.setBodyView(adView.findViewById(R.id.ad_body))
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon))

                    // keep the last ad view if it already shows a headline
                    var childCount = parentFrameLayout.childCount
                    // If the host's last child is a NativeAdView whose headline already has text,
                    // the method returns here: the existing content stays, and the
                    // removeAllViews/addView and shimmer steps below are skipped.
                    if (childCount > 0) {
                        val view = parentFrameLayout!!.getChildAt(childCount - 1)
                        if (view is NativeAdView) {
                            val adViewTemp = view
                            adViewTemp.setHeadlineView(view.findViewById<View>(R.id.ad_headline))
                            if (adViewTemp.headlineView != null && (adViewTemp.headlineView as TextView?)!!.text.toString()
                                    .isNotEmpty()
                            ) {
                                return
                            }
                        }
                    }


                    // Each asset block runs only when its view exists in the layout.
                    if (adView.headlineView != null) {
                        (adView.headlineView as TextView?)!!.text = ab.title
                    }

                    // getIdentifier returns 0 when no drawable has the cover name; any exception
                    // is printed and swallowed, and the possibly empty ImageView is still added
                    // below.
                    if (isMediaView) {
                        if (adView.mediaView != null) {
                            adView.mediaView!!.visibility = VISIBLE
                        }
                        val imageView = ImageView(adView.context)
                        try {
                            val imageId = context.resources.getIdentifier(
                                ab.cover,
                                "drawable",
                                context.packageName
                            )
                            val requestManager: RequestManager = Glide.with(context)
                            val requestBuilder = requestManager.a(Drawable::class.java)
                            requestBuilder.D(requestBuilder.K(imageId)).I(imageView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Replaces whatever the media view held with the new image; clicks go to
                        // AdClickListener with the entry's id.
                        if (adView.mediaView != null) {
                            adView.mediaView!!.removeAllViews()
                            adView.mediaView!!.addView(imageView)
                            adView.mediaView!!
                                .setOnClickListener(AdClickListener(context, id, 0))
                        }
                    } else {
                        // Without isMediaView, the media area is collapsed rather than left blank.
                        if (adView.mediaView != null) {
                            adView.mediaView!!.visibility = GONE
                        }
                    }

                    // Body shows the promotion description, and clicks go to BodyClickListener
                    // with the entry's id.
                    if (adView.bodyView != null) {
                        adView.bodyView!!.visibility = VISIBLE
                        (adView.bodyView as TextView?)!!.text = ab.description
                        adView.bodyView!!.setOnClickListener(
                            BodyClickListener(6, context, id)
                        )
                    }

                    // Locale.ROOT makes the uppercasing independent of the device locale, so a
                    // locale with special casing rules cannot change the label's letters.
                    if (adView.callToActionView != null) {
                        adView.callToActionView!!.visibility = VISIBLE
                        (adView.callToActionView as TextView?)!!.text =
                            context.resources.getString(R.string.install).uppercase(Locale.ROOT)
                        adView.callToActionView!!.setOnClickListener(
                            CtaClickListener(5, context, id)
                        )
                    }

                    // The icon drawable is looked up by name like the cover, and failures are
                    // swallowed the same way.
                    if (adView.iconView != null) {
                        adView.iconView!!.visibility = VISIBLE
                        try {
                            val iconId = context.resources.getIdentifier(
                                ab.icon,
                                "drawable",
                                context.packageName
                            )
                            val requestManager: RequestManager = Glide.with(context)
                            val requestBuilder = requestManager.a(Drawable::class.java)
                            requestBuilder.D(requestBuilder.K(iconId)).I(adView.iconView as ImageView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        adView.iconView!!
                            .setOnClickListener(
                                AdClickListener(context, id, 1)
                            )
                    }
                }
                AdsLogger.logger.log("setNativeAdmobFailed End  $parentFrameLayout")
                // A TemplateView host never gets adView inserted; other hosts are cleared first so
                // only one ad view remains.
                if (parentFrameLayout !is TemplateView) {
                    parentFrameLayout!!.removeAllViews()
                    parentFrameLayout!!.addView(adView)

                    //neu qc khong load dc thi an shimmmer di
                    if (ab == null)
                        // With no promotion to show, the placeholder stays as the visible content,
                        // drawn without animation; with a promotion the shimmer is hidden.
                        showHideShimmer(true, allowAnimate = false)
                    else
                        showHideShimmer(false, allowAnimate = true)

                } else {
                    //neu qc khong load dc thi an shimmmer di
                    if (ab == null)
                        (parentFrameLayout as TemplateView).showShimmer(false)

                }
            } else {
                // Local ads disabled: the placeholder stays on screen instead of an empty slot.
                if (parentFrameLayout is TemplateView)
                    (parentFrameLayout as TemplateView).showShimmer(false)
                else
                    showHideShimmer(true, allowAnimate = false)
            }

            // The failure path ends here, so priority, lastLoadTime and the AdsManager gate are
            // never touched for a failed ad.
            return
        }

        /*[end] ads load failed*/

        /* [start] ads loaded*/
        if (parentFrameLayout is TemplateView) {
            // The priority comes from the host; it drives canShowAds and whether shows and hides
            // are recorded.
            priority = (parentFrameLayout as TemplateView).priority
            (parentFrameLayout as TemplateView).hideShimmer()
            (parentFrameLayout as TemplateView).setVisibleChangeListener(this)
        } else {
            showHideShimmer(false, allowAnimate = true)
            if (parentFrameLayout is AdsLayoutWrap) {
                priority = (parentFrameLayout as AdsLayoutWrap).priority
                (parentFrameLayout as AdsLayoutWrap).setVisibleChangeListener(this)
            }
        }
        lastLoadTime = System.currentTimeMillis()
        // Asset views are re-registered on every bind, because a reused view may come from the
        // host rather than mAdView.
        adView.setMediaView(adView.findViewById(R.id.ad_media))
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_app_icon))
        if (adView.headlineView != null) {
            (adView.headlineView as TextView?)!!.text = adfs.headline
        }
        // The media view is shown only when isMediaView is set, and media content is attached only
        // if the ad provides it.
        if (adView.mediaView != null) {
            if (isMediaView) {
                adView.mediaView!!.visibility = VISIBLE
                if (adfs.mediaContent != null) {
                    if (adView.mediaView != null)
                        adView.mediaView!!.setMediaContent(adfs.mediaContent!!)
                }
            } else {
                adView.mediaView!!.visibility = GONE
            }
        }
        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (adView.bodyView != null) {
            // A missing body or call-to-action keeps its space (INVISIBLE), while a missing icon
            // collapses it (GONE).
            if (adfs.body == null) {
                adView.bodyView!!.visibility = INVISIBLE
            } else {
                adView.bodyView!!.visibility = VISIBLE
                (adView.bodyView as TextView?)!!.text = adfs.body
            }
        }

        if (adView.callToActionView != null) {
            if (adfs.callToAction == null) {
                adView.callToActionView!!.visibility = INVISIBLE
            } else {
                adView.callToActionView!!.visibility = VISIBLE
                (adView.callToActionView as Button?)!!.text = adfs.callToAction
            }
        }
        if (adView.iconView != null) {
            if (adfs.icon == null) {
                adView.iconView!!.visibility = GONE
            } else {
                (adView.iconView as ImageView?)!!.setImageDrawable(
                    adfs.icon?.drawable
                )
                adView.iconView!!.visibility = VISIBLE
            }
        }

        attachedToWindow = parentFrameLayout!!.isAttachedToWindow
        // AdsManager decides from slot id and priority whether this ad may be shown now; a denied
        // ad is bound but its view is hidden.
        val canShowAds = AdsManager.canShowAds(idView, priority)
        AdsLogger.logger.log("addViewTocontainer  idView $idView tag ${parentFrameLayout!!.tag} adview ${adView.hashCode()} priority ${this.priority} canShowAds $canShowAds")
        if (canShowAds) {
            showAdsView()
            // isShown is true only if the host and every ancestor are VISIBLE and the host is
            // attached to a window.
            val visibility = parentFrameLayout!!.isShown
            //neu thanh cong load roi moi lam cac buoc con lai
            if (visibility && priority > 0) {
                // A show is recorded only for a host on screen with positive priority; a plain
                // FrameLayout host, which keeps priority 0, never records one.
                val currentPriority = this.priority
                // A null tag is passed as null rather than the text "null".
                val tag = if (parentFrameLayout!!.tag == null) null else parentFrameLayout!!.tag.toString()
                val loadTime = this.lastLoadTime
                AdsManager.recordShow(idView, currentPriority, tag, loadTime)
            }
        } else {
            hideAdsView()
        }


        //neu khong phai reload header thi them callback
        adView.setNativeAd(adfs)
        // On refresh the view stays where it is and the listener is not notified again.
        if (!refresh) {
            if (parentFrameLayout !is TemplateView) {
                parentFrameLayout!!.removeAllViews()
                parentFrameLayout!!.addView(adView)

                //hide shimmer
                showHideShimmer(false, allowAnimate = true)
            }

            // onAdLoaded fires only on the first bind of a real ad, never for the local fallback.
            listener?.onAdLoaded()
        }
        // Runs on every bind, including refresh, so each rebind can count another show.
        logShowAdEvent()
        /* [end] ads loaded*/
    }

    /**
     * Called after each impression, from logShowAdEvent and from the resume branch of
     * onStateChanged.
     */
    fun countShowView() {
        showCount++
        if (showCount >= Long.MAX_VALUE) {
            // Reaching Long.MAX_VALUE resets the count, e.g. MAX_VALUE - 1 plus one becomes 0.
            showCount = 0
        }
        AdsLogger.logger.log("countShowViewAds " + parentFrameLayout?.hashCode() + " count" + showCount)
    }

    /**
     * Hides only the ad view, leaving the host visible; for plain hosts that means the first
     * NativeAdView the depth-first search finds.
     */
    fun hideAdsView() {
        parentFrameLayout?.let {
            AdsLogger.logger.log("hideAdsView idView $idView  tag " + it.tag + " priority " + this.priority + " visibility " + it.visibility)

            if (it is TemplateView) {
                (it as TemplateView).hideShowAdsView(false)
            } else {
                findNativeAdView(it)?.visibility = GONE
            }
        }
    }

    /**
     * True only when the container is attached, is itself visible, and its ad view
     * is visible.
     */
    fun isAdsViewVisible(): Boolean {
        // For a non-template host, the first NativeAdView found depth-first is checked; a host
        // with no ad view gives false.
        return parentFrameLayout?.let {
            it.isAttachedToWindow && it.isVisible && (if (it is TemplateView) (it as TemplateView).nativeAdView?.isVisible == true else findNativeAdView(
                it
            )?.isVisible == true)
        } ?: false
    }

    fun logShowAdEvent() {
        // Only the direct parent's visibility is checked, not further ancestors; a host with no
        // parent logs nothing.
        parentFrameLayout?.let { parentFrameLayout ->
            if (parentFrameLayout.parent == null || !(parentFrameLayout.parent as ViewGroup).isVisible) return
            if (!parentFrameLayout.isVisible) return

            adsData?.let {
                if (it.nativeAd != null) {
                    // Reports the impression to the ad data, then bumps showCount.
                    it.onShown()
                    countShowView()

                    parentFrameLayout.context?.let { context ->
                        val firebaseAnalytics =
                            FirebaseAnalytics.getInstance(context)
                        // The event name ends with the host tag, e.g. tag "home" gives
                        // show_ad_native_admob_home, and a null tag gives the suffix "null".
                        firebaseAnalytics.logEvent(
                            "show_ad_native_admob_" + parentFrameLayout.tag,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Does nothing while adsData is null; otherwise it destroys the first NativeAdView in the host
     * and stops observing the lifecycle of the host's view tree.
     */
    fun releaseAdView() {
        adsData?.let {
            parentFrameLayout?.let {
                findNativeAdView(it)?.destroy()
                ViewTreeLifecycleOwner.get(it)?.lifecycle?.removeObserver(this)
                AdsLogger.logger.log("releaseAdView " + it.hashCode() + " tag " + it.tag)
            }
        }
    }

    /**
     * Only the first save that finds the layout is kept; later calls, made after the shimmer may
     * have painted placeholders, leave the map alone.
     */
    fun saveCurrentBackgrounds(adView: NativeAdView) { // Save the original backgrounds of child Views
        AdsLogger.logger.log("saveCurrentBgChildren")
        if (savedBackgrounds.isEmpty()) {
            val parent = adView.findViewById<ConstraintLayout>(R.id.layout_ads_native)
            if (parent != null) {
                for (child in parent.children) {
                    savedBackgrounds[child.id] = child.background
                }
            }
        }
    }

    /**
     * Mirror of hideAdsView: TemplateView hosts toggle through their own method, and other hosts
     * make their first NativeAdView visible.
     */
    fun showAdsView() {
        parentFrameLayout?.let {
            AdsLogger.logger.log("showAdsView idView $idView  tag " + it.tag + " priority " + this.priority + " visibility " + it.visibility)
            if (it is TemplateView) {
                (it as TemplateView).hideShowAdsView(true)
            } else {
                findNativeAdView(it)?.visibility = VISIBLE
            }
        }
    }

    /**
     * Does nothing unless the host contains the shimmer container; visible paints placeholder
     * backgrounds, and false restores the saved ones.
     */
    fun showHideShimmer(visible: Boolean, allowAnimate: Boolean) {
        parentFrameLayout?.let {
            //kiem tra neu la loi adcustom thi binding hide shimmer vao
            val shimmerFrameLayout = it.findViewById<ShimmerFrameLayout?>(R.id.shimmer_view_container)
            AdsLogger.logger.log("showHideShimmerCustom $visible shimmerLayout $shimmerFrameLayout")
            shimmerFrameLayout?.let { shimmerContainerNative ->
                if (visible) {
                    shimmerContainerNative.findViewById<View?>(NativeTemplatesR.id.tv_ads)?.visibility = INVISIBLE
                    val layoutTop = shimmerContainerNative.findViewById<ConstraintLayout?>(R.id.layout_ads_native)
                    layoutTop?.children?.forEach { child ->
                        when (child.id) {
                            // Placeholder choice by child id: the icon wrapper gets the small
                            // shimmer shape, the media view a flat gray, and every other child the
                            // large shape.
                            NativeTemplatesR.id.icon_wrap -> child.setBackgroundResource(
                                NativeTemplatesR.drawable.bg_shimmer_small

                            )

                            NativeTemplatesR.id.ad_media -> child.setBackgroundColor(
                                ContextCompat.getColor(
                                    shimmerContainerNative.context,
                                    NativeTemplatesR.color.gray_400
                                )
                            )

                            else -> child.setBackgroundResource(NativeTemplatesR.drawable.bg_shimmer_large)
                        }
                    }
                    if (!shimmerEnabled) {
                        shimmerContainerNative.c(false)
                    } else {
                        shimmerContainerNative.c(allowAnimate)
                    }

                    // Without animation, a ShimmerRunnable is posted to the container's message
                    // queue, so it runs on the UI thread after the current work.
                    if (!allowAnimate) {
                        shimmerContainerNative.post(ShimmerRunnable(shimmerContainerNative, 4))
                    }
                } else {
                    // Restores backgrounds by id; a child with no saved entry gets a null
                    // background, because a missing key reads as null.
                    shimmerContainerNative.findViewById<View?>(NativeTemplatesR.id.tv_ads)?.visibility = VISIBLE
                    val layoutTop = shimmerContainerNative.findViewById<ConstraintLayout?>(R.id.layout_ads_native)
                    layoutTop?.children?.forEach { child ->
                        if (child.id != NativeTemplatesR.id.tv_ads) {
                            child.background =
                                savedBackgrounds[child.id]
                        }
                    }
                    if (shimmerContainerNative.d) {
                        shimmerContainerNative.d()
                        shimmerContainerNative.d = false
                        shimmerContainerNative.invalidate()
                    }
                }
            }
        }
    }

    /**
     * Only ON_RESUME has RESUMED as its target state, so each resume while the host is shown
     * counts another impression; only ON_DESTROY reaches the DESTROYED branch.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val isInForeground = event.targetState.isAtLeast(Lifecycle.State.RESUMED)
        val parentFrameLayout = parentFrameLayout
        if (isInForeground) {

            adsData?.let {
                if (it.nativeAd != null) {
                    // A host that is not on screen gets no impression on resume.
                    if (parentFrameLayout == null || !parentFrameLayout.isShown)
                        return
                    AdsLogger.logger.log("onStateChanged to resume idView $idView  tag " + parentFrameLayout.tag + " priority " + this.priority + " visibility " + parentFrameLayout.visibility + "  visibilityAdView")
                    //neu dang show adview thi them show
                    adsData?.onShown()

                    countShowView()

                    parentFrameLayout.context?.let { context ->
                        val firebaseAnalytics =
                            FirebaseAnalytics.getInstance(context)
                        // Unlike logShowAdEvent, this event carries the ad id in a bundle.
                        val bundle = Bundle()
                        bundle.putString("id_ads", adsData?.idAds)
                        firebaseAnalytics.logEvent(
                            "show_ad_native_admob_" + parentFrameLayout.tag,
                            bundle
                        )
                    }
                    // If AdsManager denies the slot here, the ad view is not hidden; only the
                    // grant path acts.
                    val canShowAds: Boolean = AdsManager.canShowAds(idView, priority)

                    //neu thanh cong load roi moi lam cac buoc con lai
                    if (priority > 0 && canShowAds) {
                        showAdsView()
                        val tag = if (parentFrameLayout.tag == null) null else parentFrameLayout.tag.toString()
                        AdsManager.recordShow(idView, priority, tag, lastLoadTime)
                    }
                }
            }
        } else if (event.targetState == Lifecycle.State.DESTROYED) {
            // Ad data is needed, since the container list to clean up belongs to it.
            adsData?.let {
                if (parentFrameLayout == null) return@let
                AdsLogger.logger.log("onStateChanged destroy idView $idView  tag " + parentFrameLayout.tag + " autoRelease " + this.autoRelease + " ")
                //list del
                if (autoRelease) {
                    releaseAdView()
                    // Removes every entry with this idView, including other containers sharing the
                    // id; the explicit iterator allows removing while looping.
                    val iterator = it.adsViewContainter.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().idView == this.idView) {
                            iterator.remove()
                        }
                    }
                }

                // A hide is recorded on destroy whether or not autoRelease ran, but only with
                // positive priority and the priority setting on.
                if (priority > 0 && AdsSettings.isPriorityEnabled())
                    AdsManager.recordHide(idView, priority, lastLoadTime)

            }
        }
    }

    /**
     * Ignored while the host is detached; changedView may be an ancestor, so the host's own
     * visibility is checked as well.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        val idView = this.idView
        parentFrameLayout?.let {
            if (!it.isAttachedToWindow)
                return
            // Logged at error level on every visibility change.
            Log.e(
                "NativeAdmobContainer",
                "onVisibilityChanged id $idView tag ${it.tag} currentVisibleState $currentVisibleState visibility $visibility currentvisibility ${it.visibility} priority $priority "
            )

            when (visibility) {
                VISIBLE -> {
                    if (it.visibility == VISIBLE) {
                        // On VISIBLE with positive priority, the show is recorded even when
                        // canShowAds refuses and the view stays as it was.
                        if (priority > 0) {
                            val canShowAds: Boolean = AdsManager.canShowAds(idView, priority)

                            //neu thanh cong load roi moi lam cac buoc con lai
                            if (canShowAds) {
                                showAdsView()
                            }

                            AdsManager.recordShow(
                                idView, priority,
                                if (it.tag == null) null else it.tag.toString(),
                                lastLoadTime
                            )
                        }
                    }

                    // The show event is logged only on a change from not visible to visible.
                    if (!currentVisibleState) {
                        logShowAdEvent()
                    }
                }

                View.INVISIBLE -> {
                }

                // INVISIBLE records nothing; only GONE records a hide, with the same priority and
                // settings gate as on destroy.
                GONE -> {
                    if (priority > 0 && AdsSettings.isPriorityEnabled())
                        AdsManager.recordHide(idView, priority, lastLoadTime)
                }
            }

            // Stores the host's own visibility, not the value passed in, which may describe an
            // ancestor.
            currentVisibleState = it.visibility == VISIBLE
        }
    }

    /**
     * Mutable state such as adsData, priority, showCount and lastLoadTime is ignored, so two
     * containers built with the same arguments are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeAdmobContainer) return false
        if (idView != other.idView) return false
        if (parentFrameLayout != other.parentFrameLayout) return false
        if (typeAdsNative != other.typeAdsNative) return false
        if (isMediaView != other.isMediaView) return false
        if (enableAdsLocal != other.enableAdsLocal) return false
        if (listener != other.listener) return false

        return true
    }

    /**
     * Uses the same fields as equals, with the usual multiplier 31; e.g. idView 5, no host, type
     * 1, isMediaView false, enableAdsLocal true and no listener gives 155, 4806, 148986, 4618567,
     * then 143175577.
     */
    override fun hashCode(): Int {
        var result = idView
        result = 31 * result + (parentFrameLayout?.hashCode() ?: 0)
        result = 31 * result + typeAdsNative
        result = 31 * result + (if (isMediaView) 1 else 0)
        result = 31 * result + (if (enableAdsLocal) 1 else 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    /**
     * The host is labeled parentFrameLayoutNative in the output, and only constructor values are
     * printed.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("NativeAdmobContainer(")
        stringBuilder.append("idView=$idView, ")
        stringBuilder.append("parentFrameLayoutNative=$parentFrameLayout, ")
        stringBuilder.append("typeAdsNative=$typeAdsNative, ")
        stringBuilder.append("isMediaView=$isMediaView, ")
        stringBuilder.append("enableAdsLocal=$enableAdsLocal, ")
        stringBuilder.append("listener=$listener")
        stringBuilder.append(")")
        return stringBuilder.toString()
    }


}

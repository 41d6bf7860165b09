/*
 * Binds an AppLovin MAX native ad, or a randomly picked local fallback ad when none is available,
 * into a host FrameLayout, and then keeps that binding in step with visibility, lifecycle and
 * priority rules. addViewToContainer is the binding entry point: it picks the MaxNativeAdView,
 * renders through the model's loader, records the binding and shows or hides the view by priority.
 * After binding, the callbacks take over: lifecycle events (onStateChanged), visibility callbacks
 * from the host views and the detach listener can count impressions, re-show lower-priority
 * containers, start soft refreshes or release the container. State shared across these paths
 * includes nativeMaxAd (non-null means a paid ad is bound), refreshState, priority and
 * backgroundCache. release() tears everything down and sets released, after which the binding and
 * visibility entry points return early.
 */
package com.jaldeza.trueads.applovin.nativead

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.jaldeza.trueads.R
import com.jaldeza.trueads.admob.nativead.NativeAdClickListener
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.model.AdsStoreItem
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.ShowNativeAdsListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.AdsFrameLayout
import com.google.android.ads.nativetemplates.AdsLayoutWrap
import com.google.android.ads.nativetemplates.TemplateViewApplovin
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import com.google.android.ads.nativetemplates.Utils
import com.google.android.ads.nativetemplates.VisibleChangeListener
import com.google.android.ads.nativetemplates.R as TemplatesR
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Random
import kotlin.math.abs
import timber.log.Timber

/**
 * Represents a single native container bound to a parent FrameLayout.
 *
 * @property idView Unique identifier for the container.
 * @property parentLayout The FrameLayout or ViewGroup where the ad view is shown.
 * @property typeAds Type of native ad layout.
 * @property isMediaView Whether the media view of the ad is shown.
 * @property enableAdsLocal If true, falls back to local ads when no native ad is available.
 * @property listener Optional listener for native ad events.
 */
class NativeApplovinContainer(
    val idView: Int = 0,
    var parentLayout: FrameLayout? = null,
    val typeAds: Int = 1,
    var isMediaView: Boolean = false,
    val enableAdsLocal: Boolean = true,
    var listener: ShowNativeAdsListener? = null
) : LifecycleEventObserver, VisibleChangeListener {
    /**
     * Shared model that supplies the loader, the per-ad bind counters, the sibling containers and
     * the store items; release sets it to null.
     */
    var model : NativeApplovinModel? = null
    /**
     * Counts visible impressions from trackImpression and from resume; it wraps back to 0 instead
     * of reaching Long.MAX_VALUE.
     */
    var impressionCount : Long = 0
    /**
     * Weak reference to the last bound ad view, so the container does not keep it alive; rendering
     * and release read it and skip work once it has been collected.
     */
    private var adViewRef: WeakReference<MaxNativeAdView>? = null
    /**
     * Copied from a TemplateViewApplovin or AdsLayoutWrap parent during binding; only values above
     * 0 turn on the show/hide-by-priority logic.
     */
    var priority = 0
    /**
     * Passed unchanged to every canShowNativeByPriority check; nothing in this class writes it.
     */
    var adStatus: Int = 0
    /**
     * Set to the current time when a paid ad starts binding and passed to the priority checks
     * together with priority.
     */
    var lastShowTime: Long = 0L
    /**
     * Used as a context key: resume and pause match it against each tracker entry's hashContext,
     * and hideAdsView only acts when it equals the priority argument. It stays null unless set
     * from outside.
     */
    var priorityRef: Int? = null
    /**
     * The paid ad currently bound; while null, refresh rules treat the container as showing no
     * paid ad.
     */
    var nativeMaxAd: MaxAd? = null
    /**
     * Set to 1 when a visible-time refresh starts and to 2 when a resume refresh starts;
     * restartVisibilityTracking resets it to 0, and onCheckRefreshAds only refreshes while it is
     * 0.
     */
    var refreshState = 0 // 0: none, 1: visible refresh, 2: resume refresh
    /**
     * Parent visibility recorded at the end of each onVisibilityChanged, so an impression is
     * tracked only on a change from not visible to visible.
     */
    private var currentVisibleState = false
    /**
     * Set on pause when adDisabledByClicked is true and consumed on the next resume that passes
     * the debounce and ad checks.
     */
    private var pendingResume = false
    var adDisabledByClicked : Boolean = false
    /**
     * Store item held back when a collapsible expand is shown first; when another container
     * detaches, it is rebound from the store or replaced by a soft refresh.
     */
    var pendingAd: AdsStoreItem? = null
    /**
     * Time of the last resume that passed the debounce window.
     */
    private var lastResumeTime = 0L
    private val debounceMs = 500L
    /**
     * Minimum gap between two counted impressions in trackImpression.
     */
    private val refreshIntervalMs = 1000L
    private var lastVisibilityCheck: Long = 0L
    /**
     * When false, neither a window detach nor ON_DESTROY calls releaseWithContainerId for this
     * container.
     */
    var autoRelease : Boolean = true // when user want to disable auto release
    var sizeCheckEnabled: Boolean = true // Enable screen size validation for shimmer animation
    /**
     * Original backgrounds of the layout_ads_native children keyed by view id; filled once and
     * restored when the shimmer is hidden.
     */
    val backgroundCache = HashMap<Int, Drawable>()
    /**
     * Becomes true only in release and makes release, binding and the visibility callbacks return
     * early.
     */
    var released = false

    /**
     * Binds one store item into the parent: if it carries a paid ad, renders it through the
     * model's loader; otherwise falls back to a random local ad or the shimmer. isRefresh controls
     * whether the view is re-added and onAdShown fired.
     */
    fun addViewToContainer(view: MaxNativeAdView, model : NativeApplovinModel?, w: AdsStoreItem?, isRefresh: Boolean){
        // After release, parentLayout and model are null, so binding is skipped entirely.
        if(released) return
        // A MaxNativeAdView that is already a direct child of the parent wins over the passed
        // view, so a rebind reuses the attached view.
        val deepAdView: MaxNativeAdView =
            parentLayout?.children?.firstOrNull { it is MaxNativeAdView }
                ?.let { it as MaxNativeAdView }
                ?: view
        (parentLayout as? TemplateViewApplovin)?.let { tmp ->
            tmp.normalizeApplovinNativeView(deepAdView)
            tmp.scheduleNormalizeApplovinNativeView(deepAdView)
        }
        Timber.i(
            "addViewTocontainer ${parentLayout?.hashCode() ?: 0} tag ${parentLayout?.tag} adview ${deepAdView.hashCode()} refresh $isRefresh nativeAdLoader ${model?.nativeAdLoader} nativeAd $nativeMaxAd"
        )
        // Returning here leaves adViewRef and the cached backgrounds untouched, because nothing
        // can be shown without a parent.
        if(parentLayout == null) return

        // The bound view is held weakly; cacheBackgrounds fills the cache only on its first
        // non-empty run, so later views reuse the first view's backgrounds.
        adViewRef = WeakReference(deepAdView)
        cacheBackgrounds(deepAdView)

        val nativeMaxAd = w?.nativeMax
        // Paid-ad branch: the store item carries a MAX ad.
        if(nativeMaxAd != null) {
            // A different ad bound earlier is unbound from the model under this idView first;
            // rebinding the same ad instance skips the unbind.
            if(this.nativeMaxAd != null && this.nativeMaxAd != nativeMaxAd) {
                model?.unbindAd(this.nativeMaxAd, idView)
            }
            (parentLayout as? TemplateViewApplovin)?.let { priority = it.priority }


            // Config is looked up by the parent's tag as a string; a null tag becomes the string
            // "null".
            val configNative = Common.getAdsConfig(
                parentLayout?.tag.toString(),
                "native",
                forceRefresh = true
            )
            val adsNativeUiConfig = Common.getNativeUiConfig(parentLayout?.tag.toString(), configNative)
            val hasNativeCollapsible = Common.hasNativeCollapsible(parentLayout?.tag.toString(), "native", configNative)
            // Evaluated once here and reused after rendering to choose between showing and hiding.
            val canShowAds =
                NativeAdApplovin.canShowNativeByPriority(idView, priority, adStatus, lastShowTime, priorityRef)
            // Collapsible deferral: when the grandparent is a TemplateViewMultiAds that still
            // shows its first expand and exit-app does not hold the highest priority, the item is
            // parked in pendingAd and MultiAdsControl takes over. The method returns without
            // rendering.
            if(hasNativeCollapsible && canShowAds){
                val parentLayoutParent = parentLayout?.parent
                val isExitAppHighestPriority =
                    NativeAdApplovin.isExitAppHighestPriority(priorityRef)
                if (parentLayoutParent is TemplateViewMultiAds) {
                    if(!isExitAppHighestPriority && parentLayoutParent.firstTimeShowExpand){
                        pendingAd = w
                        MultiAdsControl.showNativeAdCollapsible(parentLayoutParent, listener)
                        return
                    }
                }
            }
            // Template parents hide their own shimmer and receive this container as visibility
            // listener before rendering starts.
            if (parentLayout is TemplateViewApplovin) {
                priority = (parentLayout as TemplateViewApplovin).priority
                (parentLayout as TemplateViewApplovin).hideShimmer()
                (parentLayout as TemplateViewApplovin).visibleChangeListener = this@NativeApplovinContainer
            }
            else{
                // Other parents stop the container's shimmer and restore cached backgrounds; an
                // AdsLayoutWrap also supplies the priority and gets this container as listener.
                toggleShimmer(isShow = false, isBinding = true)
                if (parentLayout is AdsLayoutWrap) {
                    priority = (parentLayout as AdsLayoutWrap).priority
                    (parentLayout as AdsLayoutWrap).visibleChangeListener = this
                }
            }

            // Track success: Update cooldown timestamp
            lastShowTime = System.currentTimeMillis()

            // Each slot is looked up first by findViewById and then by findDescendantView as a
            // fallback, so layouts that nest the slots still resolve.
            var ivType = deepAdView.findViewById<View>(R.id.ad_media) as? FrameLayout
            if (ivType == null) {
                ivType = deepAdView.findDescendantView(R.id.ad_media, FrameLayout::class.java)
            }

            var ivHeadline = deepAdView.findViewById<View>(R.id.ad_headline) as? TextView
            if (ivHeadline == null) {
                ivHeadline = deepAdView.findDescendantView(R.id.ad_headline, TextView::class.java)
            }

            var ivBody = deepAdView.findViewById<View>(R.id.ad_body) as? TextView
            if (ivBody == null) {
                ivBody = deepAdView.findDescendantView(R.id.ad_body, TextView::class.java)
            }

            var ivCtaButton = deepAdView.findViewById<View>(R.id.ad_call_to_action) as? Button
            if (ivCtaButton == null) {
                ivCtaButton =
                    deepAdView.findDescendantView(R.id.ad_call_to_action, Button::class.java)
            }

            var ivAppIcon = deepAdView.findViewById<View>(R.id.ad_app_icon) as? ImageView
            if (ivAppIcon == null) {
                ivAppIcon = deepAdView.findDescendantView(R.id.ad_app_icon, ImageView::class.java)
            }

            var tvAds = deepAdView.findViewById<View>(R.id.tv_ads) as? TextView
            if (tvAds == null) {
                tvAds = deepAdView.findDescendantView(R.id.tv_ads, TextView::class.java)
            }

            // The media slot follows isMediaView; when it is false, the slot takes no space.
            ivType?.visibility = if (isMediaView) View.VISIBLE else View.GONE

            val nativeAdLoader = model?.nativeAdLoader
            // Rendering needs both the model and its loader; if either is missing, the code falls
            // through to the shimmer fallback below.
            if (model != null && nativeAdLoader != null) {
                Timber.i("addViewTocontainer render ads native")
                // Any Throwable from rendering is logged and treated as not rendered, so the
                // shimmer path runs instead of a crash.
                val rendered = try {
                    // Listeners left by an earlier binding, such as the local fallback's click
                    // listeners, are cleared before the SDK renders into the same view. A
                    // collected weak reference also counts as not rendered.
                    adViewRef?.get()?.let { outerView ->
                        clearClickListeners(outerView)
                        nativeAdLoader.render(outerView, nativeMaxAd)
                    } ?: false
                } catch (t: Throwable) {
                    Timber.e(t, "NativeApplovinContainer render failed")
                    false
                }

                if (rendered) {
                    // visibility after render
                    if(!isRefresh) {
                        parentLayout?.let { layout ->
                            if (layout !is TemplateViewApplovin) {
                                layout.removeAllViews()
                                layout.addView(deepAdView)
                                // Use only parameterized version to avoid visibility conflicts
                                toggleShimmer(isShow = false, isBinding = true)
                            }
                        }
                        listener?.onAdShown()
                    }

                    // Records the binding: boundHashes maps the ad's hashCode to this idView, and
                    // bindCounts counts binds per hash, so binding the same ad twice leaves its
                    // count at 2.
                    this.nativeMaxAd = nativeMaxAd
                    val bindCounts = model.bindCounts
                    val hash = nativeMaxAd.hashCode()
                    model.boundHashes[hash] = idView
                    bindCounts[hash] = (bindCounts[hash] ?: 0) + 1
                    // Registers this container with the impression tracker, then resumes
                    // visibility tracking now that an ad is bound.
                    ImpressionTrackerApplovin.track(this)
                    // Ad is now bound -> resume visibility tracking
                    restartVisibilityTracking()
                    parentLayout?.let {
                        Utils.changeUiAdsNative(
                            it,
                            adsNativeUiConfig
                        )
                        Timber.i(
                            "addViewTocontainer idView ${idView} tag ${it.tag} adview ${deepAdView.hashCode()} priority ${priority} canShowAds $canShowAds"
                        )
                        // When priority allows, the view is shown, and containers with a priority
                        // above 0 then hide lower-priority natives after the next layout pass.
                        if (canShowAds) {
                            showAdsView()
                            val layout = parentLayout
                            if(layout != null && priority > 0) {
                                // Once laid out, hide the lower-priority native ads
                                val action = {
                                    NativeAdApplovin.hideAdsNativeByPriority(
                                        idView,
                                        layout.tag?.toString(),
                                        priority,
                                        lastShowTime,
                                        priorityRef
                                    )
                                }
                                // The pre-draw listener removes itself on its first call and posts
                                // the action; returning true lets that frame draw. If the observer
                                // is already dead, the action is only posted.
                                val obs = layout.viewTreeObserver
                                if (obs.isAlive) {
                                    obs.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                                        override fun onPreDraw(): Boolean {
                                            if (layout.viewTreeObserver.isAlive) {
                                                layout.viewTreeObserver.removeOnPreDrawListener(this)
                                            }
                                            // still post to ahead the queue so the UI can settle
                                            layout.post { action() }
                                            return true
                                        }
                                    })
                                } else {
                                    layout.post { action() }
                                }
                            }
                        } else if (!isExcludePriority()) {
                            hideAdsView(isAdsFree = false, priorityRef)
                        }
                    }
                    // Counts an impression immediately (subject to the 1-second throttle) and ends
                    // the paid-ad path.
                    trackImpression()
                    return
                }
            }

            // Nothing rendered: show the loading shimmer again
            (parentLayout as? TemplateViewApplovin)?.let { tmp ->
                tmp.showLoadingShimmer(false)
            } ?: let {
                // Because isBinding is false, toggleShimmer shows the placeholder but stops the
                // shimmer animation.
                toggleShimmer(isShow = true, isBinding = false)
            }

            // Resume tracking even when nothing was rendered
            restartVisibilityTracking()
        } else {

            (parentLayout as? TemplateViewApplovin)?.let { tmp ->
                tmp.hideShimmer()
                tmp.visibleChangeListener = this@NativeApplovinContainer
            } ?: let {
                // No paid ad: the shimmer is cleared first so a local ad, if found, can be shown
                // in place.
                toggleShimmer(isShow = false, isBinding = true)
                if (parentLayout is AdsLayoutWrap) {
                    (parentLayout as AdsLayoutWrap).visibleChangeListener = this
                }
            }

            // Resume tracking even if ad failed to load (for retry logic)
            restartVisibilityTracking()

            // Without local fallback, the placeholder is shown again (stopped, since isBinding is
            // false) and the method ends.
            if (!enableAdsLocal) {
                (parentLayout as? TemplateViewApplovin)?.let { tmp ->
                    tmp.showLoadingShimmer(false)
                } ?: let {
                    toggleShimmer(isShow = true, isBinding = false)
                }
                return
            }

            // Non-null because the method returned earlier when parentLayout was null.
            val ctx = parentLayout!!.context
            val parent = parentLayout!!
            val isMedia = this.isMediaView

            // Picks a uniformly random local ad; with three ads, nextInt(3) yields index 0, 1 or
            // 2. A null or empty list gives no item.
            val data = NativeAdApplovin.currentAds
            val item = if (data != null && data.adsList != null && data.adsList.size > 0) {
                val list = data.adsList
                val idx = Random().nextInt(data.adsList.size)
                list[idx]
            } else {
                null
            }

            Timber.i("setNativeApplovinFailed ${item?.title}")

            if (item != null) {
                val id = item.id

                var addType = deepAdView.findViewById<View>(R.id.ad_media) as? FrameLayout
                if (addType == null) {
                    addType =
                        deepAdView.findDescendantView(R.id.ad_media, FrameLayout::class.java)
                }
                var addHeadline = deepAdView.findViewById<View>(R.id.ad_headline) as? TextView
                if (addHeadline == null) {
                    addHeadline =
                        deepAdView.findDescendantView(R.id.ad_headline, TextView::class.java)
                }
                var addBody = deepAdView.findViewById<View>(R.id.ad_body) as? TextView
                if (addBody == null) {
                    addBody = deepAdView.findDescendantView(R.id.ad_body, TextView::class.java)
                }
                var addCtaButton = deepAdView.findViewById<View>(R.id.ad_call_to_action) as? Button
                if (addCtaButton == null) {
                    addCtaButton =
                        deepAdView.findDescendantView(R.id.ad_call_to_action, Button::class.java)
                }
                var addIcon = deepAdView.findViewById<View>(R.id.ad_app_icon) as? ImageView
                if (addIcon == null) {
                    addIcon =
                        deepAdView.findDescendantView(R.id.ad_app_icon, ImageView::class.java)
                }

                if (parent.childCount > 0) {
                    val child = parent.getChildAt(parent.childCount - 1)
                    if (child is MaxNativeAdView) {
                        var tvAds = child.findViewById<View>(R.id.ad_headline) as? TextView
                        if (tvAds == null) {
                            tvAds = child.findDescendantView(R.id.ad_headline, TextView::class.java)
                        }
                        if (tvAds != null) {
                            TextUtils.isEmpty(tvAds.text)
                        }
                    }
                }

                // Local ad fields are written straight into the ad view's slots.
                addHeadline?.text = item.title

                // Cover and icon drawables are resolved by resource name at runtime; any exception
                // while loading is printed and the slot keeps going.
                if (isMedia) {
                    addType?.visibility = View.VISIBLE
                    val imageCover = ImageView(deepAdView.context)
                    try {
                        val resourceId =
                            ctx.resources.getIdentifier(item.cover, "drawable", ctx.packageName)
                        Glide.with(ctx).load(resourceId).into(imageCover)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The media slot's children are replaced by the cover image, and the slot
                    // becomes clickable.
                    addType?.let { layout ->
                        layout.removeAllViews()
                        layout.addView(imageCover)
                        layout.setOnClickListener(
                            NativeAdClickListener(ctx, id, 4)
                        )
                    }
                } else {
                    addType?.visibility = View.GONE
                }

                // Body, CTA and icon each get their own NativeAdClickListener with a different
                // third argument.
                addBody?.apply {
                    visibility = View.VISIBLE
                    text = item.description
                    setOnClickListener(NativeAdClickListener(ctx, id, 5))
                }

                addCtaButton?.apply {
                    visibility = View.VISIBLE
                    // Uppercasing with Locale.ROOT keeps the button text independent of the device
                    // language.
                    var text = ctx.resources.getString(R.string.install)
                    text = text.uppercase(Locale.ROOT)
                    this.text = text
                    setOnClickListener(NativeAdClickListener(ctx, id, 6))
                }

                addIcon?.apply {
                    visibility = View.VISIBLE
                    try {
                        val resourceId =
                            ctx.resources.getIdentifier(item.icon, "drawable", ctx.packageName)
                        Glide.with(ctx).load(resourceId).into(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    setOnClickListener(NativeAdClickListener(ctx, id, 7))
                }
            }

            Timber.i("setNativeApplovinFailed End $parent")

            // Non-template parents get the ad view back as their only child; the shimmer is hidden
            // when an item was filled and shown stopped when none was. Template parents only show
            // their loading shimmer when no item exists.
            parentLayout?.let {
                if (parent !is TemplateViewApplovin) {
                    it.removeAllViews()
                    it.addView(deepAdView)
                    toggleShimmer(item == null, item != null)
                } else {
                    if (item == null && it is TemplateViewApplovin) {
                        it.showLoadingShimmer(false)
                    }
                }
            }
        }
    }

    /**
     * True only when the view is attached and VISIBLE and none of its nearest four ancestors is
     * hidden; a hidden fifth ancestor is not detected.
     */
    fun isVisibleInParents(v: View?): Boolean {
        if (v == null || !v.isAttachedToWindow || v.visibility != View.VISIBLE) return false

        var parent = v.parent
        var count = 0
        // Check up to 4 parent levels
        while (parent is View && count < 4) {
            if (parent.visibility != View.VISIBLE) return false
            parent = parent.parent
            count++
        }
        return true
    }

    /**
     * Only a TemplateViewApplovin parent can exclude itself from priority hiding; every other case
     * answers false.
     */
    fun isExcludePriority(): Boolean {
        parentLayout?.let {
            if (it is TemplateViewApplovin) {
                return it.excludePriority
            }
        }
        return false
    }

    companion object {

        /**
         * Depth-first, pre-order search that returns the first MaxNativeAdView in child order at
         * any depth, or null.
         */
        fun findAdView(vg: ViewGroup?): MaxNativeAdView? {
            if (vg == null) return null
            for (child in vg.children) {
                if (child is MaxNativeAdView) {
                    return child
                }
                if (child is ViewGroup) {
                    val found = findAdView(child)
                    if (found != null) return found
                }
            }
            return null
        }

        /**
         * Recursively strips listeners and animations from the view and every descendant, and
         * empties images and texts.
         */
        fun resetView(v: View) {
            v.setOnClickListener(null)
            v.setOnTouchListener(null)
            v.setOnLongClickListener(null)
            v.clearAnimation()
            v.animate().cancel()

            if (v is ImageView) {
                v.setImageDrawable(null)
            }

            if (v is TextView) {
                v.text = null
            }

            if (v is ViewGroup) {
                for (child in v.children) {
                    resetView(child)
                }
            }
        }

        /**
         * Empties the five known slots and removes the media slot's children, but leaves the slots
         * themselves in place.
         */
        fun clearAdTexts(adView: MaxNativeAdView) {
            (adView.findViewById<View>(R.id.ad_headline) as? TextView
                ?: adView.findDescendantView(R.id.ad_headline, TextView::class.java))?.text =
                ""

            (adView.findViewById<View>(R.id.ad_media) as? FrameLayout
                ?: adView.findDescendantView(R.id.ad_media, FrameLayout::class.java))?.removeAllViews()

            (adView.findViewById<View>(R.id.ad_body) as? TextView
                ?: adView.findDescendantView(R.id.ad_body, TextView::class.java))?.text = ""

            (adView.findViewById<View>(R.id.ad_call_to_action) as? Button
                ?: adView.findDescendantView(R.id.ad_call_to_action, Button::class.java))?.text =
                ""

            (adView.findViewById<View>(R.id.ad_app_icon) as? ImageView
                ?: adView.findDescendantView(R.id.ad_app_icon, ImageView::class.java))?.setImageDrawable(
                null
            )
        }

        /**
         * Slots that are missing from the layout are skipped; the rest lose their click listener
         * and become non-clickable.
         */
        fun clearClickListeners(view: MaxNativeAdView) {
            listOf(
                R.id.ad_media,
                R.id.ad_headline,
                R.id.ad_body,
                R.id.ad_call_to_action,
                R.id.ad_app_icon,
                R.id.ad_options_view
            ).forEach { id ->
                val v = view.findViewById<View>(id) ?: view.findDescendantView(id, View::class.java) ?: return@forEach
                v.setOnClickListener(null)
                v.isClickable = false
            }
        }
    }

    /**
     * Recursively empties every MaxNativeAdView under root, then also the one held by adViewRef,
     * even if it no longer sits under root.
     */
    private fun releaseChildAdViews(root: ViewGroup) {
        for (child in root.children) {
            if (child is MaxNativeAdView) {
                clearAdTexts(child)
                resetView(child)  // Clear drawables and listeners
                child.removeAllViews()
            } else if (child is ViewGroup) {
                releaseChildAdViews(child)
            }
        }

        adViewRef?.get()?.let {
            clearAdTexts(it)
            resetView(it)
            it.removeAllViews()
        }
    }

    fun getTagString(): String? {
        return parentLayout?.tag?.toString()
    }

    /**
     * Matches equals over the same six properties; parentLayout and listener are mutable, and
     * release sets both to null, so the hash changes after release.
     */
    override fun hashCode(): Int {
        var result = idView
        result = 31 * result + (parentLayout?.hashCode() ?: 0)
        result = 31 * result + typeAds
        result = 31 * result + isMediaView.hashCode()
        result = 31 * result + enableAdsLocal.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    /**
     * Template parents report their own nativeAdView; other parents report the first
     * MaxNativeAdView found. GONE is returned when there is no parent or no view.
     */
    fun getAdViewVisibility(): Int {
        parentLayout?.let {
            if (it is TemplateViewApplovin) {
                return it.nativeAdView?.visibility ?: View.GONE
            } else {
                return findAdView(it)?.visibility ?: View.GONE
            }
        }

        return View.GONE
    }

    /**
     * Acts only when priorityRef is set and equals the given priority, so the default priority of
     * 0 is a no-op unless priorityRef is 0. The log prints the field priority, not the argument.
     */
    fun hideAdsView(isAdsFree: Boolean, priority: Int? = 0) {
        parentLayout?.let {
            val tag = it.tag
            Timber.i(
                "hideAdsView idView $idView tag $tag priority ${this.priority} visibility ${it.visibility}"
            )
            if (it is TemplateViewApplovin) {
                val templateTarget = MultiAdsControl.resolveCollapsibleExpand(
                    it, false, isAdsFree
                )
                // Templates hide only when resolveCollapsibleExpand reports false; a collapsible
                // multi-ads grandparent then gets its indicator updated with true.
                if(priorityRef != null && priorityRef == priority && !templateTarget) {
                    it.hideShowAdsView(templateTarget)
                    if (!templateTarget) if (parentLayout?.parent is TemplateViewMultiAds) {
                        val pro = parentLayout?.parent as TemplateViewMultiAds
                        if (pro.isViewCollapsibleAds) {
                            val pro2 = parentLayout?.parent as TemplateViewMultiAds
                            pro2.changeVisibleIndicatorNativeCollapsible(true)
                            return
                        }
                    }
                }
            }
            else {
                if(priorityRef != null && priorityRef == priority) {
                    val adView = findAdView(it)
                    adView?.let { ad ->
                        val oldVisibility = ad.visibility
                        // Hiding the found ad view pauses visibility tracking through
                        // onNativeViewVisibilityChanged, and only when the visibility actually
                        // changed.
                        ad.visibility = View.GONE
                        if (oldVisibility != ad.visibility) {
                            onNativeViewVisibilityChanged(ad, ad.visibility)
                        }
                    }
                }
            }
        }
    }

    /**
     * All four checks must hold: parent attached, parent VISIBLE, nearest ancestors visible, and
     * the ad view VISIBLE.
     */
    fun isAdVisible(): Boolean {
        return parentLayout?.let { pl ->
            pl.isAttachedToWindow &&
                    pl.visibility == View.VISIBLE &&
                    isVisibleInParents(pl) &&
                    getAdViewVisibility() == View.VISIBLE
        } ?: false
    }

    /**
     * Tracks ad impression.
     */
    private fun trackImpression() {
        // Throttled to once per refreshIntervalMs: calls at 0 ms and 400 ms count at most once.
        // The timestamp is taken before the visibility checks, so a rejected call still uses up
        // the window.
        val current = System.currentTimeMillis()
        if(abs(current - lastVisibilityCheck) >= refreshIntervalMs) {
            lastVisibilityCheck = current
            parentLayout?.let {
                val parent = it.parent
                // No impression is counted while the parent, its own parent or the ad is missing
                // or hidden.
                if (parent == null || (parent as ViewGroup).visibility != View.VISIBLE || it.visibility != View.VISIBLE) {
                    return
                }
                if (nativeMaxAd == null) {
                    return
                }

                model?.incrementCounters()

                // When the count reaches Long.MAX_VALUE - 1, the next increment resets it to 0.
                impressionCount = if (impressionCount + 1 >= Long.MAX_VALUE) 0 else (impressionCount + 1)
                it.context?.let { context ->
                    Common.logEvent(context, "show_native_Applovin_${it.tag}", null)
                }
            }
        }
    }

    /**
     * Runs only once. The ad is unbound while nativeMaxAd is still set; then observers are
     * detached, views are emptied and every reference is cleared.
     */
    fun release() {
        if(released) return

        model?.unbindAd(nativeMaxAd, idView)

        parentLayout?.let {
            it.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)

            it.removeOnAttachStateChangeListener(attachStateListener)

            Timber.i(
                "releaseAdView ${it.hashCode()} tag ${it.tag}"
            )

            if (it is TemplateViewApplovin) {
                // Listeners are detached only if they still point to this container, so a newer
                // container's registration is kept.
                if (it.visibleChangeListener == this) it.visibleChangeListener = null
                it.nativeAdView = null
            }

            if (it is AdsLayoutWrap) {
                if (it.visibleChangeListener == this) it.visibleChangeListener = null
            }

            releaseChildAdViews(it)
            it.removeAllViews()
        }

        // Tracker entries are keyed by the ad's identity hash, whereas the model's bound maps use
        // hashCode.
        nativeMaxAd?.let { maxAd -> ImpressionTrackerApplovin.entries.remove(System.identityHashCode(maxAd)) }

        nativeMaxAd = null
        pendingAd = null
        parentLayout = null
        released = true
        listener = null
        model = null

        adViewRef = null
        backgroundCache.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeApplovinContainer) return false

        if (idView != other.idView) return false
        if (parentLayout != other.parentLayout) return false
        if (typeAds != other.typeAds) return false
        if (isMediaView != other.isMediaView) return false
        if (enableAdsLocal != other.enableAdsLocal) return false
        if (listener != other.listener) return false

        return true
    }

    override fun toString(): String {
        return "NativeApplovinContainer(idView=$idView, parentFrameLayoutNative=$parentLayout, typeAdsNative=$typeAds, isMediaView=$isMediaView, enableAdsLocal=$enableAdsLocal, listener=$listener)"
    }

    /**
     * Runs only while the cache is empty; a null background is stored too and is later restored as
     * null.
     */
    fun cacheBackgrounds(root: MaxNativeAdView?) {
        if (backgroundCache.isNotEmpty()) return

        val container = root?.findViewById<View>(R.id.layout_ads_native) as? ConstraintLayout ?:
            root!!.findDescendantView(R.id.layout_ads_native, ConstraintLayout::class.java)
        container?.children?.forEach {
            backgroundCache[it.id] = it.background
        }
    }

    /**
     * Templates call hideShowAdsView with the resolved expand target and, when it is true under a
     * collapsible multi-ads grandparent, refresh the indicator. Other parents make the ad view
     * VISIBLE and resume tracking if it changed.
     */
    fun showAdsView() {
        parentLayout?.let {
            val tag = it.tag
            Timber.i(
                "showAdsView idView $idView tag $tag priority $priority visibility ${it.visibility}"
            )
            if (it is TemplateViewApplovin) {
                val templateTarget = MultiAdsControl.resolveCollapsibleExpand(
                    it, true, false
                )
                it.hideShowAdsView(templateTarget)
                if (templateTarget) if (parentLayout?.parent is TemplateViewMultiAds) {
                    val pro = parentLayout?.parent as TemplateViewMultiAds
                    if (pro.isViewCollapsibleAds) {
                        val pro2 = parentLayout?.parent as TemplateViewMultiAds
                        pro2.changeVisibleIndicatorNativeCollapsible()
                    }
                }
            }
            else {
                val adView = findAdView(it)
                adView?.let { ad ->
                    val oldVisibility = ad.visibility
                    ad.visibility = View.VISIBLE
                    if (oldVisibility != ad.visibility) {
                        onNativeViewVisibilityChanged(ad, ad.visibility)
                    }
                }
            }
        }
    }
    /**
     * Switches the placeholder on or off. Showing paints shimmer backgrounds on the content
     * children, and hiding restores the cached backgrounds. The animation itself runs only while
     * binding with sizeCheckEnabled and a plausible size.
     */
    fun toggleShimmer(isShow: Boolean, isBinding: Boolean) {
        parentLayout?.let {
            val view = it.findViewById<View>(R.id.shimmer_view_container) as? ShimmerFrameLayout
                ?: it.findDescendantView(R.id.shimmer_view_container, ShimmerFrameLayout::class.java)
            view?.let { view ->
                if (isShow) {
                    view.findViewById<View>(TemplatesR.id.tv_ads)?.visibility = View.INVISIBLE
                    val bgContentInside = view.findViewById<View?>(TemplatesR.id.bg_content_inside)
                    bgContentInside?.visibility = View.GONE
                    val contentView = view.findViewById<View>(R.id.layout_ads_native) as? ConstraintLayout
                        ?: view.findDescendantView(R.id.layout_ads_native, ConstraintLayout::class.java)
                    val applyBg = { root: ConstraintLayout ->
                        for (child in root.children) {
                            val resId = when (child.id) {
                                // The icon wrap gets the small shimmer shape, the media slot a
                                // flat gray color, and every other child the large shimmer shape.
                                TemplatesR.id.icon_wrap -> TemplatesR.drawable.bg_shimmer_small
                                TemplatesR.id.ad_media -> {
                                    child.setBackgroundColor(ContextCompat.getColor(view.context, TemplatesR.color.gray_400))
                                    // Skips setBackgroundResource, since the media slot already
                                    // received a color.
                                    continue
                                }

                                else -> TemplatesR.drawable.bg_shimmer_large
                            }
                            child.setBackgroundResource(resId)
                        }
                    }
                    contentView?.let { root -> applyBg(root) }

                    // Only run the shimmer when binding with size checks enabled and the size is sane
                    if (isBinding && sizeCheckEnabled) {
                        // Avoid reading measuredHeight/measuredWidth on shimmer itself, because it may not be measured yet.
                        val shimmerW = if (view.width > 0) view.width else (parentLayout?.width ?: 0)
                        val shimmerH = if (view.height > 0) view.height else (parentLayout?.height ?: 0)

                        if (shimmerH <= 0 || shimmerW <= 0) {
                            // Still not measured/attached: keep the defaults above, shimmer will adjust when it updates.
                            view.showShimmer(true)
                            return
                        }


                        // Largest screen side doubled is the limit: on a 1080x2400 screen it is
                        // 4800 px, so a 1080x300 shimmer animates and a 1080x6000 one stops.
                        val dm = view.resources.displayMetrics
                        val maxDim = maxOf(dm.widthPixels, dm.heightPixels)
                        val okH = shimmerH <= maxDim * 2
                        val okW = shimmerW <= maxDim * 2

                        if (okH && okW) {
                            view.showShimmer(true)
                            return
                        }
                    }
                    // Too large or not binding => no shimmer animation
                    view.stopShimmer()
                } else {
                    view.findViewById<View>(TemplatesR.id.tv_ads)?.visibility = View.VISIBLE
                    val bgContentInside = view.findViewById<View?>(TemplatesR.id.bg_content_inside)
                    bgContentInside?.visibility = View.VISIBLE
                    val contentView = view.findViewById<View>(R.id.layout_ads_native) as? ConstraintLayout
                        ?: view.findDescendantView(R.id.layout_ads_native, ConstraintLayout::class.java)
                    contentView?.let { root ->
                        for (child in root.children) {
                            // The ads label keeps its current background when the cache is
                            // restored.
                            if (child.id == TemplatesR.id.tv_ads) continue
                            child.background = backgroundCache[child.id]
                        }
                    }
                    view.hideShimmer()
                }
            }
        }
    }

    /**
     * Resetting refreshState to 0 re-enables onCheckRefreshAds. A paid ad uses free-time tracking
     * only when the remote interval is positive, while no paid ad always does. Tracking starts
     * only under an AdsFrameLayout grandparent.
     */
    fun restartVisibilityTracking() {
        refreshState = 0
        val isPaidAd = nativeMaxAd != null
        var supportFreeTime = false

        if (isPaidAd) {
            supportFreeTime = Common.getRemoteLong("time_refresh_native_visible") > 0
        } else {
            // Free refresh enabled
            supportFreeTime = true
        }

        parentLayout?.let {
            val parent = it.parent
            if (parent != null && parent is AdsFrameLayout) {
                val container = parent
                container.visibleChangeListener = this
                container.startVisibilityTracking(supportFreeTime)
            }
        }
    }


    /**
     * Detach handler: unbinds the ad, re-shows lower-priority natives and either hands pending ads
     * to sibling containers or auto-releases.
     */
    val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            Timber.i("onViewAttachedToWindow ${v.hashCode()} tag ${v.tag}")
        }

        override fun onViewDetachedFromWindow(v: View) {
            Timber.i("onViewDetachedFromWindow ${v.hashCode()} tag ${v.tag}")

            model?.unbindAd(nativeMaxAd, idView)

            if(priority > 0 && Common.isHideAdsNativeBellow()) {
                NativeAdApplovin.showNativeByPriority(
                    idView,
                    priority,
                    priorityRef
                )
            }

            val parentViewGroup = v.parent
            if (parentViewGroup != null && parentViewGroup is TemplateViewMultiAds &&
                (parentViewGroup.isViewCollapsibleAds || parentViewGroup.typeAttached == 1)) {
                // The model is captured before releaseWithContainerId, so the sibling loop below
                // still has it even if that call clears this container's model.
                val model = model
                NativeAdApplovin.releaseWithContainerId(idView)

                // Notify other containers to retry binding with their pending ads from the store.
                val containers = model?.containers
                if (containers != null) {
                    // Each sibling that is unreleased and holds a pendingAd gets exactly one
                    // retry: its pendingAd is cleared first, then bound if the same MAX ad still
                    // exists in any store list, otherwise soft-refreshed.
                    containers@ for (otherContainer in containers) {
                        if (otherContainer.idView != idView && otherContainer.pendingAd != null && !otherContainer.released) {
                            Timber.v("onViewDetachedFromWindow: triggering bindPendingAd for main container ${otherContainer.idView}")
                            // Binding Retry Policy:
                            // - If pending ad is found in store: Bind it and do NOT refresh.
                            // - If pending ad is NOT in store: trigger a soft refresh.

                            if (otherContainer.released) continue@containers
                            val stored = otherContainer.pendingAd ?: continue@containers

                            // Raw pending ad is cleared before any new binding attempt starts.
                            otherContainer.pendingAd = null

                            // A pending item without a MAX ad is dropped without a refresh.
                            val item = stored.nativeMax ?: continue@containers
                            val storeItems = otherContainer.model?.storeItems
                            if (storeItems != null) {
                                for (list in storeItems.values) {
                                    for (wrapper in list) {
                                        if (wrapper.nativeMax == item) {
                                            Timber.v("bindPendingAd: binding pending ad ${item.hashCode()} to main container ${otherContainer.idView}")
                                            val otherModel = otherContainer.model
                                            if (otherModel != null) {
                                                NativeAdApplovin.bindNativeView(
                                                    NativeAdApplovin.weakAppContext?.get(),
                                                    otherModel,
                                                    otherContainer,
                                                    stored
                                                )
                                            }
                                            continue@containers
                                        }
                                    }
                                }
                            }

                            // Pending ad is gone from store: trigger a soft refresh
                            // to fill this container if possible.
                            Timber.v("bindPendingAd: pending ad no longer in store, triggering softRefresh")

                            val otherModel = otherContainer.model
                            if (otherModel != null) {
                                NativeAdApplovin.softRefresh(otherModel, otherContainer, otherContainer.parentLayout)
                            }
                        }
                    }
                }
                // The collapsible path has already released this container, so the autoRelease
                // step is skipped.
                return
            }

            if (autoRelease) {
                NativeAdApplovin.releaseWithContainerId(idView)
            }
        }
    }

    /**
     * The resume path runs on ON_RESUME and on any other event arriving while the owner is already
     * RESUMED. It wakes matching tracker entries before the debounce, so the tracker is woken even
     * when the rest is skipped.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        val currentIdView = idView
        if (released) {
            return
        }

        if (event == Lifecycle.Event.ON_RESUME || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            priorityRef?.let { hash ->
                // wake tracker for this context
                ImpressionTrackerApplovin.entries.values.forEach {
                    if (it.hashContext == hash) { it.paused = false; it.lastCheckMs = 0L }
                }
                if (!ImpressionTrackerApplovin.polling) {
                    ImpressionTrackerApplovin.polling = true
                    // Polling starts 200 ms later and only if it is not already running.
                    ImpressionTrackerApplovin.mainHandler.postDelayed(ImpressionTrackerApplovin.pollRunnable, 200L)
                }
            }

            // DEBOUNCE: Prevent rapid state changes
            val now = System.currentTimeMillis()
            // Two resumes within 500 ms collapse into one: a resume at 1000 ms passes, and one at
            // 1300 ms returns here.
            if (abs(now - lastResumeTime) < debounceMs) {
                Timber.v("onStateChanged: debounced resume for idView $currentIdView tag ${getTagString()}")
                return
            }
            lastResumeTime = now


            // Impressions, priority re-show and the pending refresh all need a bound paid ad.
            nativeMaxAd?.let {
                parentLayout?.let { el ->
                    if (!el.isShown && !isVisibleInParents(el)) {
                        return
                    }
                    // Counts an impression and logs it together with the model's ad unit id.
                    if (isVisibleInParents(el) && getAdViewVisibility() == View.VISIBLE ) {
                        model?.incrementCounters()
                        impressionCount = if (impressionCount + 1 >= Long.MAX_VALUE) 0 else (impressionCount + 1)
                        val context = el.context
                        if (context != null) {
                            val bundle = Bundle()
                            bundle.putString("id_ads", model?.adUnitId)
                            Common.logEvent(context, "show_native_applovin_${el.tag}", bundle)
                        }
                    }
                    val rsCanShow = NativeAdApplovin.canShowNativeByPriority(idView, priority, adStatus, lastShowTime, priorityRef)
                    if (priority > 0 && rsCanShow) {
                        showAdsView()
                        NativeAdApplovin.hideAdsNativeByPriority(idView, el.tag?.toString(), priority, lastShowTime, priorityRef)
                    }

                    // A pause recorded after an ad click triggers one soft refresh, with
                    // refreshState set to 2, if clicked-refresh is enabled for this tag.
                    if (pendingResume) {
                        pendingResume = false
                        val isRefreshNativeClicked = Common.isRefreshNativeClicked(el.tag?.toString())
                        if (isRefreshNativeClicked) {
                            refreshState = 2 // ON_RESUME state
                            model?.refreshState = 2
                            NativeAdApplovin.softRefresh(model, this, parentLayout, false)
                        }
                    }
                }
            }
        }

        // Pause marks a pending resume after a click and pauses every tracker entry of this
        // context, resetting its check time.
        if (event == Lifecycle.Event.ON_PAUSE) {
            Timber.i("onStateChanged to pause idView $currentIdView tag ${getTagString()} adDisableByClicked $adDisabledByClicked")

            if (adDisabledByClicked) {
                pendingResume = true
            }

            priorityRef?.let { hash -> ImpressionTrackerApplovin.entries.values.forEach { if (it.hashContext == hash) { it.paused = true; it.lastCheckMs = 0L } } }
        }
        // On destroy, a collapsible root view is released first; then, if autoRelease is set, the
        // container is released and lower-priority natives are shown again.
        if (event == Lifecycle.Event.ON_DESTROY && model != null) {
            parentLayout?.let {
                Timber.i("onStateChanged destroy ${it.hashCode()} autoRelease ${autoRelease}")

                val parent = it.parent
                if (parent != null && parent is AdsFrameLayout) {
                    val container = parent
                    container.expandAdsCollapsible?.onReleaseRootView(container)
                    if (container.autoReleaseCollapse) {
                        MultiAdsControl.findNativeCollapsible(container)?.releasePopupExpand()
                    }
                }

                if (autoRelease) {
                    NativeAdApplovin.releaseWithContainerId(idView)
                    if (priority > 0 && Common.isHideAdsNativeBellow()) {
                        NativeAdApplovin.showNativeByPriority(
                            idView,
                            priority,
                            priorityRef
                        )
                    }
                }
            }
        }
    }

    // --- Visibility listener (no polling) ---
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Hidden or detached parents are ignored; INVISIBLE matches neither branch below and only
        // updates currentVisibleState.
        if (released) return
        parentLayout?.let {
            if (!it.isAttachedToWindow) return

            val tag = it.tag
            val currentVisibleStateChanged = currentVisibleState
            val currentPriorityChanged = priority

            Log.e(
                "NativeApplovinContainer",
                "onVisibilityChanged id ${idView} tag ${tag} currentVisibleState ${currentVisibleStateChanged} visibility ${visibility} priority ${currentPriorityChanged}"
            )
            if (visibility == View.VISIBLE) {
                // A visible, prioritized parent shows its ad if allowed, updates the collapsible
                // indicator and hides lower-priority natives.
                if(it.visibility == View.VISIBLE && priority > 0 && isVisibleInParents(it)) {
                    if (NativeAdApplovin.canShowNativeByPriority(idView, priority, adStatus, lastShowTime, priorityRef)) {
                        showAdsView()
                    }
                    if(it.parent is TemplateViewMultiAds) {
                        val pro = it.parent as TemplateViewMultiAds
                        if (pro.isViewCollapsibleAds) {
                            pro.changeVisibleIndicatorNativeCollapsible()
                        }
                    }
                    NativeAdApplovin.hideAdsNativeByPriority(
                        idView,
                        it.tag?.toString(),
                        priority,
                        lastShowTime,
                        priorityRef
                    )
                }
                // When exit-app holds the highest priority, the collapsible popup is collapsed,
                // its next expand is delayed and the next root view is promoted.
                if (NativeAdApplovin.isExitAppHighestPriority(priorityRef)) {
                    val container = it.parent
                    if (container != null && container is TemplateViewMultiAds) {
                        val isMultiAds = (container as AdsFrameLayout)
                        MultiAdsControl.findNativeCollapsible(isMultiAds)?.let { container ->
                            container.collapsePopup(false)
                            isMultiAds.delayExpandNextTime()
                            container.promoteNextRootView()
                        }
                    }
                }

                // An impression is tracked only on a change from not visible to visible.
                if (!currentVisibleState) {
                    trackImpression()
                }

            } else if (visibility == View.GONE) {
                // When the view goes GONE, the collapsible indicator is hidden and, if configured,
                // lower-priority natives reappear.
                if(priority > 0) {
                    val container = it.parent
                    if (container != null && container is TemplateViewMultiAds) {
                        if (container.isViewCollapsibleAds) {
                            container.changeVisibleIndicatorNativeCollapsible(true)
                        }
                    }
                    if (Common.isHideAdsNativeBellow()) {
                        NativeAdApplovin.showNativeByPriority(
                            idView,
                            priority,
                            priorityRef
                        )
                    }
                }
            }

            // Records the parent's own visibility, not the visibility argument of this callback.
            currentVisibleState = it.visibility == View.VISIBLE
        }
    }

    /**
     * Worked example: with a remote interval of 30000 ms and 31000 ms visible, a refresh starts.
     * With the interval at 0, it starts only after 25000 ms and only while no paid ad is bound.
     */
    override fun onCheckRefreshAds(changedView: View, visibility: Int, visibleSince: Long) {
        if (released) return

        // Refresh once the visible time reaches the remote interval,
        // or after 25 seconds while no paid ad is bound.
        if (visibility == View.VISIBLE && isAdVisible()) {
            val timeToRefresh = Common.getRemoteLong("time_refresh_native_visible")

            val visibleMs = abs(System.currentTimeMillis() - visibleSince)
            val isTimeReached = (timeToRefresh > 0 && visibleMs >= timeToRefresh) ||
                                (visibleMs >= 25000L && nativeMaxAd == null)

            // Tracking stops and refreshState becomes 1 before the soft refresh, so repeated
            // callbacks cannot start a second refresh until tracking restarts.
            if (isTimeReached && refreshState == 0) {
                parentLayout?.let {
                    val parent = it.parent
                    if (parent != null && parent is AdsFrameLayout) {
                        parent.stopVisibilityTracking()
                    }
                }
                // Set state to REFRESHING to prevent concurrent refreshes
                refreshState = 1
                model?.refreshState = 1
                NativeAdApplovin.softRefresh(model, this, this.parentLayout)
            }
        }
    }

    /**
     * Mirrors the ad view's visibility onto the AdsFrameLayout's tracking: VISIBLE resumes it,
     * anything else pauses it.
     */
    override fun onNativeViewVisibilityChanged(changedView: View, visibility: Int) {
        parentLayout?.let {
            val parent = it.parent
            if (parent != null && parent is AdsFrameLayout) {
                val frame = parent
                if (visibility == View.VISIBLE) {
                    frame.resumeVisibilityTracking()
                } else {
                    frame.pauseVisibilityTracking()
                }
            }
        }
    }
}

/*
 * Binds an AdMob native ad, or a random local ad when there is none, into a FrameLayout-based ad
 * slot. It also drives that slot's shimmer placeholder, its show and hide state when several slots
 * compete by priority, its timed refreshes, its show analytics and its teardown. `bindAd` is the
 * entry point: it fills the NativeAdView's asset views, registers the ad with the model, the
 * revenue listener and `ImpressionTracker`, then starts visibility tracking on the parent
 * `AdsFrameLayout`. Afterwards, `onVisibilityChanged`, `onCheckRefreshAds`, the attach listener
 * and `onStateChanged` call back into `showAdsView`, `hideAdsView` and `NativeAdAdmob`.
 * `release()` clears the shared references and sets `released`, which most entry points check
 * first. `backgroundCache` must be filled by `cacheBackgrounds` before `showHideShimmer(false)`
 * can restore the original backgrounds.
 */
package com.jaldeza.trueads.admob.nativead

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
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
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.jaldeza.trueads.R
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.model.AdsItem
import com.jaldeza.trueads.common.model.AdsStoreItem
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.ShowNativeAdsListener
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.AdsFrameLayout
import com.google.android.ads.nativetemplates.AdsLayoutWrap
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import com.google.android.ads.nativetemplates.Utils
import com.google.android.ads.nativetemplates.VisibleChangeListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Random

import kotlin.math.abs

import timber.log.Timber

/**
 * Holds state for a single native ad container.
 */
data class NativeAdmobContainer(
    val idView: Int = 0,
    var parentFrameLayoutNative: FrameLayout? = null,
    val typeAdsNative: Int = 1,
    var isMediaView: Boolean = false,
    private val enableAdsLocal: Boolean = true,
    var listener: ShowNativeAdsListener? = null,
) : LifecycleEventObserver, VisibleChangeListener {

    /**
     * The model this container is bound to. `bindAd` records the ad in its `boundAds` and
     * `bindCounts`, the detach listener and `release` unbind through it, and `release` sets it to
     * null.
     */
    var model: NativeAdmobModel? = null
    /**
     * Ad currently shown here; null until `bindAd` binds a network ad. While it is null,
     * `refreshVisibilityTracking` asks for fast refresh and `onCheckRefreshAds` refreshes after 25
     * seconds on screen.
     */
    var nativeAd: NativeAd? = null
    /**
     * Only passed on to `NativeAdAdmob.canShowByPriority`; nothing in this class changes it.
     */
    var loadAttempts: Int = 0
    /**
     * Whether the container itself was VISIBLE at the end of the last `onVisibilityChanged`. It
     * lets a show event be logged only on a change into visible.
     */
    var visibleState: Boolean = false
    /**
     * Copied from a TemplateView or AdsLayoutWrap parent in `bindAd`. Only values above 0 take
     * part in priority hiding and in `refreshPriorityView`.
     */
    var priority: Int = 0
    /**
     * Set to the bind time in `bindAd` and passed to every priority check so that `NativeAdAdmob`
     * can compare containers.
     */
    var lastShowTime: Long = 0
    /**
     * Key that groups containers. `hideAdsView` only acts when it is non-null and equals the
     * expected key, and the lifecycle handler pauses and resumes `ImpressionTracker` entries whose
     * `hashContext` matches it.
     */
    var containerKey: Int? = null
    /**
     * Checked on ON_DESTROY: `releaseWithContainerId` is only called when this is true.
     */
    var autoRelease: Boolean = true
    /**
     * Store item held back while a collapsible popup shows first. `bindPendingAd` consumes it when
     * the popup detaches, and `release` drops it.
     */
    internal var pendingAdItem: AdsStoreItem? = null
    /**
     * Set on ON_PAUSE when `adDisableByClicked` is true, then cleared by the next processed
     * resume, which may trigger a soft refresh.
     */
    internal var pendingResume = false
    /**
     * Read only on pause in this class; nothing here sets it.
     */
    internal var adDisableByClicked = false
    /**
     * Time of the last accepted `logShowAdsEvent`, used to throttle it to one event per second.
     */
    internal var lastCheckTime: Long = 0

    /**
     * Minimum gap between two resume events that are fully processed.
     */
    private val debounceMillis = 500L
    private var lastResumeTime: Long = 0L

    /**
     * Fills `mAdView`, or a NativeAdView already inside the container, from `adsStoreItem`'s
     * network ad. When that ad is missing, it fills the view from a random local ad instead.
     * `fromRefresh` true leaves the container's children alone and skips `onAdShown`, because the
     * view is already in place. The `model` parameter shadows the property throughout this method.
     */
    fun bindAd(mAdView: NativeAdView, model: NativeAdmobModel?, adsStoreItem: AdsStoreItem?, fromRefresh: Boolean){
        if (released) return
        val adContainerKey = idView
        var nativeAdView = mAdView

        // Use pooled NativeAdView from our own container if available
        val pooledView = parentFrameLayoutNative?.children?.firstOrNull { it is NativeAdView } as? NativeAdView
        // A NativeAdView already sitting as a direct child of the container is reused in place of
        // `mAdView`, so a refresh rebinds the visible view rather than swapping in a new one.
        if (pooledView != null) {
            nativeAdView = pooledView
        }

        parentFrameLayoutNative?.let {
            Timber.d("addViewTocontainer ${it.hashCode()} tag ${parentFrameLayoutNative?.tag} adview ${nativeAdView.hashCode()} refresh $fromRefresh hashContext $containerKey")

            // Must run before any shimmer call so that the original backgrounds are captured while
            // they are still intact.
            cacheBackgrounds(nativeAdView)

            // show ads after fetch
            if (adsStoreItem != null) {
                val nativeAdmob = adsStoreItem.nativeAdmob
                if (nativeAdmob != null) {
                    // If this differs from what was previously bound, unbind old
                    val oldAd = nativeAd
                    // Only a different ad instance is unbound. Rebinding the same ad keeps its
                    // mapping, and the bind count below then grows.
                    if (oldAd != null && oldAd != nativeAdmob && model != null) {
                        model.unbindAdFromContainer(nativeAd, idView)
                    }
                    if (parentFrameLayoutNative is TemplateView) {
                        priority = (parentFrameLayoutNative as TemplateView).priority
                    }

                    // Every config lookup is keyed by the container tag's string. A null tag, or a
                    // null container, gives the key "null".
                    var adsConfig = Common.getAdsConfig(parentFrameLayoutNative?.tag.toString(), "native", null, true)
                    var uiConfig = Common.getNativeUiConfig(parentFrameLayoutNative?.tag.toString(), adsConfig)
                    var hasCollapsible =
                        Common.hasNativeCollapsible(parentFrameLayoutNative?.tag.toString(), "native", adsConfig)
                    // Computed once, then used both to decide the collapsible deferral and to
                    // choose between showing and hiding below.
                    val canShow = NativeAdAdmob.canShowByPriority(adContainerKey, priority, loadAttempts, lastShowTime, containerKey)

                    if (hasCollapsible && canShow) {
                        // Keep the ad pending and let the collapsible parent show first
                        var parentContainer = parentFrameLayoutNative?.parent
                        // When the exit-app ad has the highest priority, the collapsible parent is
                        // not allowed to jump ahead of this ad.
                        val exitNativeAdPriority = NativeAdAdmob.isExitAppHighestPriority(containerKey)

                        if (parentContainer is TemplateViewMultiAds) {
                            // Deferral happens only when the parent is a TemplateViewMultiAds that
                            // still wants its first expand. The ad is stored in `pendingAdItem`
                            // and bound later by `bindPendingAd`. In every other case execution
                            // falls through to a normal bind.
                            if (!exitNativeAdPriority && parentContainer.firstTimeShowExpand) {
                                pendingAdItem = adsStoreItem
                                MultiAdsControl.showNativeAdCollapsible(parentContainer, listener)
                                return
                            }
                        }
                    }

                    // show loading
                    if (parentFrameLayoutNative is TemplateView) {
                        // Registering this container as the `visibleChangeListener` is what routes
                        // the TemplateView's visibility changes into `onVisibilityChanged`.
                        priority = (parentFrameLayoutNative as TemplateView).priority
                        (parentFrameLayoutNative as TemplateView).hideShimmer()
                        (parentFrameLayoutNative as TemplateView).visibleChangeListener = this
                    } else {
                        // Non-template slots use the shimmer inside the container: the skeleton is
                        // hidden and the cached backgrounds are restored.
                        showHideShimmer(show = false, isUsedExternalShimmer = true)
                        if (parentFrameLayoutNative is AdsLayoutWrap) {
                            priority = (parentFrameLayoutNative as AdsLayoutWrap).priority
                            (parentFrameLayoutNative as AdsLayoutWrap).visibleChangeListener = this
                        }
                    }

                    // Stamped before the priority calls below so that this bind counts as the most
                    // recent show.
                    lastShowTime = System.currentTimeMillis()
                    // Set the media view. Media content will be automatically populated.
                    nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)

                    // Set other ad assets.
                    nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
                    nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
                    nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
                    nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
                    val tvAds = nativeAdView.findViewById<TextView>(R.id.tv_ads)

                    // The headline and media content are guaranteed to be in every UnifiedNativeAd.
                    nativeAdView.headlineView?.let { headlineView ->
                        (headlineView as TextView).text = nativeAdmob.headline
                    }
                    // MediaContent may be null, so it is only bound when present
                    if (nativeAdView.mediaView != null) {
                        // When `isMediaView` is false, the media view is hidden whatever media the
                        // ad carries.
                        if (!isMediaView) {
                            nativeAdView.mediaView?.visibility = View.GONE
                        } else {
                            nativeAdView.mediaView?.visibility = View.VISIBLE

                            nativeAdmob.mediaContent?.let { mediaContent ->
                                nativeAdView.mediaView?.mediaContent = mediaContent
                            }
                        }
                    }

                    // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                    // check before trying to display them.
                    if (nativeAdView.bodyView != null) {
                        // A missing body or call to action leaves its view INVISIBLE, which keeps
                        // its layout space; a missing icon is set to GONE instead.
                        if (nativeAdmob.body == null) {
                            nativeAdView.bodyView!!.visibility = View.INVISIBLE
                        } else {
                            nativeAdView.bodyView!!.visibility = View.VISIBLE
                            (nativeAdView.bodyView as TextView).text = nativeAdmob.body
                        }
                    }

                    if (nativeAdView.callToActionView != null) {
                        if (nativeAdmob.callToAction == null) {
                            nativeAdView.callToActionView!!.visibility = View.INVISIBLE
                        } else {
                            nativeAdView.callToActionView!!.visibility = View.VISIBLE
                            (nativeAdView.callToActionView as Button).text = nativeAdmob.callToAction
                        }
                    }

                    if (nativeAdView.iconView != null) {
                        if (nativeAdmob.icon == null) {
                            nativeAdView.iconView!!.visibility = View.GONE
                        } else {
                            (nativeAdView.iconView as ImageView).setImageDrawable(
                                nativeAdmob.icon?.drawable
                            )
                            nativeAdView.iconView!!.visibility = View.VISIBLE
                        }
                    }

                    var nativeAdContainer = parentFrameLayoutNative
                    // Applies the tag's UI config to the slot, then either shows or hides the ad
                    // view according to the priority decision made above.
                    if (nativeAdContainer != null) {
                        Utils.changeUiAdsNative(nativeAdContainer, uiConfig)
                        Timber.d("addViewTocontainer idView ${idView} tag ${nativeAdContainer.tag} adview ${nativeAdView.hashCode()} priority $priority canShowAds $canShow")

                        // When this slot is already on screen with a positive priority,
                        // lower-priority slots are asked to hide before this one is shown. A slot
                        // that cannot show is hidden, unless its TemplateView opts out of
                        // priority. Passing the current `containerKey` as the expected key lets
                        // that hide pass its own key check.
                        if (canShow) {
                            // Khi load xong quảng cáo, cũng cần force set priority để đảm bảo ad priority cao hơn được share lên
                            if (nativeAdContainer.isShown && priority > 0) {
                                NativeAdAdmob.hideAdsNativeByPriority(
                                    idView,
                                    nativeAdContainer.tag?.toString(),
                                    priority, lastShowTime, containerKey
                                )
                            }
                            showAdsView()
                        } else {
                            if (!shouldExcludePriority()) {
                                hideAdsView(isUseCustomShimmer = false, containerKey)
                            }
                        }
                    }

                    // Assets are registered before `setNativeAd`, so that the SDK links the ad to
                    // the views that are already mapped.
                    nativeAdView.setNativeAd(nativeAdmob)

                    // Assigned only after the old-ad comparison above, which needed the previous
                    // value.
                    nativeAd = nativeAdmob

                    // Register: ad object → this container
                    if (model != null) {
                        // Entries are keyed by the ad's `hashCode`. The count rises on every bind,
                        // so binding the same ad at the initial load and again on a refresh gives
                        // 2.
                        val nativeAdHashCode = nativeAdmob.hashCode()
                        model.boundAds[nativeAdHashCode] = idView

                        // Track raw bind count
                        val currentCount = model.bindCounts[nativeAdHashCode] ?: 0
                        model.bindCounts[nativeAdHashCode] = currentCount + 1

                        Timber.d("bindAdToContainer: ad=$nativeAdHashCode → container=$idView bindCount=${model.bindCounts[nativeAdHashCode]} totalBound=${model.boundAds.size}")
                    }

                    nativeAd?.let{
                        // Each newly bound ad gets its own listener, which forwards paid events
                        // with that ad's source name.
                        it.setOnPaidEventListener(RevenueListener(it))
                    }
                    // Register global impression tracker for this newly bound ad
                    ImpressionTracker.track(this@NativeAdmobContainer)

                    // Resets `refreshState` to 0 and restarts tracking, so that a new visible-time
                    // refresh can fire for this ad.
                    refreshVisibilityTracking()
                    // hide loading
                    if (!fromRefresh) {
                        // Only slots that are not TemplateViews have their children replaced by
                        // the ad view; a TemplateView keeps and manages its own ad view.
                        if (parentFrameLayoutNative != null && parentFrameLayoutNative !is TemplateView) {
                            parentFrameLayoutNative!!.removeAllViews()
                            parentFrameLayoutNative!!.addView(nativeAdView)

                            Utils.changeUiAdsNative(parentFrameLayoutNative!!, uiConfig)
                            showHideShimmer(show = false, isUsedExternalShimmer = true)
                        }

                        listener?.onAdShown()
                    }

                    // Logs a show event if the slot is visible, then returns so that the local
                    // fallback below never runs for a network ad.
                    logShowAdsEvent()
                    return
                }
            }

            // hide loading
            if (parentFrameLayoutNative is TemplateView) {
                (parentFrameLayoutNative as TemplateView).hideShimmer()
                (parentFrameLayoutNative as TemplateView).visibleChangeListener = this
            } else {
                showHideShimmer(show = false, isUsedExternalShimmer = true)
                if (parentFrameLayoutNative is AdsLayoutWrap) {
                    (parentFrameLayoutNative as AdsLayoutWrap).visibleChangeListener = this
                }
            }

            // Fallback path, reached when there is no store item or it holds no native ad.
            // Tracking is still started so that `onCheckRefreshAds` can retry after 25 seconds
            // without an ad.
            refreshVisibilityTracking()

            // Fall back to local ads
            if (!enableAdsLocal) {
                // With local ads disabled, the slot is left showing its shimmer placeholder and
                // nothing else is bound.
                if (parentFrameLayoutNative is TemplateView) {
                    (parentFrameLayoutNative as TemplateView).showShimmer(false)
                } else {
                    showHideShimmer(show = true, isUsedExternalShimmer = false)
                }
                return
            }

            // The container's context resolves resource names and starts Glide loads for the local
            // ad.
            val context = parentFrameLayoutNative!!.context

            // Picks one entry uniformly from the configured list; with 3 entries, `nextInt(3)`
            // returns 0, 1 or 2. A missing or empty list gives null, which leaves the placeholder
            // shown at the end.
            val adsLocal: AdsItem? = NativeAdAdmob.currentAds?.let { adsConfig1 ->
                val adsList = adsConfig1.adsList
                if (adsList != null && adsList.size > 0) {
                    adsList[Random().nextInt(adsList.size)]
                } else {
                    null
                }
            }

            Timber.d("setNativeAdmobFailed ${adsLocal?.title}")
            if (adsLocal != null) {
                val adsId = adsLocal.id

                // Set the media view. Media content will be automatically populated.
                nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)

                // Set other ad assets.
                nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
                nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
                nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
                nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)

                // Keep an existing ad view that already shows content
                if (it.childCount > 0) {
                    // Here `it` is the container. If its last child is a NativeAdView whose
                    // headline already has text, the method returns at once, so existing content
                    // is never overwritten by a local ad and the container is not re-populated.
                    val lastChild = it.getChildAt(it.childCount - 1)
                    if (lastChild is NativeAdView) {
                        // Re-map headline view for existing ad view in case it's a new instance
                        lastChild.headlineView = lastChild.findViewById(R.id.ad_headline)

                        val headlineView = lastChild.headlineView
                        if (headlineView != null && !TextUtils.isEmpty((headlineView as TextView).text)) {
                            return
                        }
                    }
                }

                // HEADLINE
                nativeAdView.headlineView?.let { headlineView ->
                    (headlineView as TextView).text = adsLocal.title
                }

                // MEDIA IMAGE (Load Cover)
                if (isMediaView) {
                    // The cover is looked up as a drawable resource name in the app package. Glide
                    // is skipped for a destroyed Activity, and any exception is only printed.
                    nativeAdView.mediaView?.visibility = View.VISIBLE
                    val adImageView = ImageView(nativeAdView.context)

                    try {
                        val coverId = context.resources.getIdentifier(adsLocal.cover, "drawable", context.packageName)
                        if (context is Activity && !(context as Activity).isDestroyed) {
                            Glide.with(context as Activity)
                                .load(coverId)
                                .into(adImageView)
                        } else if (context !is Activity) {
                            Glide.with(context)
                                .load(coverId)
                                .into(adImageView)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The media view's children are replaced by the cover image. The last argument
                    // of each click listener tells the assets apart: 0 for media, 1 for body, 2
                    // for call to action, 3 for icon.
                    nativeAdView.mediaView?.let { mediaContainer ->
                        mediaContainer.removeAllViews()
                        mediaContainer.addView(adImageView)

                        mediaContainer.setOnClickListener(
                            NativeAdClickListener(context, adsId, 0)
                        )
                    }
                } else {
                    nativeAdView.mediaView?.visibility = View.GONE
                }

                // DESCRIPTION
                nativeAdView.bodyView?.let { bodyView ->
                    bodyView.visibility = View.VISIBLE
                    (bodyView as TextView).text = adsLocal.description

                    bodyView.setOnClickListener(
                        NativeAdClickListener(context, adsId, 1)
                    )
                }

                // CALL TO ACTION / INSTALL BUTTON
                nativeAdView.callToActionView?.let { ctaButton ->
                    ctaButton.visibility = View.VISIBLE

                    // The install button's text comes from the app string resource and is
                    // uppercased.
                    val installText = context.resources.getString(R.string.install)
                    (ctaButton as TextView).text = installText.uppercase()

                    ctaButton.setOnClickListener(
                        NativeAdClickListener(context, adsId, 2)
                    )
                }

                // ICON
                nativeAdView.iconView?.let { iconView ->
                    iconView.visibility = View.VISIBLE

                    try {
                        val iconId = context.resources.getIdentifier(adsLocal.icon, "drawable", context.packageName)
                        if (context is Activity && !(context as Activity).isDestroyed) {
                            Glide.with(context as Activity)
                                .load(iconId)
                                .into(iconView as ImageView)
                        } else if (context !is Activity) {
                            Glide.with(context)
                                .load(iconId)
                                .into(iconView as ImageView)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    iconView.setOnClickListener(
                        NativeAdClickListener(context, adsId, 3)
                    )
                }
            }

            Timber.d("setNativeAdmobFailed End ${it}")
            // Add ad view to container if not already there
            parentFrameLayoutNative?.let { container ->
                if (container !is TemplateView) {
                    // Non-template slots get the ad view as their only child. The placeholder
                    // stays visible only when no local ad was found.
                    container.removeAllViews()
                    container.addView(nativeAdView)

                    if (adsLocal == null) {
                        showHideShimmer(show = true, isUsedExternalShimmer = false)
                    } else {
                        showHideShimmer(show = false, isUsedExternalShimmer = true)
                    }
                } else {
                    // A TemplateView only gets its shimmer shown when no local ad was found;
                    // otherwise its own ad view is left as bound.
                    if (adsLocal == null) {
                        (container as TemplateView).showShimmer(false)
                    }
                }
            }
        }
    }

    /**
     * Captures the background of each child of `layout_ads_native`, keyed by view id, but only
     * while the cache is empty. The first bound layout's backgrounds are therefore kept until
     * `release` clears the cache, and children sharing an id overwrite each other.
     */
    fun cacheBackgrounds(nativeAdView: NativeAdView) {
        if (backgroundCache.isEmpty()) {
            val layoutAdsNative: ConstraintLayout? = nativeAdView.findViewById(R.id.layout_ads_native)
            if (layoutAdsNative != null) {
                layoutAdsNative.children.forEach { childAds ->
                    backgroundCache[childAds.id] = childAds.background
                }
            }
        }
    }

    /**
     * For a TemplateView, the collapsible state decides how the ad view is shown, and the popup
     * indicator is refreshed when a popup is involved. For other slots, the first nested
     * NativeAdView is made VISIBLE, and tracking is resumed only if its visibility actually
     * changed.
     */
    fun showAdsView() {
        if (released) return
        val container = parentFrameLayoutNative ?: return
        Timber.d("showAdsView idView $idView tag ${container.tag} priority $priority visibility ${container.visibility}")
        if (container is TemplateView) {
            val hasPopup = MultiAdsControl.resolveCollapsibleExpand(container, true, false)

            container.hideShowAdsView(hasPopup)

            if (hasPopup && container.parent is TemplateViewMultiAds && (container.parent as TemplateViewMultiAds).isViewCollapsibleAds) {
                (container.parent as TemplateViewMultiAds).changeVisibleIndicatorNativeCollapsible()
            }
        } else {
            findNativeAdView(container)?.let {
                val old = it.visibility
                it.visibility = View.VISIBLE
                if (old != it.visibility) onNativeViewVisibilityChanged(it, it.visibility)
            }
        }
    }

    /**
     * Hides this slot's ad view, but only when `containerKey` is non-null and equals
     * `expectedContainerKey`. For example, a key of 7 with an expected 7 hides, while a null key
     * never hides. For a TemplateView, the collapsible state is resolved before that check.
     */
    fun hideAdsView(isUseCustomShimmer: Boolean, expectedContainerKey: Int?) {
        if (released) return
        val container = parentFrameLayoutNative ?: return
        Timber.d("hideAdsView idView $idView tag ${container.tag} priority $priority visibility ${container.visibility}")
        if (container is TemplateView) {
            val hasPopup =
                MultiAdsControl.resolveCollapsibleExpand(container, false, isUseCustomShimmer)

            val currentKey = containerKey
            if (currentKey == null || currentKey != expectedContainerKey) return

            container.hideShowAdsView(hasPopup, isUseCustomShimmer)

            if (!hasPopup && container.parent is TemplateViewMultiAds && (container.parent as TemplateViewMultiAds).isViewCollapsibleAds) {
                (container.parent as TemplateViewMultiAds).changeVisibleIndicatorNativeCollapsible(true)
            }
        } else {
            val currentKey = containerKey
            if (currentKey == null || currentKey != expectedContainerKey) return
            findNativeAdView(container)?.let {
                val old = it.visibility
                it.visibility = View.GONE
                if (old != it.visibility) onNativeViewVisibilityChanged(it, it.visibility)
            }
        }
    }

    /**
     * `show` true paints skeleton backgrounds on the layout children and hides the ad label; false
     * restores the cached backgrounds and the label. Nothing happens if the container has no
     * ShimmerFrameLayout with this id. Inside the `let`, `container` means the shimmer layout.
     */
    fun showHideShimmer(show: Boolean, isUsedExternalShimmer: Boolean) {
        val container = parentFrameLayoutNative ?: return
        val shimmerLayout = container.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        Timber.d("showHideShimmerCustom $show shimmerLayout $shimmerLayout")
        shimmerLayout?.let { container ->

            if (show) {
                val tvAds = container.findViewById<View?>(com.google.android.ads.nativetemplates.R.id.tv_ads)
                tvAds?.visibility = View.INVISIBLE

                val bgContentInside = container.findViewById<View?>(com.google.android.ads.nativetemplates.R.id.bg_content_inside)
                bgContentInside?.visibility = View.GONE

                val layoutAdsNative: ConstraintLayout? = container.findViewById(R.id.layout_ads_native)
                layoutAdsNative?.children?.forEach { childAds ->
                    if (childAds.id == com.google.android.ads.nativetemplates.R.id.icon_wrap) {
                        childAds.setBackgroundResource(com.google.android.ads.nativetemplates.R.drawable.bg_shimmer_small)
                    }else{
                        if (childAds.id == com.google.android.ads.nativetemplates.R.id.ad_media) {
                            childAds.setBackgroundColor(ContextCompat.getColor(container.context, com.google.android.ads.nativetemplates.R.color.gray_400))
                        }else{
                            childAds.setBackgroundResource(com.google.android.ads.nativetemplates.R.drawable.bg_shimmer_large)
                        }
                    }
                }

                // The boolean passed to `showShimmer` is the library's start-animation flag. When
                // `isUsedShimmer` is false the placeholder is shown without animation; otherwise
                // it animates only for the external shimmer.
                if (!isUsedShimmer){
                    container.showShimmer(false)
                }else{
                    container.showShimmer(isUsedExternalShimmer)
                }

                // For the non-external case the shimmer overlay is removed on the next main-loop
                // pass, which leaves the skeleton backgrounds in place.
                if (!isUsedExternalShimmer){
                    shimmerLayout.post {
                        container.hideShimmer()
                    }
                }
            } else {
                val tvAds = container.findViewById<View?>(com.google.android.ads.nativetemplates.R.id.tv_ads)
                tvAds?.visibility = View.VISIBLE

                val bgContentInside = container.findViewById<View?>(com.google.android.ads.nativetemplates.R.id.bg_content_inside)
                bgContentInside?.visibility = View.VISIBLE

                val layoutAdsNative: ConstraintLayout? = container.findViewById(R.id.layout_ads_native)
                // The ad label keeps its current background. A child with no cached entry gets a
                // null background.
                layoutAdsNative?.children?.forEach { childAds ->
                    if (childAds.id != com.google.android.ads.nativetemplates.R.id.tv_ads) {
                        childAds.background = backgroundCache[childAds.id]
                    }
                }

                container.hideShimmer()
            }
        }
    }

    /**
     * Set to 1 by `onCheckRefreshAds` and to 2 by the resume refresh. Any non-zero value blocks
     * further visible-time refreshes until `refreshVisibilityTracking` sets it back to 0.
     */
    var refreshState = 0 // 0 none, 1 visible-time refresh, 2 resume refresh
    fun refreshVisibilityTracking(){
        refreshState = 0
        // Fast refresh is requested while no ad is bound, or whenever the remote visible-refresh
        // interval is positive.
        var fastRefresh = nativeAd == null || Common.getRemoteLong("time_refresh_native_visible") > 0
        parentFrameLayoutNative?.let {
            // Tracking exists only when the container's parent is an AdsFrameLayout. That parent
            // then reports back through `onCheckRefreshAds` and `onNativeViewVisibilityChanged`.
            if (parentFrameLayoutNative?.parent is AdsFrameLayout) {
                (parentFrameLayoutNative?.parent as AdsFrameLayout).apply {
                    visibleChangeListener = this@NativeAdmobContainer

                    startVisibilityTracking(
                        fastRefresh
                    )
                }
            }
        }
    }

    /**
     * Refreshes once the slot has been on screen long enough: at least
     * `time_refresh_native_visible` ms when that is positive, or 25000 ms while no ad is bound.
     * For example, an interval of 30000 with 31000 ms on screen refreshes. Tracking is stopped and
     * `refreshState` set before the soft refresh, so that no second trigger follows.
     */
    override fun onCheckRefreshAds(changedView: View, visibility: Int, timeShowVisibility: Long) {
        if (released) return
        if (visibility == View.VISIBLE && isContainerVisible() && refreshState == 0) {
            val timeRefreshAds = Common.getRemoteLong("time_refresh_native_visible")
            val visibleTime = abs(System.currentTimeMillis() - timeShowVisibility)
            if (((visibleTime >= timeRefreshAds && timeRefreshAds > 0) || (visibleTime >= 25_000 && nativeAd == null))
            ) {
                (parentFrameLayoutNative?.parent as? AdsFrameLayout)?.stopVisibilityTracking()
                refreshState = 1
                model?.refreshState = 1
                NativeAdAdmob.softRefresh(model, this@NativeAdmobContainer, parentFrameLayoutNative, false)
            }
        }
    }

    /**
     * True only when the container is attached and VISIBLE, its nearest ancestors are visible, and
     * its ad view is VISIBLE; a released container is never visible.
     */
    fun isContainerVisible(): Boolean {
        if (released) return false
        val container = parentFrameLayoutNative ?: return false
        return container.isAttachedToWindow && container.visibility == View.VISIBLE &&
                isViewShownOnScreen(container) && adVisibility == View.VISIBLE
    }

    /**
     * Visibility of the TemplateView's own ad view or, for other slots, of the first NativeAdView
     * found depth-first. It is GONE when there is no container or no ad view.
     */
    val adVisibility: Int get() {
        val container = parentFrameLayoutNative ?: return View.GONE

        if (container is TemplateView) {
            if (container.nativeAdView != null) {
                return container.nativeAdView!!.visibility
            }
        } else {
            findNativeAdView(container)?.let {
                return it.visibility
            }
        }

        return View.GONE
    }

    /**
     * Keeps the parent AdsFrameLayout's visible-time clock in step with the ad view. INVISIBLE
     * pauses it just as GONE does.
     */
    override fun onNativeViewVisibilityChanged(changedView: View, visibility: Int) {
        if (released) return
        if ((parentFrameLayoutNative?.parent is AdsFrameLayout)) {
            (parentFrameLayoutNative?.parent as AdsFrameLayout).apply {
                if (visibility == View.VISIBLE) {
                    resumeVisibilityTracking()
                } else {
                    pauseVisibilityTracking()
                }
            }
        }
    }

    /**
     * Checks the view itself and at most 4 ancestors for attachment and VISIBLE state. A hidden
     * 5th ancestor therefore still gives true, and alpha and clipping are not considered.
     */
    fun isViewShownOnScreen(view: View?): Boolean {
        if (view == null) return false
        if (!view.isAttachedToWindow || view.visibility != View.VISIBLE) {
            return false
        }

        var currentView: View = view
        var depth = 0

        while (currentView.parent is View && depth < 4) {
            val parent = currentView.parent as View
            if (parent.visibility != View.VISIBLE) {
                return false
            }

            currentView = parent
            depth++
        }

        return true
    }

    /**
     * Only a TemplateView can opt out of being hidden by a failed priority check.
     */
    fun shouldExcludePriority() : Boolean {
        if (parentFrameLayoutNative != null && parentFrameLayoutNative is TemplateView) {
            return (parentFrameLayoutNative as TemplateView).excludePriority
        }

        return false
    }

    private val showLogIntervalMillis = 1000L
    /**
     * At most one event per second is logged, and only when the parent, the container and a bound
     * ad are all present and visible. It records a show on the model and logs an event whose name
     * ends in the tag, so tag "home" gives `show_native_admob_home`.
     */
    fun logShowAdsEvent() {
        if (released) return
        val now = System.currentTimeMillis()
        if (abs(now - lastCheckTime) < showLogIntervalMillis) return
        lastCheckTime = now

        val container = parentFrameLayoutNative ?: return
        val parentView = container.parent
        if (parentView != null && (parentView as ViewGroup).visibility == View.VISIBLE &&
            container.visibility == View.VISIBLE &&
            nativeAd != null
        ) {
            model?.recordShow()

            showCount++
            if (showCount >= Long.MAX_VALUE) showCount = 0

            container.context?.let {
                try {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("show_native_admob_${container.tag}", null)
                } catch (e: Exception) {
                    Timber.d("logShowAds FA error: ${e.message}")
                }
            }
        }
    }

    private var showCount: Long = 0
    var released = false

    /**
     * Idempotent: it clears the revenue listener, the model mappings, the lifecycle observer, the
     * attach listener, the views, the tracker entry and the cached backgrounds. Setting `released`
     * stops later callbacks. The view teardown runs only inside the model block.
     */
    fun release() {
        if (released) return

        // Clear paid event listener to stop revenue events
        nativeAd?.setOnPaidEventListener(null)

        model?.let { boundModel ->
            // Unbind ad from container mappings
            boundModel.unbindAdFromContainer(nativeAd, idView)

            parentFrameLayoutNative?.let { container ->
                lifecycleOwner?.lifecycle?.removeObserver(this)
                lifecycleOwner = null
                container.removeOnAttachStateChangeListener(onAttachStateChangeListener)
                Timber.d("releaseAdView ${container.hashCode()} tag ${container.tag}")
                if (container is TemplateView) {
                    val nativeAdView = container.findNativeAdView()
                    nativeAdView?.destroy()
                    container.nativeAdView = null
                }
                container.removeAllViews()
            }
            parentFrameLayoutNative = null
        }

        // Remove from ImpressionTracker
        nativeAd?.let {
            // Tracker entries are keyed by the ad's identity hash, not by its `hashCode`.
            ImpressionTracker.entries.remove(System.identityHashCode(it))
        }

        nativeAd = null
        pendingAdItem = null
        released = true
        listener = null
        model = null
        backgroundCache.clear()
    }

    /**
     * Original child backgrounds keyed by view id, so that the shimmer skeleton can be undone.
     */
    private val backgroundCache = HashMap<Int, Drawable?>()
    var isUsedShimmer: Boolean = true
    /**
     * Owner whose lifecycle this container observes. A non-null value prevents adding the observer
     * twice on re-attach.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Takes effect only when registered on the container view; `release` removes it from there.
     */
    val onAttachStateChangeListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            Timber.d("onViewAttachedToWindow ${v.hashCode()} tag ${v.tag}")
            // On attach, the nearest lifecycle owner in the view tree starts sending lifecycle
            // events to `onStateChanged`. If none is found, no observer is added.
            if (lifecycleOwner == null && !released) {
                val newOwner = v.findViewTreeLifecycleOwner()

                newOwner?.lifecycle?.addObserver(this@NativeAdmobContainer)
                lifecycleOwner = newOwner
            }
        }

        // On detach, the ad is unbound from this slot, lower-priority slots are re-evaluated, and,
        // if this was a collapsible popup, ads held back by sibling containers of the same model
        // are bound.
        override fun onViewDetachedFromWindow(v: View) {
            Timber.d("onViewDetachedFromWindow ${v.hashCode()} tag ${v.tag}")
            val currentIdView = idView

            // Unbind ad from this detached container
            model?.unbindAdFromContainer(nativeAd, currentIdView)

            if (priority > 0) {
                val currentContainerKey = containerKey
                if (Common.isHideAdsNativeBellow()) {
                    NativeAdAdmob.refreshPriorityView(currentIdView, priority, currentContainerKey)
                }
            }

            // When a collapsible popup detaches, bind ads that other containers kept pending
            val parent = v.parent
            // Applies when the parent is a collapsible TemplateViewMultiAds or its `typeAttached`
            // is 1.
            if (parent is TemplateViewMultiAds && (parent.isViewCollapsibleAds || parent.typeAttached == 1)) {
                // The model is captured before `releaseWithContainerId`, so the sibling loop still
                // has it even if that call clears this container.
                val boundModel = model
                NativeAdAdmob.releaseWithContainerId(currentIdView)
                boundModel?.containers?.forEach { container ->
                    if (container.idView != currentIdView && container.pendingAdItem != null && !container.released) {
                        Timber.d("onViewDetachedFromWindow: triggering bindPendingAd for main container ${container.idView}")
                        container.bindPendingAd()
                    }
                }
            }
        }
    }

    /**
     * Consumes `pendingAdItem` exactly once, since it is cleared before any bind. The held ad is
     * rebound only if it is still among the model's store items. Otherwise the slot gets a soft
     * refresh.
     */
    private fun bindPendingAd() {
        if (released) return
        val pendingItem = pendingAdItem ?: return
        pendingAdItem = null
        val pendingAd = pendingItem.nativeAdmob ?: return

        val storeItems = model?.storeItems
        if (storeItems != null && storeItems.isNotEmpty()) {
            for ((_, items) in storeItems) {
                for (item in items) {
                    if (item.nativeAdmob == pendingAd) {
                        Timber.d("bindPendingAd: binding pending ad ${pendingAd.hashCode()} to main container $idView")
                        model?.let { boundModel ->
                            NativeAdAdmob.setViewNativeAdmob(
                                NativeAdAdmob.appContextRef?.get() as Context?,
                                boundModel,
                                this,
                                pendingItem
                            )
                        }
                        return
                    }
                }
            }
        }

        Timber.d("bindPendingAd: pending ad no longer in store, triggering softRefresh")
        model?.let { boundModel ->
            NativeAdAdmob.softRefresh(boundModel, this, parentFrameLayoutNative, false)
        }
    }

    /**
     * Runs on ON_RESUME, and also for any event arriving while the owner is already RESUMED. An
     * observer added to a resumed owner therefore enters this branch for each catch-up event,
     * which the debounce below absorbs. The impression-tracker resume part is not debounced.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (released) return
        if (event == Lifecycle.Event.ON_RESUME || source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Resume impression tracking for all entries sharing this context
            val currentContainerKey = containerKey
            if (currentContainerKey != null) {
                ImpressionTracker.entries.values.forEach { info ->
                    if (info.hashContext == currentContainerKey) {
                        info.paused = false
                        info.lastCheckMs = 0L
                    }
                }
                // Starts the tracker's poll loop, 200 ms later, only if it is not already
                // scheduled.
                if (!ImpressionTracker.pollScheduled) {
                    ImpressionTracker.pollScheduled = true
                    ImpressionTracker.mainHandler.postDelayed(ImpressionTracker.pollRunnable, 200L)
                }
            }

            // Debounce: only process resume once per debounceMillis
            val now = System.currentTimeMillis()
            // With resumes at 1000, 1300 and 1600 ms, the one at 1300 is skipped, because it falls
            // within 500 ms of the last processed resume at 1000.
            if (abs(now - lastResumeTime) < debounceMillis) {
                Timber.d("onStateChanged: debounced resume for idView $idView tag ${getContainerTag()}")
                return
            }
            lastResumeTime = now

            Timber.d("onStateChanged to resume idView $idView tag ${getContainerTag()} priority $priority nativeAd $nativeAd")
            if (nativeAd != null) {
                parentFrameLayoutNative?.let { container ->
                    if (!container.isShown && !isViewShownOnScreen(container)) return

                    if (isViewShownOnScreen(container) && adVisibility == View.VISIBLE) {
                        model?.recordShow()

                        showCount = showCount + 1
                        if (showCount >= Long.MAX_VALUE) showCount = 0
                        container.context?.let { context ->
                            // Analytics
                            try {
                                val bundle = Bundle().apply {
                                    putString("id_ads", model?.adUnitId)
                                }
                                FirebaseAnalytics.getInstance(context).logEvent("show_native_admob_${container.tag}", bundle)
                            } catch (e: Exception) {
                                Timber.d("onStateChanged FA error: ${e.message}")
                            }
                        }
                    }

                    // After a resume, a slot that wins the priority check is shown again and asks
                    // lower-priority slots to hide.
                    val canShow = NativeAdAdmob.canShowByPriority(idView, priority, loadAttempts, lastShowTime, containerKey)
                    if (priority > 0 && canShow) {
                        showAdsView()
                        NativeAdAdmob.hideAdsNativeByPriority(idView, container.tag?.toString(), priority, lastShowTime, containerKey)
                    }

                    // A pause that happened after an ad click leads here. The tag's config decides
                    // whether the slot is refreshed, with `refreshState` 2 marking a resume
                    // refresh.
                    if (pendingResume) {
                        pendingResume = false
                        val toNeedRefresh = Common.isRefreshNativeClicked(
                            container.tag?.toString()
                        )

                        Timber.d("onStateChanged resume: needRefresh=$toNeedRefresh adDisableByClicked=$adDisableByClicked")

                        if (toNeedRefresh) {
                            refreshState = 2
                            model?.refreshState = 2
                            NativeAdAdmob.softRefresh(model, this@NativeAdmobContainer, parentFrameLayoutNative, false)
                        }
                    }
                }
            }
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            Timber.d("onStateChanged to pause idView $idView tag ${getContainerTag()} adDisableByClicked $adDisableByClicked")
            // Remembers the click-driven pause so that the next resume can refresh this slot.
            if (adDisableByClicked) {
                pendingResume = true
            }

            // Pause impression tracking for all entries sharing this context
            val pausedKey = containerKey
            if (pausedKey != null) {
                ImpressionTracker.entries.values.forEach { info ->
                    if (info.hashContext == pausedKey) {
                        info.paused = true
                        info.lastCheckMs = 0L
                    }
                }
            }
        }

        // On destroy, collapsible popups are released and this slot is released if `autoRelease`
        // is set. Other slots are then re-evaluated for priority.
        if (event == Lifecycle.Event.ON_DESTROY && model != null){
            val container = parentFrameLayoutNative ?: return
            Timber.d("onStateChanged destroy idView $idView tag ${container.tag} autoRelease $autoRelease")
            val parent = container.parent as? AdsFrameLayout
            if (parent != null) {
                parent.expandAdsCollapsible?.onReleaseRootView(parent)

                if (parent.autoReleaseCollapse) {
                    MultiAdsControl.findNativeCollapsible(parent)?.releasePopupExpand()
                }
            }

            if (autoRelease){
                NativeAdAdmob.releaseWithContainerId(idView)
            }

            if (priority > 0) {
                val currentContainerKey = containerKey
                if (Common.isHideAdsNativeBellow()) {
                    NativeAdAdmob.refreshPriorityView(idView, priority, currentContainerKey)
                }
            }
        }
    }

    fun getContainerTag(): String? {
        return parentFrameLayoutNative?.tag?.toString()
    }

    /**
     * Called by a TemplateView or AdsLayoutWrap parent after `bindAd` registered this container.
     * It is ignored once released or while detached.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (released) return
        val container = parentFrameLayoutNative ?: return
        if (!container.isAttachedToWindow) return

        Log.e("NativeAdmobContainer", "onVisibilityChanged id ${idView} tag ${container.tag} currentVisibleState $visibleState visibility $visibility priority $priority")
        when (visibility) {
            View.VISIBLE -> {
                // A positive-priority slot that is truly on screen is shown if it wins, and it
                // always asks lower-priority slots to hide.
                if (container.visibility == View.VISIBLE && priority > 0 && isViewShownOnScreen(container)){
                    if (NativeAdAdmob.canShowByPriority(idView, priority, loadAttempts, lastShowTime, containerKey)) {
                        showAdsView()
                    }
                    (container.parent as? TemplateViewMultiAds)?.let{
                        if (it.isViewCollapsibleAds){
                            it.changeVisibleIndicatorNativeCollapsible()
                        }
                    }

                    NativeAdAdmob.hideAdsNativeByPriority(idView, container.tag?.toString(), priority, lastShowTime, containerKey)
                }else{
                    // Collapse the current popup and promote the next queued one
                    if (NativeAdAdmob.isExitAppHighestPriority(containerKey)) {
                        (container.parent as? TemplateViewMultiAds)?.let { parent ->
                            val handler = MultiAdsControl.findNativeCollapsible(parent)
                            if (handler != null) {
                                handler.collapsePopup(false)
                                parent.delayExpandNextTime()
                                handler.promoteNextRootView()
                            }
                        }
                    }
                }

                // Logs a show only on a change from not visible to visible.
                if (!visibleState){
                    logShowAdsEvent()
                }
            }
            // A positive-priority slot going GONE lets lower-priority slots reappear, when that
            // option is on, and updates the collapsible indicator.
            View.GONE -> {
                if (priority > 0) {
                    val currentContainerKey = containerKey
                    if (Common.isHideAdsNativeBellow()) {
                        NativeAdAdmob.refreshPriorityView(idView, priority, currentContainerKey)
                    }
                    if ((container.parent as? TemplateViewMultiAds)?.isViewCollapsibleAds == true) {
                        (container.parent as TemplateViewMultiAds).changeVisibleIndicatorNativeCollapsible(true)
                    }
                }
            }
            View.INVISIBLE -> {}
        }

        // Uses the container's own visibility, not the reported view's, for the next transition
        // check.
        visibleState = container.visibility == View.VISIBLE
    }

    /**
     * Sends each paid event of one ad to analytics together with the name of the ad source that
     * served it. The name is null when the response info is missing.
     */
    class RevenueListener(
        private val ad: NativeAd
    ) : OnPaidEventListener {

        override fun onPaidEvent(adValue: AdValue) {
            val source = ad.getResponseInfo()
                ?.loadedAdapterResponseInfo
                ?.adSourceName

            Common.sendAdMobRevenueAnalytics(adValue, source)
        }
    }
    /**
     * The search returns the first match in depth-first order. With children [a group holding ad
     * view X, ad view Y], it returns X.
     */
    companion object{
        /**
         * Recursively find NativeAdView in the view hierarchy
         */
        @JvmStatic
        fun findNativeAdView(group: ViewGroup?): NativeAdView? {
            // Depth-first search over children; a child group without an ad view lets the search
            // go on with the later siblings.
            group?.children?.forEach { child ->
                if (child is NativeAdView) return child
                if (child is ViewGroup){
                    findNativeAdView(child)?.let { return it }
                }
            }
            // Null when `group` is null or no NativeAdView exists anywhere below it.
            return null
        }
    }
}

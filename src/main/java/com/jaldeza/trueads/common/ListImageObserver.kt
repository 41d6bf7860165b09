/*
 * Runs one of three delayed actions on the UI side, chosen by kind: 0 runs a function and logs its
 * failure, 1 hides the status and navigation bars, and any other number shows the expanded popup
 * of a NativeCollapsible. For the popup path, the first attached root view is picked and its ad
 * config is checked. If the expand view wraps an AdMob or AppLovin template, that network's
 * priority check must also pass. The popup then opens at the bottom of the root. The collapsible's
 * cancelShowExpand flag is consumed on every run, whether the popup opens or not.
 */
package com.jaldeza.trueads.common

import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jaldeza.trueads.admob.nativead.NativeAdAdmob
import com.jaldeza.trueads.applovin.nativead.NativeAdApplovin
import com.google.android.ads.nativetemplates.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.TemplateViewApplovin
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import timber.log.Timber

/**
 * The type of target must match kind, because run casts it without checking, so a wrong pairing
 * throws ClassCastException.
 */
class ListImageObserver(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Only Exception is caught and logged. Errors still propagate, and the function's
                // return value is discarded.
                val action = target as Function0<*>
                try {
                    action.invoke()
                } catch (e: Exception) {
                    Timber.e(e, "runAnalyticsTask failed")
                }
            }

            1 -> {
                // RemoteConfigUpdateListener posts this kind when the navigation bar becomes
                // visible, so the bars are hidden again.
                val controller = target as WindowInsetsControllerCompat
                controller.hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
            }

            else -> {
                val collapsible = target as NativeCollapsible
                // Cleared before any check. No path below sets it back to true, so every exit
                // leaves isExpanding false.
                collapsible.isExpanding = false
                Log.e(
                    "NativeCollapsible",
                    "showPopupExpand delay  rootView " + collapsible.rootView?.tag + "  isAttachedToWindow: " + collapsible.rootView?.isAttachedToWindow() + " activity:  " + collapsible.activityRef?.get()
                )
                Log.e(
                    "NativeCollapsible",
                    "showPopupExpand delay  nextRootView " + collapsible.nextRootView?.tag + "  isAttachedToWindow: " + collapsible.nextRootView?.isAttachedToWindow() + " activity:  " + collapsible.activityRef?.get()
                )
                // Shows the expanded popup; the cancel flag below is reset in every case
                run showExpand@{
                    // The primary rootView wins when attached, and nextRootView is the fallback.
                    // The result is null if neither is attached, and then nothing is shown.
                    val rootView = when {
                        collapsible.rootView?.isAttachedToWindow() == true -> {
                            collapsible.rootView
                        }

                        collapsible.nextRootView?.isAttachedToWindow() == true -> {
                            collapsible.nextRootView
                        }

                        else -> {
                            null
                        }
                    }
                    // A pending cancel skips the show. The flag is reset after this block rather
                    // than here, so the reset also covers early returns.
                    if (rootView == null || !rootView.isAttachedToWindow() || collapsible.cancelShowExpand) return@showExpand

                    // The config lookup type depends on the root. For example, a
                    // TemplateViewMultiAds root tagged "home" is looked up as ("home", "native"),
                    // and any other root as ("home", "banner").
                    val isAdsMultiOpen = rootView is TemplateViewMultiAds
                    val adsType = when {
                        isAdsMultiOpen -> {
                            "native"
                        }

                        else -> {
                            "banner"
                        }
                    }
                    val tag = rootView.tag?.toString()
                    val adsConfig = Common.getAdsConfig(tag, adsType, null, true)
                    var adsNetwork = Common.getAdsNetwork(tag, adsType, adsConfig, false)
                    var isAdsStateDisabled = Common.isAdsStateDisabled(tag, adsType, adsConfig, false)

                    // Both a disabled state and an empty network name stop the popup before any
                    // view is touched.
                    if (isAdsStateDisabled || adsNetwork.isEmpty()) return@showExpand

                    val popupExpand = collapsible.popupExpand
                    if (popupExpand != null) {
                        // The priority check is decided by the fr_ads_native_collapse child of the
                        // expand view, not by the root.
                        val expandView: View? =
                            collapsible.expandView?.findViewById<View>(R.id.fr_ads_native_collapse)

                        // Only a TemplateViewMultiAds is gated. A null child template blocks the
                        // popup, and an unknown child or any other expand view allows it.
                        val isCanShow: Boolean = when (expandView) {
                            is TemplateViewMultiAds -> {
                                when (val templateView = expandView.getChildTemplateView()) {
                                    null -> {
                                        false
                                    }

                                    is TemplateView -> {
                                        // Containers are matched by the template's hashCode stored
                                        // as idView. The first match across all models decides,
                                        // and the labelled break stops the search.
                                        val idView = (templateView).hashCode()
                                        // Only the container bound to this view decides; otherwise it may show
                                        var canShow = true
                                        models@ for (model in NativeAdAdmob.models) {
                                            for (container in model.containers) {
                                                if (container.idView == idView) {
                                                    canShow = NativeAdAdmob.canShowByPriority(
                                                        idView,
                                                        container.priority,
                                                        container.loadAttempts,
                                                        container.lastShowTime,
                                                        container.containerKey
                                                    )
                                                    break@models
                                                }
                                            }
                                        }
                                        canShow
                                    }

                                    is TemplateViewApplovin -> {
                                        val idView = (templateView).hashCode()
                                        var canShow = true
                                        val models = NativeAdApplovin.models
                                        // With no AppLovin models, or no matching container,
                                        // canShow stays true.
                                        if (models != null) {
                                            models@ for (model in models) {
                                                for (container in model.containers) {
                                                    if (container.idView == idView) {
                                                        canShow = NativeAdApplovin.canShowNativeByPriority(
                                                            idView,
                                                            container.priority,
                                                            container.adStatus,
                                                            container.lastShowTime,
                                                            container.priorityRef
                                                        )
                                                        break@models
                                                    }
                                                }
                                            }
                                        }
                                        canShow
                                    }

                                    else -> {
                                        true
                                    }
                                }
                            }

                            else -> {
                                true
                            }
                        }

                        if (isCanShow) {
                            // PopupWindow.showAtLocation needs the anchor's window token. Without
                            // one the popup is skipped and isExpanding is cleared instead.
                            if (rootView.windowToken != null) {
                                // Before the popup opens, a multi-ads root gets
                                // hideShowAdsView(false) and a multi-ads expand view gets true.
                                if (isAdsMultiOpen) {
                                    (rootView as TemplateViewMultiAds).hideShowAdsView(false)
                                }
                                // The first-time flag and the expand count are updated before
                                // isExpanded is set, so they only change when the popup is about
                                // to open.
                                rootView.firstTimeShowExpand = false
                                rootView.countExpand()
                                if (expandView is TemplateViewMultiAds) {
                                    expandView.hideShowAdsView(true)
                                }
                                collapsible.isExpanded = true
                                popupExpand.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
                            } else {
                                collapsible.isExpanding = false
                            }
                        }
                    }
                }

                // A cancel request therefore blocks at most one pending show.
                if (collapsible.cancelShowExpand) {
                    collapsible.cancelShowExpand = false
                }
            }
        }
    }
}

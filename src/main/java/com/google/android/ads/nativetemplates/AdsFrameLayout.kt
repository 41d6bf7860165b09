/*
 * Hosts native ad content in a FrameLayout and tracks whether it is really on screen, schedules
 * automatic expansion of collapsible ads, and sorts the window it is attached to into a z-order
 * value. startVisibilityTracking posts a main-thread check that tests this view and its ancestors,
 * notes when the view became visible, tells visibleChangeListener, and can repeat every 3 seconds.
 * onVisibilityChanged pauses or resumes that check. onDetachedFromWindow stops tracking and
 * expansion, releases expandAdsCollapsible and marks the view detached. The next attach turns that
 * mark into needReCreateAfterDetached, which checkNeedReCreateAds reads once and then clears.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.Locale

open class AdsFrameLayout : FrameLayout {

    var zOrderWindow = 0

    var isViewCollapsibleAds: Boolean = false

    /**
     * The check ends its own chain: it posts itself again only while the view is visible enough
     * and enableIntervalRefresh is set. Otherwise it waits for startVisibilityTracking or
     * resumeVisibilityTracking. The field itself is what gets posted, so removeCallbacks on it
     * cancels the chain.
     */
    private var visibilityCheckRunnable: Runnable? = object : Runnable {
        override fun run() {
            val parentView = this@AdsFrameLayout

            // parentView is this view, so this tests the view itself plus up to four of its
            // ancestors, then its visible area.
            val isVisibleEnough = areParentsVisible(parentView) && isViewVisibleEnough()

            // The start time moves only when the view turns from not visible to visible. Checks at
            // 0, 3000 and 6000 ms that all pass keep the time set at the first of them.
            if (isVisibleEnough != lastVisibility) {
                lastVisibility = isVisibleEnough
                if (isVisibleEnough) {
                    visibleStartTime = System.currentTimeMillis()
                }
            }

            if (isVisibleEnough) {
                // isShown has passed by this point, so the visibility passed here is View.VISIBLE.
                visibleChangeListener?.onCheckRefreshAds(this@AdsFrameLayout, visibility, visibleStartTime)

                if (enableIntervalRefresh) {
                    // Schedule the next visibility check after a delay
                    visibilityCheckHandler?.postDelayed(visibilityCheckRunnable!!, 3000)
                }
            }
        }
    }
    /**
     * Stays null until startVisibilityTracking creates it, and stopVisibilityTracking sets it back
     * to null. While it is null, resuming posts nothing.
     */
    var visibilityCheckHandler: Handler? = null
    var lastVisibility = false


    var visibleChangeListener: VisibleChangeListener? = null

    var visibleStartTime = System.currentTimeMillis()

    var expandAdsCollapsible: OnExpandAdsCollapsible? = null
    var countClick = 0
    var autoReleaseCollapse = false

    var imgCloseAds: FrameLayout? = null
    val ADS_NET_WORK_ADMOB = "admob"
    /**
     * Default for maxExpand, the limit for both countExpand and delayExpandNextTime.
     */
    val MAX_EXPAND = 3
    val ADS_NET_WORK_APPLOVIN = "applovin"
    val ADS_NET_WORK_IRON_SRC = "ironsource"
    var hide_ads_original = false
    /**
     * Bound to the main looper, so runableExpand always runs on the UI thread.
     */
    val handlerExpand = Handler(Looper.getMainLooper())
    var countExpand = 0
    var maxExpand = MAX_EXPAND
    var enableIntervalRefresh = false
    var idNativeMap: HashMap<String, String> = HashMap()

    var priority = 0
    var excludePriority = false
        set(value) {
            field = value
        }
    /**
     * The close image is shown only while this is above zero.
     */
    var numberClickCloseAds = 0
    var randomMaxClick = 1
    /**
     * Delay in milliseconds before the next automatic expand. Zero or below turns automatic
     * expansion off.
     */
    var timeAutoExpand = 0

    // Flag to track if the view is detached from the window
    var isDetachedView = false

    // Flag to indicate if the view needs to be reCreate ADS after being temporarily detached until attached to another ViewGroup
    var needReCreateAfterDetached = false

    var autoRelease = true
    var autoReleaseOnDetachView = true

    /**
     * Needs this view and parentView both attached, this view shown, parentView VISIBLE, and a
     * global visible rectangle with area above zero. Only then are the ancestors walked.
     */
    fun areParentsVisible(parentView: View?): Boolean {
        // Check if the view is attached to a window, visible, and has positive dimensions
        if (this.isAttachedToWindow && this.isShown && parentView?.isAttachedToWindow == true && parentView.visibility == View.VISIBLE) {
            val rectVisible = Rect()
            val isVisible = this.getGlobalVisibleRect(rectVisible)
            // A view clipped to a 0x50 rectangle has area 0 and counts as not visible.
            val areaVisible = rectVisible.width() * rectVisible.height()

            if (!isVisible || areaVisible <= 0) {
                return false
            }

            // Maximum number of ancestors whose visibility is checked
            val maxParentCheckTimes = 4

            // Check if the parent is visible
            var currentParent: View? = parentView
            var numberOfParentChecks = 0
            // Climbs at most four levels and stops at the first parent that is not a View, such as
            // the view root. In the chain view, A, B, C, D, E, only A to D are checked.
            while (currentParent?.parent is View && numberOfParentChecks < maxParentCheckTimes) {
                currentParent = currentParent.parent as View
                numberOfParentChecks += 1

                // Check if the ancestor is visible
                if (currentParent.visibility != View.VISIBLE) {
                    return false
                }
            }

            return true
        }

        return false
    }

    /**
     * With no children, the result is whatever getGlobalVisibleRect returns. With children, a
     * visible area of zero also gives false.
     */
    private fun isViewVisibleEnough(): Boolean {
        if (!isAttachedToWindow || !isShown) return false

        val rect = Rect()
        val visible = getGlobalVisibleRect(rect)

        val visibleArea = rect.width() * rect.height()
        val totalArea = width * height

        // A view with children but no visible area is not visible enough
        if (visibleArea == 0 && childCount != 0) return false

        return visible
    }

    /**
     * Does nothing for collapsible ads. A pending check is removed before the new one is posted,
     * so one start never leaves two chains running. The first check runs after 200 ms.
     */
    fun startVisibilityTracking(enableInterval: Boolean = false) {
        // Check if the view is not collapsible before starting visibility tracking
        if (isViewCollapsibleAds) return
        enableIntervalRefresh = enableInterval

        // Reset the visible start time to the current time
        visibleStartTime = System.currentTimeMillis()

        // Stop the visibility check runnable if it is running
        visibilityCheckRunnable?.let { visibilityCheckHandler?.removeCallbacks(it) }

        // Check if the visibility check handler is not initialized
        if (visibilityCheckHandler == null) {
            visibilityCheckHandler = Handler(Looper.getMainLooper())
        }

        // Start the visibility check runnable
        visibilityCheckRunnable?.let { visibilityCheckHandler?.postDelayed(it, 200) }

        Log.d("AdsFrameLayout", " tag " + tag + "  startVisibilityTracking visibilityCheckRunnable " + visibilityCheckRunnable + " visibilityCheckHandler " + visibilityCheckHandler)
    }

    /**
     * The handler is kept, so resumeVisibilityTracking can post again later.
     */
    fun pauseVisibilityTracking() {
        Log.d("AdsFrameLayout", " tag " + tag + "  pauseVisibilityTracking")
        visibilityCheckRunnable?.let { visibilityCheckHandler?.removeCallbacks(it) }
    }

    /**
     * The first check runs after 3000 ms. Nothing happens for collapsible ads or after
     * stopVisibilityTracking has cleared the handler.
     */
    fun resumeVisibilityTracking() {
        if (isViewCollapsibleAds) return
        Log.d("AdsFrameLayout", " tag " + tag + "  resumeVisibilityTracking visibilityCheckRunnable " + visibilityCheckRunnable + " visibilityCheckHandler " + visibilityCheckHandler)
        visibilityCheckRunnable?.let { visibilityCheckHandler?.postDelayed(it, 3000L) }
    }

    /**
     * Once the handler is cleared, only startVisibilityTracking can track again.
     */
    fun stopVisibilityTracking() {
        pauseVisibilityTracking()
        visibilityCheckHandler = null
        Log.d("AdsFrameLayout", " tag " + tag + "  stopVisibilityTracking")
    }


    /**
     * The count is limited to maxExpand. With maxExpand 3, a count of 3 goes to 4 and is set back
     * to 3.
     */
    fun countExpand() {
        countExpand++
        Log.d("AdsFrameLayout", " tag " + tag + " countExpand collapsible " + countExpand)
        if (countExpand > maxExpand) {
            countExpand = maxExpand
        }
    }

    /**
     * Any pending expand is cancelled first, so at most one is ever queued. With timeAutoExpand
     * 5000 and countExpand 2 of 3, an expand runs in 5 s. At 3 of 3, none is queued.
     */
    fun delayExpandNextTime() {
        stopHandlerExpand()

        if (this.isAttachedToWindow) {
            if (timeAutoExpand > 0 && countExpand < maxExpand) {
                handlerExpand.postDelayed(runableExpand, timeAutoExpand.toLong())
            }
        }
    }

    /**
     * When this is a TemplateViewMultiAds, onExpand is called only if the view is still attached
     * and checkIfHasAds returns true. For other views it is called without those checks.
     */
    val runableExpand = Runnable {
        if (this is TemplateViewMultiAds) {
            if (this.isAttachedToWindow && this.checkIfHasAds()) {
                expandAdsCollapsible?.onExpand(this@AdsFrameLayout)
            }
        } else {
            expandAdsCollapsible?.onExpand(this)
        }
    }

    fun showHideImageCloseAds(showAds: Boolean) {
        // Needs both showAds and at least one close click. Otherwise the image is GONE and takes
        // no space.
        imgCloseAds?.visibility = if (showAds && numberClickCloseAds > 0) View.VISIBLE else View.GONE
    }

    fun checkHideImageCollapsible(show: Boolean) {
        // Only collapsible ads report hiding. A show request does nothing.
        if (isViewCollapsibleAds && !show) {
            expandAdsCollapsible?.onHideAdsNative(this)
        }
    }

    // Returns true when the ads have to be created again, e.g. after the view was detached and its ad content is gone
    fun checkNeedReCreateAds(): Boolean {
        Log.d("AdsFrameLayout", " tag " + tag + "  checkNeedReCreateAds childCount " + childCount)
        val isMultiAds = this is TemplateViewMultiAds
        if (this is TemplateViewMultiAds) {
            if (childCount <= 0 || getNativeAdView(null) == null) {
                needReCreateAfterDetached = false
                return true
            }
        }
        if (!isMultiAds && childCount <= 0 && needReCreateAfterDetached) {
            needReCreateAfterDetached = false
            return true
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TemplateViewMultiAds) {
                if (child.childCount <= 0 || child.getNativeAdView(null) == null) {
                    needReCreateAfterDetached = false
                    return true
                }
            } else if (child is ViewGroup && child.childCount <= 0 && needReCreateAfterDetached) {
                needReCreateAfterDetached = false
                return true
            }
        }
        return false
    }

    var firstTimeShowExpand = true

    fun changeZOrder(zOrder: Int) {
        zOrderWindow = zOrder
    }

    /**
     * A null context throws here. initView is not called, so all attributes keep their field
     * defaults.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    /**
     * rootContextName is the lowercased class name of the root view's context. isAlert means the
     * window token is not the application's, so the view is in a sub-window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val context = rootView.context
        val rootContextName = context.javaClass.name.lowercase(Locale.ROOT)
        val isAlert = windowToken != null && windowToken != applicationWindowToken
        // The view was detached before and is now attached again
        if (isDetachedView) {
            needReCreateAfterDetached = true
            isDetachedView = false
        }

        Log.d("AdsFrameLayout", "View tag " + tag + " onAttachedToWindow windowToken " + windowToken + " applicationWindowToken " + applicationWindowToken + " rootContextName " + rootContextName)

        // Attached to a sub-window such as a dialog, bottom sheet or popup

        if (isAlert) {
            // Matching is by substring, so branch order matters. A name with both "dialog" and
            // "bottomsheet" is rejected here and goes to the bottom-sheet branch with value 1.
            // Plain dialogs get 3, and other sub-windows get 2.
            if ((rootContextName.contains("dialog", ignoreCase = false) || rootContextName.contains("alertdialog", ignoreCase = false)) && !rootContextName.contains("bottomsheet", ignoreCase = false) && !rootContextName.contains("dialogfragment", ignoreCase = false)) {
                Log.d("AdsFrameLayout", "View tag " + tag + "  attached to Dialog ")
                zOrderWindow = 3
            } else if (rootContextName.contains("bottomsheet", ignoreCase = false)) {
                Log.d("AdsFrameLayout", "View tag " + tag + "  attached to BottomSheet ")
                zOrderWindow = 1
            } else if (rootContextName.contains("dialogfragment", ignoreCase = false)) {
                Log.d("AdsFrameLayout", "View tag " + tag + "  attached to DialogFragment")
                zOrderWindow = 1
            } else {
                Log.d("AdsFrameLayout", "View tag " + tag + "  attached to PopupWindow or sub-window")
                zOrderWindow = 2
            }

            return
        }

        // Dialog whose root context is a ContextThemeWrapper
        if ("android.view.ContextThemeWrapper".lowercase(Locale.ROOT) == rootContextName) {
            Log.d("AdsFrameLayout", "View tag " + tag + "  attached to Dialog")
            zOrderWindow = 3
            return
        }

        // Normal activity
        if ("com.android.internal.policy.DecorContext".lowercase(Locale.ROOT) == rootContextName) {
            Log.d("AdsFrameLayout", "View tag " + tag + "  attached to Activity")
        }
    }

    /**
     * The pending expand is cancelled before the listener is released and nulled, so a late
     * runableExpand finds no listener. isDetachedView is set last, ready for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopHandlerExpand()
        Log.d("AdsFrameLayout", " tag " + tag + "  onDetachedFromWindow countExpand collapsible $countExpand")
        expandAdsCollapsible?.onReleaseRootView(this)
        expandAdsCollapsible = null

        // Stop visibilities tracking when the view is detached from the window
        stopVisibilityTracking()
        // Set the flag to indicate that the view is detached
        isDetachedView = true
    }

    fun stopHandlerExpand() {
        handlerExpand.removeCallbacks(runableExpand)
    }

    /**
     * Fires for changes to this view or to an ancestor, with the new visibility of changedView.
     * Only VISIBLE resumes tracking.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log.d("AdsFrameLayout", " tag " + tag + " onVisibilityChanged " + visibility)
        // Check the visibility of the view when its visibility changes
        if (visibility == View.VISIBLE) {
            resumeVisibilityTracking()
        } else {
            // Stop visibility tracking when the view is no longer visible
            pauseVisibilityTracking()
        }
    }


    /**
     * Defaults match the field defaults: auto release on, priority 0, exclude priority off,
     * release on detach on. The typed array is recycled after the reads.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {

        // load the styled attributes and set their properties
        // in attrs.xml file.
        val typedArray = context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.TemplateView, 0, 0
            )

        // get string value for description.
        network = typedArray.getString(R.styleable.TemplateView_network)
        autoRelease = typedArray.getBoolean(R.styleable.TemplateView_auto_release, true)

        priority = typedArray.getInt(R.styleable.TemplateView_priority, 0)
        excludePriority = typedArray.getBoolean(R.styleable.TemplateView_exclude_priority, false)

        autoReleaseOnDetachView = typedArray.getBoolean(R.styleable.TemplateView_auto_release_on_detach, true)
        typedArray.recycle()
    }

    /**
     * initView runs after property initializers, so a network attribute set in XML replaces this
     * default. A missing attribute sets it to null, because getString returns null.
     */
    var network: String? = ADS_NET_WORK_ADMOB
    fun checkShowImgCloseAds() {

    }
}

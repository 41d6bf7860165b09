/*
 * Wraps a native ad layout in a FrameLayout that reads a priority from XML, passes visibility
 * changes to a listener, and finds ad sub-views by fixed ids. It also records whether a touch was
 * a click: onInterceptTouchEvent sets isClicked, checkClicked reads it and resetTouch clears it,
 * so callers reset it between checks.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi

class AdsLayoutWrap : FrameLayout, CheckTouchableLayout, IGetContentAds {

    /**
     * Read from the TemplateView_priority attribute; stays 0 when absent.
     */
    var priority: Int = 0
    var visibleChangeListener: VisibleChangeListener? = null
    var isTouchedDown = false
    /**
     * Keeps the last release's result until resetTouch or the next release.
     */
    var isClicked = false


    override fun resetTouch() {
        isClicked = false
    }

    override fun checkClicked(): Boolean {
        return isClicked
    }

    /**
     * Skips initView, so priority stays 0; a null context throws.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    @RequiresApi(api = 21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attributeSet: AttributeSet?) {
        val attributes =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0)
        // Recycling in finally returns the TypedArray even if reading fails.
        try {
            priority = attributes.getInt(R.styleable.TemplateView_priority, 0)
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Also fires when an ancestor's visibility changes, so changedView may not be this view.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        visibleChangeListener?.onVisibilityChanged(changedView, visibility)
    }

    // A touch that goes down and is released inside the visible area counts as a click
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null)
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    isTouchedDown = true
                }

                MotionEvent.ACTION_UP -> {
                    if (isTouchedDown) {
                        val rect = Rect()
                        getGlobalVisibleRect(rect)
                        // Visible area (0,100)-(1080,400): a release at (500,250) counts as a
                        // click, at (500,450) it does not.
                        isClicked = rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
                        isTouchedDown = false
                    }
                }
            }

        // The touch is only observed; children still get it as usual.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * network is ignored; native_ad_view is tried first, then max_native_ad_view, else null.
     */
    fun getNativeAdView(network: String? = null): View? {
        return findViewById<View>(R.id.native_ad_view) ?: findViewById<View>(R.id.max_native_ad_view)
    }

    /**
     * Every getter ignores network and returns null when its id is not in the layout.
     */
    override fun getTvBody(network: String?): View? {
        return findViewById(R.id.ad_body)
    }

    override fun getTvAds(network: String?): View? {
        return findViewById(R.id.tv_ads)
    }

    override fun getBtCallToAction(network: String?): View? {
        return findViewById(R.id.ad_call_to_action)
    }

    override fun getIconView(network: String?): View? {
        return findViewById(R.id.ad_app_icon)
    }

    override fun getTvHeadline(network: String?): View? {
        return findViewById(R.id.ad_headline)
    }

    override fun getOptionView(network: String?): View? {
        return findViewById(R.id.ad_options_view)
    }

    override fun getAdvertiser(network: String?): View? {
        return findViewById(R.id.advertiser)
    }
}

/*
 * Hosts one native ad layout, chosen by a template layout id, and exposes its ad views for
 * binding. The constructor reads the XML or given attributes, derives typeAds from the layout and
 * inflates it into this view; onFinishInflate then caches the NativeAdView and the shimmer
 * container and reapplies styles, and reInflateViewWithAdsUiConfig repeats that pair for another
 * type. showShimmer and hideShimmer swap the loading placeholder with the ad's label and options,
 * hideShowAdsView toggles the ad view and tells the listener and an AdsFrameLayout parent, and
 * onInterceptTouchEvent records clicks that checkClicked reads.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The AdMob native ad template: inflates the layout of its template type (a NativeAdView holding
 * the ad_* views), shows a shimmer while no ad is bound, and hides the ad view when asked.
 */
class TemplateView : FrameLayout, CheckTouchableLayout, IGetContentAds {
    /**
     * Layout used when no template type attribute is given; templateType and typeAds are kept
     * matched through Utils.
     */
    private var templateType = R.layout.admob_native_layout_small_button
    var typeAds = Utils.TYPE_ADS_NATIVE_3
    var styles: NativeTemplateStyle? = null
        set(value) {
            // Setting styles applies them at once to the views found so far; onFinishInflate
            // applies them again to a new layout.
            field = value
            applyStyles()
        }
    var nativeAdView: NativeAdView? = null
    var shimmerLoading: ShimmerFrameLayout? = null
    var enableShimmer = true
    var shimmerAnimation = true
    var enableAdsLocal = true
    var autoRelease = true
    var priority = 0
    var excludePriority = false
    var isClicked = false
    var isTouchedDown = false
    var visibleChangeListener: VisibleChangeListener? = null

    /** The TypedArray stays the caller's: it is read, not recycled. */
    constructor(context: Context, attributes: TypedArray?) : super(context) {
        initView(attributes, false)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // This TypedArray is made here, so initView recycles it.
        initView(context.theme.obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0), true)
    }

    private fun initView(attrs: TypedArray?, recycle: Boolean) {
        // A null TypedArray keeps every default; the finally block recycles even when a read
        // throws.
        attrs?.run {
            try {
                templateType = getResourceId(R.styleable.TemplateView_gnt_template_type, templateType)
                enableShimmer = getBoolean(R.styleable.TemplateView_enable_shimmer, true)
                shimmerAnimation = getBoolean(R.styleable.TemplateView_shimmer_animation, true)
                enableAdsLocal = getBoolean(R.styleable.TemplateView_fault_back_ads_local, true)
                autoRelease = getBoolean(R.styleable.TemplateView_auto_release, true)
                priority = getInt(R.styleable.TemplateView_priority, 0)
                excludePriority = getBoolean(R.styleable.TemplateView_exclude_priority, false)
            } finally {
                if (recycle) recycle()
            }
        }
        typeAds = Utils.getTypeFromLayout(templateType)
        LayoutInflater.from(context).inflate(templateType, this, true)
    }

    /**
     * Runs when the framework finishes XML inflation and from reInflateViewWithAdsUiConfig,
     * refreshing the cached views for the current layout.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        nativeAdView = findViewById(R.id.native_ad_view)
        shimmerLoading = findViewById(R.id.shimmer_view_container)
        styles?.let { applyStyles() }
    }

    private fun applyStyles() {
        val style = styles ?: return
        style.mainBackgroundColor?.let { nativeAdView?.background = it }
        // A missing or non-Button call-to-action ends here, after the background was already set.
        val callToAction = getBtCallToAction(null) as? Button ?: return
        style.callToActionTextTypeface?.let { callToAction.typeface = it }
        if (style.callToActionTypefaceColor != 0) callToAction.setTextColor(style.callToActionTypefaceColor)
        if (style.callToActionTextSize > 0) callToAction.textSize = style.callToActionTextSize
        style.callToActionBackgroundColor?.let { callToAction.background = it }
    }

    /**
     * The shimmer shows over the empty template until an ad is bound (headline or body has text);
     * as in TemplateViewApplovin, the "Ad" label and the options wait for the ad.
     */
    fun showShimmer(animation: Boolean = true) {
        // Once the headline or body has text the shimmer is not shown again, so a bound ad is not
        // covered by it.
        if (!enableShimmer || checkIfHasAds()) return
        getTvAds(null)?.visibility = INVISIBLE
        getOptionView(null)?.visibility = INVISIBLE
        shimmerLoading?.visibility = VISIBLE
        // With either flag off the placeholder shows without animation.
        if (animation && shimmerAnimation) shimmerLoading?.showShimmer(true) else shimmerLoading?.stopShimmer()
    }

    fun hideShimmer() {
        // With the shimmer disabled, showShimmer hid nothing, so nothing is restored here.
        if (!enableShimmer) return
        getTvAds(null)?.visibility = VISIBLE
        getOptionView(null)?.visibility = VISIBLE
        shimmerLoading?.hideShimmer()
        shimmerLoading?.visibility = GONE
    }

    fun hideShowAdsView(visible: Boolean, isRemove: Boolean = false) {
        // Without a cached ad view nothing changes and neither the listener nor the parent hears
        // of it.
        val adView = nativeAdView ?: return
        val previous = adView.visibility
        adView.visibility = if (visible) VISIBLE else GONE
        // The listener hears only a real change, so two calls with false report once; an
        // AdsFrameLayout parent is told on every call.
        if (adView.visibility != previous) visibleChangeListener?.onNativeViewVisibilityChanged(adView, adView.visibility)
        (parent as? AdsFrameLayout)?.showHideImageCloseAds(visible)
        (parent as? AdsFrameLayout)?.checkHideImageCollapsible(visible)
    }

    /** Inflates the template of another type (from the ads UI config); 0 or the same type keeps it. */
    fun reInflateViewWithAdsUiConfig(typeAdsNative: Int) {
        if (typeAdsNative == 0 || typeAdsNative == typeAds) return
        typeAds = typeAdsNative
        templateType = Utils.getLayoutIdFromType(typeAdsNative)
        // The old layout goes first, and onFinishInflate then re-caches the views and styles so
        // none point into the removed layout.
        removeAllViews()
        LayoutInflater.from(context).inflate(templateType, this, true)
        onFinishInflate()
    }

    /**
     * nativeAdView is set only by onFinishInflate, so before that the view is looked up by id.
     */
    fun findNativeAdView(): NativeAdView? = nativeAdView ?: findViewById(R.id.native_ad_view)

    fun checkIfHasAds(): Boolean {
        // A missing or non-TextView headline or body counts as no ad.
        val headline = getTvHeadline(null) as? TextView ?: return false
        val body = getTvBody(null) as? TextView ?: return false
        return headline.text.isNotEmpty() || body.text.isNotEmpty()
    }

    /**
     * The network argument is not used: each getter finds its view by id in the current layout.
     */
    override fun getTvHeadline(network: String?): View? = findViewById(R.id.ad_headline)

    override fun getTvBody(network: String?): View? = findViewById(R.id.ad_body)

    override fun getTvAds(network: String?): View? = findViewById(R.id.tv_ads)

    override fun getBtCallToAction(network: String?): View? = findViewById(R.id.ad_call_to_action)

    override fun getIconView(network: String?): View? = findViewById(R.id.ad_app_icon)

    override fun getOptionView(network: String?): View? = findViewById(R.id.ad_options_view)

    override fun getAdvertiser(network: String?): View? = findViewById(R.id.advertiser)

    override fun checkClicked(): Boolean = isClicked

    /**
     * isClicked stays true after a click until this is called.
     */
    override fun resetTouch() {
        isClicked = false
    }

    /** Records whether a touch ended inside the view; never takes the events from the ad. */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // A DOWN arms the check; an UP with no DOWN before it is ignored.
            MotionEvent.ACTION_DOWN -> isTouchedDown = true
            MotionEvent.ACTION_UP -> if (isTouchedDown) {
                val r = Rect()
                // Rect.contains excludes the right and bottom edges: on a 300 by 100 view an UP at
                // (300, 50) does not count as a click.
                r.set(0, 0, width, height)
                isClicked = r.contains(ev.x.toInt(), ev.y.toInt())
                isTouchedDown = false
            }
        }
        return false
    }
}

/*
 * Hosts an AppLovin MaxNativeAdView inside a FrameLayout and manages a shimmer placeholder and
 * click tracking around it. Construction reads the TemplateView attributes, picks a layout, and
 * inflates it. The inflated tree is then rewritten so the MaxNativeAdViewBinder can use it: AdMob
 * NativeAdView wrappers are flattened, MediaView and options views become plain FrameLayouts, and
 * a missing advertiser or options view is added. onFinishInflate (called by the framework, or
 * directly by reInflateViewWithAdsUiConfig) caches child references and snapshots child
 * backgrounds. showShimmer and hideShimmer swap those backgrounds and rely on that snapshot, so it
 * must be taken first.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import org.xmlpull.v1.XmlPullParser

import java.util.HashMap

import kotlin.math.max

class TemplateViewApplovin : FrameLayout, CheckTouchableLayout, IGetContentAds {
    var nativeAd: MaxAd? = null
        private set

    companion object {
        private const val SMALL_TEMPLATE = "small_template"
        private const val MEDIUM_TEMPLATE = "medium_template"
        /**
         * Namespace used to read android: attributes straight from the compiled layout XML in
         * layoutContainsAdMedia and readLayoutDimension.
         */
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }

    /**
     * Root tag size from a layout file: either a pixel size or the MATCH_PARENT (-1) or
     * WRAP_CONTENT (-2) constants.
     */
    data class RootLayoutSize(val width: Int, val height: Int)

    /**
     * Holds a layout resource id. It starts from the gnt_template_type attribute and is
     * overwritten by inflateChildViewInternal with the layout it actually inflates.
     */
    private var templateType = 0
    /**
     * Each assignment applies the styles right away through applyStyles, which dereferences styles
     * with !!.
     */
    var styles: NativeTemplateStyle? = null
        set(value) {
            field = value
            applyStyles()
        }
    var zOrderWindow: Int = 0
    /**
     * Value 100 selects the custom-layout path in inflateChildViewInternal; any other value is
     * mapped to a layout and a media flag through Utils.
     */
    var typeAds = 1
    var shimmerLoading: ShimmerFrameLayout? = null
        private set
    /**
     * Set by inflateChildViewInternal to the view it adds, and looked up again by id in
     * onFinishInflate.
     */
    var nativeAdView: MaxNativeAdView? = null

    private var callToActionView: Button? = null

    private var iconView: ImageView? = null

    var mediaView: FrameLayout? = null

    var layoutWrap: ConstraintLayout? = null
    var layoutOverlay: FrameLayout? = null
    var enableShimmer = true
    var shimmerAnimation = true
    var enableAdsLocal = true
    var autoRelease: Boolean = true
    var hashMapBg: HashMap<Int, Drawable> = HashMap<Int, Drawable>()
    /**
     * Keyed by view instance rather than id, so hideShimmer can restore each child exactly. It is
     * cleared and refilled on every onFinishInflate.
     */
    private val viewBgMap = HashMap<View, Drawable?>()

    /**
     * Set on ACTION_UP by onInterceptTouchEvent, read by checkClicked, and cleared only by
     * resetTouch.
     */
    var isClicked = false
    var priority = 0
    var excludePriority = false
    /**
     * Decides whether ensureApplovinMediaView may add a media container. It must be set before
     * normalization runs, which is why inflateChildViewInternal assigns it first.
     */
    private var shouldEnsureMediaView = false

    /**
     * A null context throws at the !! before initView runs. With no attributes, every field keeps
     * its declared default and templateType is still 0 when passed to Utils.getTypeFromLayout.
     */
    constructor(context: Context?) : super(
        context!!
    ) {
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        initView(context, null)
    }

    /**
     * Passes recycle = false, so the TypedArray still belongs to the caller, who must recycle it.
     */
    constructor(context: Context?, attributes: TypedArray?) : super(
        context!!
    ) {
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        initView(context, attributes, false)
    }

    /**
     * obtainStyledAttributes is called with 0, 0, so no default style applies to TemplateView
     * attributes. initView recycles the array in its finally block.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        val attributes: TypedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0)
        initView(context, attributes)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        val attributes: TypedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0)
        initView(context, attributes)
    }

    /**
     * defStyleAttr and defStyleRes reach only the superclass; the TemplateView attributes are
     * still resolved with 0, 0.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attributeSet, defStyleAttr, defStyleRes) {
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        val attributes: TypedArray =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.TemplateView, 0, 0)
        initView(context, attributes)
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * Set on ACTION_DOWN and consumed on the next ACTION_UP in onInterceptTouchEvent.
     */
    var isTouchedDown = false

    /**
     * Notified by hideShowAdsView only when the native view's visibility actually changes.
     */
    var visibleChangeListener: VisibleChangeListener? = null

    /**
     * If the attribute is missing, templateType defaults to applovin_native_layout_small_button.
     * The finally block recycles the array even when a read throws, unless recycle is false.
     */
    private fun initView(context: Context?, attrs: TypedArray?, recycle: Boolean = true) {
        attrs?.run {
            try {
                templateType = getResourceId(
                    R.styleable.TemplateView_gnt_template_type,
                    R.layout.applovin_native_layout_small_button
                )
                enableShimmer = getBoolean(R.styleable.TemplateView_enable_shimmer, true)
                shimmerAnimation = getBoolean(R.styleable.TemplateView_shimmer_animation, true)
                enableAdsLocal = getBoolean(R.styleable.TemplateView_fault_back_ads_local, true)
                autoRelease = getBoolean(R.styleable.TemplateView_auto_release, true)
                priority = getInt(R.styleable.TemplateView_priority, 0)
                excludePriority = getBoolean(R.styleable.TemplateView_exclude_priority, false)
            } finally {
                if (recycle) {
                    recycle()
                }
            }
        }
        // typeAds must be derived before inflateChildViewInternal, which branches on it. Inflation
        // therefore happens during construction, before onFinishInflate.
        typeAds = Utils.getTypeFromLayout(templateType)
        inflateChildViewInternal()
    }

    fun destroyMaxAd() {
    }

    /**
     * Order matters here. The ad view is found and normalized first; the child references are
     * cached next; then backgrounds are snapshotted before any shimmer styling changes them.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        nativeAdView = findViewById<View>(R.id.max_native_ad_view) as? MaxNativeAdView
        normalizeApplovinNativeView()
        scheduleNormalizeApplovinNativeView()
        callToActionView = findViewById<View>(R.id.ad_call_to_action) as? Button
        iconView = findViewById<View>(R.id.ad_app_icon) as? ImageView
        mediaView = findViewById<View>(R.id.ad_media) as? FrameLayout
        layoutWrap = findViewById<View>(R.id.layout_ads_native) as? ConstraintLayout
        shimmerLoading = findViewById<View>(R.id.shimmer_view_container) as? ShimmerFrameLayout

        // Backgrounds are kept per view for hideShimmer to restore. hashMapBg also keys them by
        // id, where children sharing an id, including NO_ID, overwrite one another.
        viewBgMap.clear()
        // Only direct children of layoutWrap are snapshotted. showShimmer and hideShimmer touch
        // the same direct children.
        layoutWrap?.children?.forEach {
            hashMapBg[it.id] = it.background
            viewBgMap[it] = it.background
        }

        // Only direct children of this FrameLayout that are not the MaxNativeAdView are hidden,
        // such as views declared in XML next to it.
        if (enableShimmer) {
            children.forEach {
                if (it !is MaxNativeAdView) {
                    it.visibility = GONE
                }
            }
        }
        shimmerLoading?.hideShimmer()

        // setOnTouchListener replaces any earlier listener, so calling this again after
        // inflateChildViewInternal does not stack listeners.
        nativeAdView?.let(::setupNativeAdView)
    }

    /**
     * The second normalization runs later from the view's message queue, which holds it until the
     * view is attached. AdMob containers that appear after the synchronous pass are rewritten
     * then.
     */
    fun scheduleNormalizeApplovinNativeView(nativeView: MaxNativeAdView? = nativeAdView) {
        val view = nativeView ?: return
        view.post {
            normalizeApplovinNativeView(view)
        }
    }

    /**
     * Safe to call repeatedly. Each step checks the current tree, so a second run finds nothing
     * left to change.
     */
    fun normalizeApplovinNativeView(nativeView: MaxNativeAdView? = nativeAdView) {
        val view = nativeView ?: return
        normalizeApplovinAssetContainers(view)
    }

    /**
     * A FrameLayout.LayoutParams source is copied together with its gravity and margins. Any other
     * type keeps only its width and height, and null becomes MATCH_PARENT × WRAP_CONTENT.
     */
    private fun cloneFrameLayoutParams(params: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        return when (params) {
            is FrameLayout.LayoutParams -> FrameLayout.LayoutParams(params)
            null -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            else -> FrameLayout.LayoutParams(params.width, params.height)
        }
    }

    /**
     * marginStart and marginEnd are zeroed separately because setMargins leaves them alone. Left
     * over, they would override the zero left and right margins once layout direction is resolved.
     */
    private fun cloneFrameLayoutParamsWithoutMargins(params: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        return cloneFrameLayoutParams(params).apply {
            setMargins(0, 0, 0, 0)
            marginStart = 0
            marginEnd = 0
        }
    }

    /**
     * Depth-first search that returns true at the first NativeAdView found, including the group
     * itself.
     */
    private fun containsAdmobNativeView(viewGroup: ViewGroup): Boolean {
        if (viewGroup is NativeAdView) return true
        return viewGroup.children.any {
            it is NativeAdView || (it is ViewGroup && containsAdmobNativeView(it))
        }
    }

    // AppLovin cannot bind into AdMob containers, so nested NativeAdViews are flattened (at most 5 passes)
    private fun normalizeApplovinAssetContainers(root: ViewGroup) {
        // Example: a NativeAdView nested inside another NativeAdView is usually cleared in one
        // pass, since moved groups are recursed into right away. The loop only repeats when one is
        // still left. After flattening, MediaView replacement must come before
        // ensureApplovinMediaView, which looks for a FrameLayout with ad_media.
        var pass = 0
        while (containsAdmobNativeView(root) && pass < 5) {
            unwrapNestedAdmobNativeViews(root, root)
            pass++
        }
        // The options view is replaced before ensureApplovinRequiredViews, so that step finds the
        // new FrameLayout and does not add a second one.
        replaceAdmobMediaView(root)
        replaceInvalidOptionsView(root)
        ensureApplovinMediaView(root)
        ensureApplovinRequiredViews(root)
    }

    // Moves the children of every NativeAdView into that view's parent, at the same position.
    private fun unwrapNestedAdmobNativeViews(viewGroup: ViewGroup, root: ViewGroup) {
        // Iterates over a snapshot list because children are removed and inserted during the loop.
        // Example: parent [A, N(B, C), D] with N at index 1 becomes [A, B, C, D], with B placed at
        // 1 and C at 2.
        viewGroup.children.toList().forEach { child ->
            if (child is NativeAdView) {
                // child.parent is viewGroup here, because the snapshot came from viewGroup.
                val parentGroup = child.parent as? ViewGroup ?: return@forEach
                var insertIndex = parentGroup.indexOfChild(child)
                val childLayoutParams = child.layoutParams
                val movedCount = child.childCount
                // The NativeAdView is removed before its children are moved, so insertIndex now
                // points at the gap it left.
                parentGroup.removeView(child)

                // When the wrapper sat directly under root, root takes over its background and
                // minimum height, replacing root's own values even when those are null.
                if (parentGroup === root) {
                    root.background = child.background
                    root.minimumHeight = child.minimumHeight
                }

                while (child.childCount > 0) {
                    val grandChild = child.getChildAt(0)
                    // Directly under root each moved view keeps its own params; deeper down a lone
                    // moved view gets the removed NativeAdView's params object and takes over its
                    // slot, while several moved views keep their own params.
                    val layoutParams = if (parentGroup === root || movedCount > 1) grandChild.layoutParams else childLayoutParams
                    // A view can have only one parent, so it is detached before addView. Otherwise
                    // addView would throw IllegalStateException.
                    child.removeViewAt(0)
                    // If the params do not suit parentGroup's type, ViewGroup.addView converts
                    // them through generateLayoutParams.
                    parentGroup.addView(grandChild, insertIndex, layoutParams)
                    // Moved groups are recursed into here because the outer snapshot does not
                    // include them.
                    if (grandChild is ViewGroup) {
                        unwrapNestedAdmobNativeViews(grandChild, root)
                    }
                    // Increments so the moved children keep their original order.
                    insertIndex++
                }
            } else if (child is ViewGroup) {
                unwrapNestedAdmobNativeViews(child, root)
            }
        }
    }

    /**
     * Acts on the first ad_media found depth-first. Only a plain FrameLayout is kept; a MediaView,
     * which is itself a FrameLayout subclass, or any other view type is swapped out.
     */
    private fun replaceAdmobMediaView(root: ViewGroup) {
        val mediaView = findViewByIdRecursive(root, R.id.ad_media, View::class.java) ?: return
        if (mediaView is FrameLayout && mediaView !is MediaView) return

        val parentGroup = mediaView.parent as? ViewGroup ?: return
        val insertIndex = parentGroup.indexOfChild(mediaView)
        val layoutParams = mediaView.layoutParams
        parentGroup.removeView(mediaView)

        // The replacement copies id, background, minimum height, visibility, padding, params and
        // position. Any children of the old view are not carried over.
        val replacement = FrameLayout(root.context).apply {
            id = R.id.ad_media
            background = mediaView.background
            minimumHeight = mediaView.minimumHeight
            visibility = mediaView.visibility
            setPadding(
                mediaView.paddingLeft,
                mediaView.paddingTop,
                mediaView.paddingRight,
                mediaView.paddingBottom
            )
        }
        parentGroup.addView(replacement, insertIndex, layoutParams)
    }

    /**
     * The binder is given ad_options_view as a view group id, so a non-ViewGroup view with that id
     * is swapped for an empty FrameLayout that has the same id, look, params and position.
     */
    private fun replaceInvalidOptionsView(root: ViewGroup) {
        val optionsView = findViewByIdRecursive(root, R.id.ad_options_view, View::class.java) ?: return
        if (optionsView is ViewGroup) return

        val parentGroup = optionsView.parent as? ViewGroup ?: return
        val insertIndex = parentGroup.indexOfChild(optionsView)
        val layoutParams = optionsView.layoutParams
        parentGroup.removeView(optionsView)

        val replacement = FrameLayout(root.context).apply {
            id = R.id.ad_options_view
            background = optionsView.background
            minimumHeight = optionsView.minimumHeight
            visibility = optionsView.visibility
            setPadding(
                optionsView.paddingLeft,
                optionsView.paddingTop,
                optionsView.paddingRight,
                optionsView.paddingBottom
            )
        }
        parentGroup.addView(replacement, insertIndex, layoutParams)
    }

    /**
     * Adds a container only when the template is expected to have media and no FrameLayout with
     * ad_media exists yet.
     */
    private fun ensureApplovinMediaView(root: ViewGroup) {
        if (!shouldEnsureMediaView) return
        if (findViewByIdRecursive(root, R.id.ad_media, FrameLayout::class.java) != null) return

        // The new container goes at the end of layout_ads_native when that exists, otherwise at
        // the end of root, with a 120 dp height.
        val parentGroup = findViewByIdRecursive(root, R.id.layout_ads_native, ViewGroup::class.java) ?: root
        val mediaView = FrameLayout(root.context).apply {
            id = R.id.ad_media
            visibility = VISIBLE
            minimumHeight = dpToPx(120f)
        }
        parentGroup.addView(mediaView, createFallbackMediaLayoutParams(parentGroup))
    }

    /**
     * Adds an advertiser TextView and an options container only when no view with that id exists,
     * because the binder is given both ids.
     */
    private fun ensureApplovinRequiredViews(root: ViewGroup) {
        val parentGroup = findViewByIdRecursive(root, R.id.layout_ads_native, ViewGroup::class.java) ?: root

        // The placeholder advertiser text is a single space and sits at the top start of the
        // parent.
        if (findViewByIdRecursive(root, R.id.advertiser, View::class.java) == null) {
            val advertiserView = TextView(root.context).apply {
                id = R.id.advertiser
                visibility = VISIBLE
                text = " "
                textSize = 12f
                maxLines = 1
                includeFontPadding = false
            }
            parentGroup.addView(advertiserView, createFallbackChildLayoutParams(parentGroup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, positionAtEnd = false))
        }

        // The options container is 24 dp square and pinned to the top right.
        if (findViewByIdRecursive(root, R.id.ad_options_view, View::class.java) == null) {
            val optionsView = FrameLayout(root.context).apply {
                id = R.id.ad_options_view
                visibility = VISIBLE
            }
            val sizePx = dpToPx(24f)
            parentGroup.addView(optionsView, createFallbackChildLayoutParams(parentGroup, sizePx, sizePx, positionAtEnd = true))
        }
    }

    /**
     * Pre-order depth-first search that returns the first match. A view with the right id but the
     * wrong type is skipped, and the search goes on into its children and later siblings.
     */
    private fun <T : View> findViewByIdRecursive(root: View?, targetId: Int, expectedType: Class<T>): T? {
        if (root == null) return null
        if (root.id == targetId && expectedType.isInstance(root)) {
            return expectedType.cast(root)
        }
        if (root is ViewGroup) {
            root.children.forEach { child ->
                val match = findViewByIdRecursive(child, targetId, expectedType)
                if (match != null) return match
            }
        }
        return null
    }

    /**
     * For a ConstraintLayout parent, the view is pinned to the parent's left, right and top edges;
     * other parents get plain width and height params.
     */
    private fun createFallbackMediaLayoutParams(parent: ViewGroup): ViewGroup.LayoutParams {
        val minHeight = dpToPx(120f)
        return when (parent) {
            is ConstraintLayout -> ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                minHeight
            ).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            is FrameLayout -> FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                minHeight
            )
            else -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight)
        }
    }

    private fun createFallbackChildLayoutParams(
        parent: ViewGroup,
        width: Int,
        height: Int,
        positionAtEnd: Boolean
    ): ViewGroup.LayoutParams {
        // positionAtEnd chooses rightToRight over leftToLeft. Both choices also get topToTop.
        return when (parent) {
            is ConstraintLayout -> ConstraintLayout.LayoutParams(width, height).apply {
                if (positionAtEnd) {
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                }
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            is FrameLayout -> FrameLayout.LayoutParams(width, height)
            else -> ViewGroup.LayoutParams(width, height)
        }
    }

    /**
     * Uses system display density, not the context's. Example: 24 dp at density 2.75 is 66 px, and
     * 120 dp is 330 px; fractions are truncated.
     */
    private fun dpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    private fun getInverseColor(color: Int): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(Color.alpha(color), 255 - red, 255 - green, 255 - blue)
    }

    /**
     * Inflating against a throwaway FrameLayout with attachToRoot false makes the root's layout_*
     * attributes produce FrameLayout.LayoutParams without attaching the view anywhere.
     */
    private fun inflateAndNormalizeApplovinMainView(templateResId: Int): View {
        val container = FrameLayout(context)
        val templateView = LayoutInflater.from(context).inflate(templateResId, container, false)
        // Params are null only if inflation produced none. In that case, width and height are read
        // straight from the XML root tag.
        if (templateView.layoutParams == null) {
            templateView.layoutParams = createRootFallbackLayoutParams(templateResId)
        } else {
            templateView.layoutParams = cloneFrameLayoutParamsWithoutMargins(templateView.layoutParams)
        }
        if (templateView is ViewGroup) {
            normalizeApplovinAssetContainers(templateView)
        }
        return templateView
    }

    /**
     * Used when a layout has no AppLovin counterpart. A NativeAdView root is replaced by a
     * FrameLayout wrapper before the inner normalization runs.
     */
    private fun inflateAndNormalizeCustomMainView(templateResId: Int): View {
        val container = FrameLayout(context)
        val templateView = LayoutInflater.from(context).inflate(templateResId, container, false)
        val fallbackLayoutParams = createRootFallbackLayoutParams(templateResId)
        val rootView = wrapRootAdmobNativeViewIfNeeded(templateView, fallbackLayoutParams)
        if (rootView.layoutParams == null) {
            rootView.layoutParams = fallbackLayoutParams
        }
        if (rootView is ViewGroup) {
            normalizeApplovinAssetContainers(rootView)
        }
        return rootView
    }

    // Looks up the AppLovin counterpart of an AdMob/Google layout by resource name.
    private fun getApplovinLayoutFromAdmobLayout(templateResId: Int): Int {
        // Example: native_admob_medium becomes native_applovin_medium, and Google_small becomes
        // applovin_small. admob is checked before google, and 0 means no counterpart.
        val resourceName = try {
            resources.getResourceEntryName(templateResId)
        } catch (e: Resources.NotFoundException) {
            return 0
        }
        val applovinLayoutName = when {
            resourceName.contains("admob", ignoreCase = true) -> {
                resourceName.replace("admob", "applovin", ignoreCase = true)
            }
            resourceName.contains("google", ignoreCase = true) -> {
                resourceName.replace("google", "applovin", ignoreCase = true)
            }
            else -> return 0
        }
        // getIdentifier returns 0 when no layout with that name exists in the app package.
        val resId = resources.getIdentifier(applovinLayoutName, "layout", context.packageName)
        return if (resId != 0) {
            resId
        } else {
            0
        }

    }

    /**
     * Scans the raw XML and returns true if any tag has android:id set to ad_media, or if its tag
     * name contains MediaView, such as a fully qualified MediaView class. Tags pulled in through
     * include are not followed.
     */
    private fun layoutContainsAdMedia(templateResId: Int): Boolean {
        try {
            val parser = resources.getLayout(templateResId)
            try {
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        val tagName = parser.name.orEmpty()
                        // For a compiled @+id/ reference this yields the resource id; a missing
                        // attribute yields 0.
                        val resId = parser.getAttributeResourceValue(ANDROID_NS, "id", 0)
                        if (resId == R.id.ad_media || tagName.contains("MediaView", ignoreCase = true)) {
                            return true
                        }
                    }
                    eventType = parser.next()
                }
            } finally {
                // The parser is closed in finally, even when the scan returns early on a match.
                parser.close()
            }
        } catch (e: Resources.NotFoundException) {
            // missing layout counts as having no media
        }
        return false
    }

    private fun createRootFallbackLayoutParams(templateResId: Int): FrameLayout.LayoutParams {
        val size = readRootLayoutSize(templateResId)
        return FrameLayout.LayoutParams(size.width, size.height)
    }

    /**
     * The first START_TAG is the layout's root, so only its size is read. An empty document or a
     * missing layout gives MATCH_PARENT × WRAP_CONTENT.
     */
    private fun readRootLayoutSize(templateResId: Int): RootLayoutSize {
        try {
            val parser = resources.getLayout(templateResId)
            try {
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        return RootLayoutSize(
                            width = readLayoutDimension(parser, "layout_width", ViewGroup.LayoutParams.MATCH_PARENT),
                            height = readLayoutDimension(parser, "layout_height", ViewGroup.LayoutParams.WRAP_CONTENT)
                        )
                    }
                    eventType = parser.next()
                }
                return RootLayoutSize(
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } finally {
                parser.close()
            }
        } catch (e: Resources.NotFoundException) {
            return RootLayoutSize(
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * In compiled XML the size enums may come back as their numbers, so both the words and -1 or
     * -2 are matched. A resource reference is resolved to pixels. A literal such as 300dp is
     * neither, so it returns defaultValue.
     */
    private fun readLayoutDimension(parser: XmlResourceParser, attrName: String, defaultValue: Int): Int {
        val rawValue = parser.getAttributeValue(ANDROID_NS, attrName)
        when (rawValue) {
            "match_parent", "fill_parent", "-1" -> return ViewGroup.LayoutParams.MATCH_PARENT
            "wrap_content", "-2" -> return ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val resId = parser.getAttributeResourceValue(ANDROID_NS, attrName, 0)
        if (resId != 0) {
            // Any failure while resolving the dimension, such as a wrong resource type, also falls
            // back to defaultValue.
            return runCatching { resources.getDimensionPixelSize(resId) }.getOrDefault(defaultValue)
        }

        return defaultValue
    }

    /**
     * A non-NativeAdView root just gets margin-free FrameLayout params. A NativeAdView root is
     * dropped and its children are moved into a new FrameLayout that copies its params,
     * background, minimum height and padding.
     */
    private fun wrapRootAdmobNativeViewIfNeeded(
        rootView: View,
        fallbackLayoutParams: FrameLayout.LayoutParams
    ): View {
        if (rootView !is NativeAdView) {
            if (rootView.layoutParams == null) {
                rootView.layoutParams = fallbackLayoutParams
            } else {
                rootView.layoutParams = cloneFrameLayoutParamsWithoutMargins(rootView.layoutParams)
            }
            return rootView
        }

        val wrapperView = FrameLayout(rootView.context).apply {
            layoutParams = cloneFrameLayoutParamsWithoutMargins(rootView.layoutParams ?: fallbackLayoutParams)
            background = rootView.background
            minimumHeight = rootView.minimumHeight
            setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                rootView.paddingBottom
            )
        }

        // Always takes index 0 because each removal shifts the rest down. The loop ends when the
        // NativeAdView is empty, and child order is preserved.
        while (rootView.childCount > 0) {
            val child = rootView.getChildAt(0)
            // A child without params is given MATCH_PARENT × WRAP_CONTENT.
            val childLayoutParams = child.layoutParams ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            rootView.removeViewAt(0)
            wrapperView.addView(child, childLayoutParams)
        }

        return wrapperView
    }

    /**
     * Example: typeAds 100 with an admob layout containing ad_media sets shouldEnsureMediaView to
     * true. If the applovin layout exists, templateType switches to it and the normal path
     * inflates it. Each call adds a new MaxNativeAdView, so reInflateViewWithAdsUiConfig removes
     * all views first.
     */
    fun inflateChildViewInternal() {
        val templateResId = templateType
        val preparedMainView = if (typeAds == 100) {
            // For typeAds 100 the media flag comes from the original template's XML, even when its
            // AppLovin counterpart is inflated instead.
            shouldEnsureMediaView = layoutContainsAdMedia(templateResId)
            val resId = getApplovinLayoutFromAdmobLayout(templateResId)
            if (resId == 0) {
                inflateAndNormalizeCustomMainView(templateResId)
            } else {
                templateType = resId
                null
            }
        } else {
            // Otherwise both the media flag and the layout are looked up from typeAds, overwriting
            // any templateType taken from attributes.
            shouldEnsureMediaView = Utils.checkAdsNativeHasMedia(typeAds)
            templateType = Utils.getLayoutIdFromTypeApplovin(typeAds)
            null
        }

        val resolvedMainView = preparedMainView ?: inflateAndNormalizeApplovinMainView(templateType)
        // Every id listed here must exist in the main view with a suitable type; the normalization
        // above adds or converts them as needed.
        val adViewBinder = MaxNativeAdViewBinder.Builder(resolvedMainView)
            .setTitleTextViewId(R.id.ad_headline)
            .setBodyTextViewId(R.id.ad_body)
            .setAdvertiserTextViewId(R.id.advertiser)
            .setIconImageViewId(R.id.ad_app_icon)
            .setMediaContentViewGroupId(R.id.ad_media)
            .setCallToActionButtonId(R.id.ad_call_to_action)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .build()

        val maxNativeAdView = MaxNativeAdView(adViewBinder, context).apply {
            id = R.id.max_native_ad_view
            layoutParams = cloneFrameLayoutParamsWithoutMargins(resolvedMainView.layoutParams)
            // Normalizes the new view's own subtree before it is attached.
            normalizeApplovinNativeView(this)
        }

        // The margin-free params set above are passed again so addView uses them as they are.
        addView(maxNativeAdView, maxNativeAdView.layoutParams)
        nativeAdView = maxNativeAdView
        setupNativeAdView(maxNativeAdView)
        // Runs again after attaching, and once more later through the post below. Each pass
        // changes only what is still out of shape.
        normalizeApplovinNativeView(maxNativeAdView)
        scheduleNormalizeApplovinNativeView(maxNativeAdView)
    }

    /**
     * Falls back to a findViewById lookup for the background target when onFinishInflate has not
     * cached layoutWrap yet. Other settings reach the call-to-action only if it has been cached.
     */
    private fun applyStyles() {
        styles!!.mainBackgroundColor?.let {
            (layoutWrap ?: findViewById<View>(R.id.layout_ads_native) as? ConstraintLayout)?.background = it
        }

        styles!!.callToActionTextTypeface?.let {
            callToActionView?.typeface = it
        }

        val callToActionTypefaceColor = styles!!.callToActionTypefaceColor
        // A color of 0 counts as unset; in the same way, a text size of 0 or less is skipped.
        if (callToActionTypefaceColor != 0) {
            callToActionView?.setTextColor(callToActionTypefaceColor)
        }

        val callToActionTextSize = styles!!.callToActionTextSize
        if (callToActionTextSize > 0) {
            callToActionView?.textSize = callToActionTextSize
        }

        styles!!.callToActionBackgroundColor?.let {
            callToActionView?.background = it
        }

        // Forces a redraw and a relayout so the new sizes and colors take effect.
        invalidate()
        requestLayout()
    }

    /**
     * Does nothing when shimmer is off or the headline or body already has text. Example: after
     * hideShimmer with text loaded, calling this again leaves the ad as it is.
     */
    fun showShimmer(animation: Boolean = true) {
        if (!enableShimmer) return
        if (checkIfHasAds()) return

        // INVISIBLE keeps the label's and options view's space, so the layout does not shift while
        // loading.
        getTvAds(null)?.visibility = INVISIBLE
        getOptionView(null)?.visibility = INVISIBLE

        findViewById<View>(R.id.bg_content_inside)?.visibility = GONE


        // Direct children of layoutWrap other than tv_ads get placeholder backgrounds: icon_wrap
        // gets the small shape, ad_media a gray fill, and every other child the large shape.
        layoutWrap?.children?.forEach {
            if (it.id != R.id.tv_ads) {
                when (it.id) {
                    R.id.icon_wrap -> {
                        it.setBackgroundResource(R.drawable.bg_shimmer_small)
                    }
                    R.id.ad_media -> {
                        it.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.gray_400
                            )
                        )
                    }
                    else -> {
                        it.setBackgroundResource(R.drawable.bg_shimmer_large)
                    }
                }
            }
        }
        // Animates only when the caller and the attribute both allow it and the layer size passes
        // canCreateShimmerLayer. Otherwise it stops any running shimmer and leaves the static
        // placeholders.
        if (animation && shimmerAnimation && canCreateShimmerLayer()) {
            shimmerLoading?.showShimmer(true)
        } else {
            shimmerLoading?.stopShimmer()
        }
    }

    /**
     * shouldShowLabel is forwarded as showShimmer's animation argument. The content is cleared
     * only after the has-ads check, so showShimmer's own check then sees empty text.
     */
    fun showLoadingShimmer(shouldShowLabel: Boolean = true) {
        if (checkIfHasAds()) return
        clearAdContentForLoading()
        showShimmer(shouldShowLabel)
    }

    /**
     * Clears the headline, body and call-to-action texts, the icon, and the media container's
     * children.
     */
    private fun clearAdContentForLoading() {
        findViewById<TextView>(R.id.ad_headline)?.text = ""
        findViewById<TextView>(R.id.ad_body)?.text = ""
        findViewById<TextView>(R.id.ad_call_to_action)?.text = ""
        findViewById<ImageView>(R.id.ad_app_icon)?.setImageDrawable(null)
        findViewById<ViewGroup>(R.id.ad_media)?.removeAllViews()
    }

    /**
     * Stops only the animation; the placeholder backgrounds stay until hideShimmer.
     */
    fun stopShimmer() {
        if (!enableShimmer) return
        shimmerLoading?.stopShimmer()
    }

    /**
     * Reverses showShimmer: the label, options view and bg_content_inside become VISIBLE again,
     * and the backgrounds are restored from the onFinishInflate snapshot.
     */
    fun hideShimmer() {
        if (!enableShimmer) return
        getTvAds(null)?.visibility = VISIBLE
        getOptionView(null)?.visibility = VISIBLE
        findViewById<View>(R.id.bg_content_inside)?.visibility = VISIBLE
        layoutWrap?.children?.forEach {
            // Views missing from the snapshot get a null background.
            it.background = viewBgMap[it]
        }

        shimmerLoading?.hideShimmer()
    }

    // Avoids shimmer layers larger than twice the screen size.
    private fun canCreateShimmerLayer(): Boolean {
        // Uses the shimmer layout's own size and falls back to this view's size. If neither is
        // measured yet, the check passes.
        val shimmer = shimmerLoading ?: return false
        val width = if (shimmer.width > 0) shimmer.width else this.width
        val height = if (shimmer.height > 0) shimmer.height else this.height
        if (width <= 0 || height <= 0) return true
        // Example: on a 1080×2400 screen the limit is 4800 px, so a 1080×6000 shimmer fails and is
        // not animated.
        val maxTextureSize = resources.displayMetrics.run {
            max(widthPixels, heightPixels) * 2
        }
        return width <= maxTextureSize && height <= maxTextureSize
    }

    /**
     * From ACTION_DOWN until ACTION_UP or ACTION_CANCEL, the parent is asked not to intercept, so
     * containers above it do not take over the gesture.
     */
    fun setupNativeAdView(nativeView: MaxNativeAdView) {
        nativeView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent?.requestDisallowInterceptTouchEvent(
                    false
                )
            }
            // Returning false leaves the event to the view's normal handling, such as its click
            // listeners.
            false
        }
    }

    /**
     * Sets visibility to VISIBLE or GONE. The listener fires only on a real change, while an
     * AdsFrameLayout parent is told the resulting state on every call.
     */
    fun hideShowAdsView(
        visible: Boolean,
        isRemove: Boolean = false
    ) {
        val nativeView = nativeAdView ?: return
        val previousVisibility = nativeView.visibility
        nativeView.visibility = if (visible) VISIBLE else GONE
        if (nativeView.visibility != previousVisibility) {
            visibleChangeListener?.onNativeViewVisibilityChanged(
                nativeView, nativeView.visibility
            )
        }

        (parent as? AdsFrameLayout)?.showHideImageCloseAds(nativeView.visibility == VISIBLE)
        (parent as? AdsFrameLayout)?.checkHideImageCollapsible(nativeView.visibility == VISIBLE)
    }

    /**
     * A typeAdsNative of 0 keeps the current type. When the type is unchanged and an ad view
     * exists, nothing is rebuilt.
     */
    fun reInflateViewWithAdsUiConfig(typeAdsNative: Int) {
        Log.d(
            "TemplateViewApplovin",
            "reInflateViewWithAdsUiConfig typeAdsNative $typeAdsNative typeAds $typeAds nativeAdView $nativeAdView"
        )

        val shouldReplaceTemplate = typeAdsNative != 0 && typeAds != typeAdsNative
        if (!shouldReplaceTemplate && nativeAdView != null) return

        if (shouldReplaceTemplate) {
            typeAds = typeAdsNative
        }

        // Old children are removed first because inflateChildViewInternal always adds a new
        // MaxNativeAdView. For typeAds 100 the layout lookup starts from templateType as the
        // previous inflation left it.
        removeAllViews()
        inflateChildViewInternal()
        // Called directly to refresh the cached views and the background snapshot for the new
        // tree.
        onFinishInflate()
    }

    /**
     * Like the other getters below, this ignores its argument and looks the view up by id on each
     * call.
     */
    override fun getBtCallToAction(title: String?): View? {
        return findViewById<View>(R.id.ad_call_to_action)
    }

    override fun getIconView(description: String?): View? {
        return findViewById<View>(R.id.ad_app_icon)
    }

    override fun getOptionView(description: String?): View? {
        return findViewById<View?>(R.id.ad_options_view)
    }

    /**
     * Returns the cached view when present; otherwise it searches by id.
     */
    fun findNativeAdView(): MaxNativeAdView? {
        nativeAdView?.let { return it }
        return findViewById<View>(R.id.max_native_ad_view) as? MaxNativeAdView
    }

    override fun getAdvertiser(advertiser: String?): View? {
        return findViewById<View>(R.id.advertiser)
    }

    override fun getTvAds(ads: String?): View? {
        return findViewById<View>(R.id.tv_ads)
    }

    override fun getTvBody(body: String?): View? {
        return findViewById<View>(R.id.ad_body)
    }

    override fun getTvHeadline(headline: String?): View? {
        return findViewById<View>(R.id.ad_headline)
    }

    /**
     * Returns false when either view is missing or not a TextView, and true when the headline or
     * the body has any text.
     */
    fun checkIfHasAds(): Boolean {
        val tvHeadline = getTvHeadline(null) as? TextView ?: return false
        val tvBody = getTvBody(null) as? TextView ?: return false
        return (tvHeadline.text.isNotEmpty() || tvBody.text.isNotEmpty())
    }

    override fun checkClicked(): Boolean {
        return isClicked
    }

    override fun resetTouch() {
        isClicked = false
    }

    /**
     * Observes touches only. It never intercepts, so the children still receive every event they
     * would otherwise get.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    isTouchedDown = true
                }
                MotionEvent.ACTION_UP -> if (isTouchedDown) {
                    val r = Rect()
                    r.set(0, 0, width, height)
                    // Rect.contains excludes the right and bottom edges. Example: for a width of
                    // 300, a release at x 299 counts as a click and one at x 300 does not.
                    isClicked = r.contains(ev.x.toInt(), ev.y.toInt())
                    isTouchedDown = false
                }
            }
        }
        return false
    }
}

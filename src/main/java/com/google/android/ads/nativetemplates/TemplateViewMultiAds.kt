/*
 * Hosts one native-ad template child inside a frame layout and picks the Admob TemplateView or the
 * TemplateViewApplovin according to a network name. initView reads the XML attributes, keeps them,
 * and builds the first child from them. showAdsViewByNetWork can later switch networks: it swaps
 * the child through addViewChild, re-inflates it and wires the close button again. The view
 * getters and the priority, auto-release, exclude and tag setters each forward to the child that
 * matches the network. When both the argument and the stored network are null, the getters search
 * this view's own tree instead.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.view.children
import java.util.HashMap
import java.util.Locale

class TemplateViewMultiAds : AdsFrameLayout, IGetContentAds {
     /**
      * Set to 1 by onAttachedToWindow when the host looks like a dialog, popup or sub-window;
      * nothing in this class sets it back to 0.
      */
     var typeAttached = 0
     var shimmerAnimation = true
     /**
      * Id of the view that setupClickCloseAds binds clickCloseAdsListener to; when null,
      * R.id.imgExitNative is used instead.
      */
     var idViewCloseAds: Int? = null
     var clickCloseAdsListener: OnClickListener? = null
     var collapsible = false
     /**
      * At most one of the two template references is attached at a time, but after a switch the
      * other one keeps its reference while detached, so setters still update it.
      */
     var templateViewApplovin: TemplateViewApplovin? = null
     var templateViewAdmob: TemplateView? = null
     /**
      * Kept after initView so that addViewChild can build later children from the same XML
      * attributes.
      */
     var attributes: TypedArray? = null

    /**
     * Raw android:layout_height from XML, read in initView before this view has layout params.
     */
    private var childHeightFromXml: Int? = null

    /**
     * Removes every other template child and leaves any non-template children alone. The toList
     * snapshot lets views be removed without disturbing the iteration. Callers pass only views
     * with no parent, because addView throws on a view that already has one.
     */
    private fun addTemplateView(child: View?) {
        if (child == null) return
        children.toList().forEach { view ->
            if (view != child && (view is TemplateView || view is TemplateViewApplovin)) {
                removeView(view)
            }
        }
        addView(child, createTemplateChildLayoutParams())
    }

    private fun createTemplateChildLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, resolveTemplateChildHeight())

    /**
     * With a set height other than wrap_content the template fills this view; otherwise the height
     * read from XML is used, falling back to wrap_content.
     */
    private fun resolveTemplateChildHeight(): Int {
        // During the constructor layoutParams is still null, so the XML-derived value applies.
        // After layout, a fixed height such as 200 px (not -2) makes the child MATCH_PARENT so it
        // fills the box.
        val xmlHeight = layoutParams?.height
        if (xmlHeight != null && xmlHeight != LayoutParams.WRAP_CONTENT) {
            return LayoutParams.MATCH_PARENT
        }
        childHeightFromXml?.let { return it }
        return LayoutParams.WRAP_CONTENT
    }

    /**
     * Maps the raw attribute text to a child height, matching both symbolic and numeric forms.
     * "wrap_content" or "-2" gives WRAP_CONTENT, "-1" gives MATCH_PARENT, and a fixed size such as
     * "120.0dip" gives MATCH_PARENT. Anything else, such as a px value or a resource reference,
     * gives WRAP_CONTENT.
     */
    private fun readChildHeightFromAttrs(attrs: AttributeSet?): Int? {
        val heightRaw = attrs?.getAttributeValue(ANDROID_NS, "layout_height")
            ?: return null
        return when {
            heightRaw == "wrap_content" || heightRaw == "-2" -> LayoutParams.WRAP_CONTENT
            heightRaw == "match_parent" || heightRaw == "fill_parent" || heightRaw == "-1" ->
                LayoutParams.MATCH_PARENT
            heightRaw.endsWith("dp") || heightRaw.endsWith("dip") ||
                heightRaw == "0dp" || heightRaw == "0dip" ->
                LayoutParams.MATCH_PARENT
            else -> LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Forwards the flag only to the children; unlike changeExcludePriority, it leaves this view's
     * own excludePriority unchanged.
     */
    fun excludePriority(isExcluded: Boolean) {
        templateViewApplovin?.excludePriority = isExcluded
        templateViewAdmob?.excludePriority = isExcluded
    }

    /**
     * Throws on a null context. This constructor skips initView, so no child, attributes or XML
     * height exist until addViewChild creates a child from a null TypedArray.
     */
    constructor(context: Context?) : super(context!!)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Also called directly by addViewChild after a new child is attached; it forwards to both
     * children, including a detached one.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        templateViewAdmob?.onFinishInflate()
        templateViewApplovin?.onFinishInflate()
    }

    /**
     * The XML height must be read before the child is added, because addTemplateView sizes the
     * child from it. A null network defaults to Admob, and any other non-Admob name builds the
     * Applovin template.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        childHeightFromXml = readChildHeightFromAttrs(attrs)
        attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TemplateView, 0, 0
        )
        network = attributes!!.getString(R.styleable.TemplateView_network)
        autoRelease =  attributes!!.getBoolean(R.styleable.TemplateView_auto_release, true)
        priority = attributes!!.getInt(R.styleable.TemplateView_priority, 0)
        excludePriority = attributes!!.getBoolean(R.styleable.TemplateView_exclude_priority, false)
        autoReleaseOnDetachView = attributes!!.getBoolean(R.styleable.TemplateView_auto_release_on_detach, true)

        Log.d("TemplateViewMultiAds", "network $network")

        if (network == null)
            network = ADS_NET_WORK_ADMOB
        if (network == ADS_NET_WORK_ADMOB) {
            templateViewAdmob = TemplateView(context, attributes)
            addTemplateView(templateViewAdmob)
        } else {
            templateViewApplovin = TemplateViewApplovin(context, attributes)
            addTemplateView(templateViewApplovin)
        }
        // Copies the current tag to the new child. For a null tag, setTagAds stores the text
        // "null" on this view and null on the children.
        setTagAds(this.getTag()?.toString())
    }

    /**
     * Selects the child for adsNetUse; any value other than the Applovin name, including null,
     * takes the Admob path.
     */
    fun addViewChild(adsNetUse: String?) {
        // Xử lý show view tương ứng
        Log.d(
            "TemplateViewMultiAds",
            "showAdsViewByNetWork " + getNativeAdView(adsNetUse)
        )
        // If the requested network's child has no native ad view, it is detached and dropped here
        // so that the steps below build a fresh one.
        if (getNativeAdView(adsNetUse) == null) {

            if (ADS_NET_WORK_APPLOVIN == adsNetUse) {
                templateViewApplovin?.let {
                    if (it.parent != null && it.parent === this) {
                        removeView(it)
                    }
                }
                templateViewApplovin = null

            } else {
                templateViewAdmob?.let {
                    if (it.parent != null && it.parent === this) {
                        removeView(it)
                    }
                }
                templateViewAdmob = null
            }
        }

        // Detaches the other network's child but keeps its reference, then reuses or creates the
        // requested child. A new child copies the current priority and tag, and it is attached
        // only if it has no parent.
        if (ADS_NET_WORK_APPLOVIN == adsNetUse) {
            templateViewAdmob?.let {
                if (it.parent != null) {
                    removeView(it)
                }
            }
            if (templateViewApplovin == null) {
                templateViewApplovin = TemplateViewApplovin(context, attributes)
                templateViewApplovin?.priority = priority
                setTagAds(this@TemplateViewMultiAds.tag?.toString())

            }


          templateViewApplovin?.let {
                if (it.parent == null) {
                    addTemplateView(it)
                    // Runs this view's onFinishInflate so the newly attached child finishes its
                    // own inflation.
                    onFinishInflate()
                }
            }
        } else {
            templateViewApplovin?.let {
                if (it.parent != null) {
                    removeView(it)
                }
            }
            if (templateViewAdmob == null) {
                templateViewAdmob = TemplateView(context, attributes)
                templateViewAdmob?.priority = priority
                setTagAds(this.getTag()?.toString())
            }


            templateViewAdmob?.let {
                if (it.parent == null) {
                    addTemplateView(it)
                    onFinishInflate()
                }
            }

        }


    }
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Passes visibility changes to the listener held by the base class, if one is set.
        visibleChangeListener?.onVisibilityChanged(changedView, visibility)

    }

    fun changeAutoRelease(state: Boolean) {
        autoRelease = state
        templateViewAdmob?.autoRelease = state
        templateViewApplovin?.autoRelease = state
    }

    fun changeExcludePriority(state: Boolean) {
        excludePriority = state
        templateViewAdmob?.excludePriority = state
        templateViewApplovin?.excludePriority = state
    }

    fun changePriority(newPriority: Int) {
        priority = newPriority
        templateViewAdmob?.priority = newPriority
        templateViewApplovin?.priority = newPriority
    }



    /**
     * Applies the tag, priority, exclude flag and auto-release flag in that order, each to this
     * view and to both child references.
     */
    fun changeAttribute(tagView: String?, newPriority: Int, excludePriority: Boolean, autoRelease: Boolean) {
        setTagAds(tagView)
        changePriority(newPriority)
        changeExcludePriority(excludePriority)
        changeAutoRelease(autoRelease)
    }

    fun setTagAds(tagView: String?) {
        setTag(tagView.toString())
        templateViewAdmob?.setTag(tagView)
        templateViewApplovin?.setTag(tagView)
    }

    /**
     * Every network getter follows the same pattern: adsNetUse overrides the stored network, and
     * with both null it searches by id. The Admob name selects the Admob child and any other name
     * selects the Applovin child. The result is null if the chosen child reference is null.
     */
    override fun getAdvertiser(adsNetUse: String?): View? {
        val usingNetWork = adsNetUse ?: network ?: return findViewById(R.id.advertiser)
        return when (usingNetWork) {
            ADS_NET_WORK_ADMOB -> {
                templateViewAdmob?.getAdvertiser(usingNetWork)

            }
            else -> {
                templateViewApplovin?.getAdvertiser(usingNetWork)
            }
        }
    }



    override fun getBtCallToAction(adsNetUse: String?): View? {
        val usingNetWork = adsNetUse ?: network ?: return findViewById(R.id.ad_call_to_action)
        return when (usingNetWork) {
            ADS_NET_WORK_ADMOB -> {
                templateViewAdmob?.getBtCallToAction(usingNetWork)

            }
            else -> {
                templateViewApplovin?.getBtCallToAction(usingNetWork)
            }
        }
    }

    /**
     * Returns whatever view sits at index 0, which is not necessarily the active template, or null
     * when there are no children.
     */
    fun getChildTemplateView() = if (this.childCount > 0) {
        this.getChildAt(0)
    } else {
        null
    }

    override fun getIconView(adsNetUse: String?): View? {
        val usingNetWork = adsNetUse ?: network ?: return findViewById(
            R.id.ad_app_icon
        )
        return when (usingNetWork) {
            ADS_NET_WORK_ADMOB -> {
                templateViewAdmob?.getIconView(usingNetWork)

            }
            else -> {
                templateViewApplovin?.getIconView(usingNetWork)
            }
        }
    }

    fun getNativeAdView(adsNetUse: String?): View? {
        // With both names null it falls back to the Admob child rather than searching by id.
        // addViewChild uses a null result to decide whether to rebuild a child.
        val usingNetWork = adsNetUse ?: network ?: return templateViewAdmob?.findNativeAdView()
        return when (usingNetWork) {
            ADS_NET_WORK_ADMOB -> {
                templateViewAdmob?.findNativeAdView()

            }
            else -> {
                templateViewApplovin?.findNativeAdView()
            }
        }
    }



    override fun getOptionView(adsNetUse: String?): View? {
        val usingNetWork = adsNetUse ?: network ?: return findViewById(
            R.id.ad_options_view
        )
        return when (usingNetWork) {
            ADS_NET_WORK_ADMOB -> {
                templateViewAdmob?.getOptionView(usingNetWork)

            }
            else -> {
                templateViewApplovin?.getOptionView(usingNetWork)
            }
        }
    }

    override fun getTvAds(adsNetUse: String?): View? {
        val usingNetWork = adsNetUse ?: network ?: return findViewById(
            R.id.tv_ads
        )
        // Unlike the other getters, an unknown network name here searches this view's tree instead
        // of the Applovin child.
        return when (usingNetWork) {
            ADS_NET_WORK_ADMOB -> {
                templateViewAdmob?.getTvAds(usingNetWork)

            }
            ADS_NET_WORK_APPLOVIN -> {
                templateViewApplovin?.getTvAds(usingNetWork)
            }
            else -> {
                findViewById(
                    R.id.tv_ads
                )
            }
        }
    }

    override fun getTvBody(adsNetUse: String?): View? {
        val usingNetWork = adsNetUse ?: network ?: return findViewById(
            R.id.ad_body
        )
        return when (usingNetWork) {
            ADS_NET_WORK_ADMOB -> {
                templateViewAdmob?.getTvBody(usingNetWork)

            }
            else -> {
                templateViewApplovin?.getTvBody(usingNetWork)
            }
        }
    }

    override fun getTvHeadline(adsNetUse: String?): View? {
        val usingNetWork = adsNetUse ?: network ?: return findViewById(
            R.id.ad_headline
        )
        return when (usingNetWork) {
            ADS_NET_WORK_ADMOB -> {
                templateViewAdmob?.getTvHeadline(usingNetWork)

            }
            else -> {
                templateViewApplovin?.getTvHeadline(usingNetWork)
            }
        }
    }
    /**
     * Stores the id and listener and binds them right away; showAdsViewByNetWork binds them again
     * after each re-inflate, because the close view is then a new instance.
     */
    fun setOnClickCloseAdsListener(idView: Int?, clickListener: OnClickListener) {
        idViewCloseAds = idView
        clickCloseAdsListener = clickListener
        setupClickCloseAds()

    }

    fun setupClickCloseAds() {
        if (idViewCloseAds != null && clickCloseAdsListener != null) {
            // findViewById searches the whole subtree, so the id can sit inside the current
            // template child.
            findViewById<View>(idViewCloseAds!!)?.setOnClickListener(clickCloseAdsListener)
        } else {
            Log.d(
                "TemplateViewMultiAds",
                "idViewCloseAds $idViewCloseAds clickCloseAdsListener ${if(clickCloseAdsListener != null) clickCloseAdsListener else "null"}"
            )
            // With no id set, the listener goes to imgExitNative when that view exists; with no
            // listener, nothing is bound.
            clickCloseAdsListener?.let {
                findViewById<View>(R.id.imgExitNative)?.setOnClickListener(it)
            }
        }
    }


    /**
     * Hiding happens only when requested and hide_ads_original is false. For a collapsible ad, the
     * indicator receives the opposite: mHide true passes false, which makes img_collapse visible,
     * and mHide false passes true, which hides it.
     */
    fun hideShowAdsView(isHide: Boolean) {
        val mHide = isHide && !hide_ads_original
        if (network == null || network == ADS_NET_WORK_ADMOB) {
            templateViewAdmob?.hideShowAdsView(mHide)
        } else {
            templateViewApplovin?.hideShowAdsView(mHide)
        }

        if (isViewCollapsibleAds) {
            changeVisibleIndicatorNativeCollapsible( !mHide)
        }
    }


    /**
     * The indicator is looked up from the parent container, not inside this view. A true argument
     * sets it to GONE, and the default false makes it VISIBLE.
     */
    fun changeVisibleIndicatorNativeCollapsible( visibility:Boolean = false) {
        val parentContainer: ViewParent? = getParent()
        if (parentContainer != null && parentContainer is ViewGroup) {
            val collapseImg = parentContainer.findViewById<ImageView>(R.id.img_collapse)
            if (visibility) {
                collapseImg?.visibility = GONE
            } else {
                collapseImg?.visibility = VISIBLE
            }
        }
    }

    /**
     * For collapsible ads, sets space_top to the pixels for 40dp and ad_media to the pixels for
     * 160dp in the active child. It edits the existing layout params objects in place and does
     * nothing when network is null.
     */
    fun changeSpaceTopHeight() {

        network?.let { usingNetWork ->
            when (usingNetWork) {
                ADS_NET_WORK_ADMOB -> {
                    templateViewAdmob?.findViewById<Space>(R.id.space_top)?.let {

                        val params = it.layoutParams
                        params.height = Utils.dp2px(40f)

                    }
                    templateViewAdmob?.findViewById<FrameLayout>(R.id.ad_media)?.let {

                        it.layoutParams.height = Utils.dp2px(160f)

                    }
                }
                else -> {
                    templateViewApplovin?.findViewById<Space>(R.id.space_top)?.let {

                        val params = it.layoutParams
                        params.height = Utils.dp2px(40f)

                    }
                    templateViewApplovin?.findViewById<FrameLayout>(R.id.ad_media)?.let {

                        it.layoutParams.height = Utils.dp2px(160f)

                    }
                }
            }
        }


    }


    

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    /**
     * Call order matters here. The network and id map are stored before the child swap so the
     * getters resolve to the new network. The decoration callback runs before the attached child
     * is re-inflated with layoutNetwork. Close-button binding then follows on the fresh views.
     */
    fun showAdsViewByNetWork(
        adsNetUse: String?,
        listIdNative: HashMap<String, String>,
        layoutNetwork:Int = 0,
        adsUIConfig: AdsNativeUiConfig? = null,
        decorationCallback: OnDecorationAds?
    ) {
        network = adsNetUse
        idNativeMap = listIdNative
        addViewChild(adsNetUse)
        decorationCallback?.onDecoration(adsNetUse)

        if(templateViewApplovin?.parent != null) {

            templateViewApplovin?.reInflateViewWithAdsUiConfig(layoutNetwork)

        }

        if(templateViewAdmob?.parent != null) {

            templateViewAdmob?.reInflateViewWithAdsUiConfig(layoutNetwork)

        }

        setupClickCloseAds()
        // Collapsible ads get the fixed spacer and media heights; otherwise the base class decides
        // whether the close image is shown.
        if (isViewCollapsibleAds) {
            changeSpaceTopHeight()
        } else {

            checkShowImgCloseAds()
        }
    }



    companion object {
        /**
         * Namespace used to read android:layout_height directly from the AttributeSet.
         */
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        private const val MEDIUM_TEMPLATE = "medium_template"
        private const val SMALL_TEMPLATE = "small_template"
    }
    /**
     * Returns true only when both headline and body views exist and at least one has non-empty
     * text. Both views are cast to TextView, which throws if either is some other view type.
     */
    fun checkIfHasAds() : Boolean{
        val rooView = getTvHeadline()
        val bodyView =  getTvBody()
        return if (rooView != null && bodyView != null) {
            if (((rooView as TextView).text.length > 0 )|| (bodyView as TextView).text.length > 0 )
                true
            else
                false
        } else
            false
    }



    /**
     * Classifies the host window by the lowercased class name of the root view's context. For
     * example, a class named MyDialog contains "dialog", so a view in a sub-window sets
     * typeAttached to 1. Bottom sheets and DialogFragment hosts are only logged.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val context = rootView.context
        var context_name = context.javaClass.name.lowercase(Locale.ROOT)
        // A window token different from the application's token means the view sits in a
        // sub-window such as a dialog or popup.
        if (windowToken != null && windowToken != applicationWindowToken) {
            if ((context_name.contains("dialog") || context_name.contains("alertdialog")) &&
                !context_name.contains("bottomsheet") && !context_name.contains("dialogfragment")) {
                Log.d("TemplateView", "View tag $tag  attached to dialog window")
                typeAttached = 1
            } else if (context_name.contains("bottomsheet")) {
                Log.d("TemplateView", "View tag $tag  attached to BottomSheet ")
            } else if (context_name.contains("dialogfragment")) {
                Log.d("TemplateView", "View tag $tag  attached to DialogFragment")
            } else {
                typeAttached = 1
                Log.d("TemplateView", "View tag $tag  attached to PopupWindow or sub-window")
            }
        } else {
            // Within the application window, only an exact android.view.ContextThemeWrapper
            // context counts as a dialog; a DecorContext is logged as an Activity and leaves
            // typeAttached unchanged.
            if ("android.view.ContextThemeWrapper".lowercase(Locale.ROOT) == context_name) {
                Log.d("TemplateView", "View tag $tag  attached to Dialog")
                typeAttached = 1
            } else if ("com.android.internal.policy.DecorContext".lowercase(Locale.ROOT) == context_name) {
                Log.d("TemplateView", "View tag $tag  attached to Activity")
            }
        }
    }


}

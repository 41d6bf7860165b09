/*
 * Chooses between AdMob and AppLovin for banner, native, interstitial, rewarded and app-open ads,
 * driven by per-tag remote config read through Common. Interstitial, reward and native picks
 * alternate between the two networks. Each uses a signed ratio from config and a counter per key
 * kept in shared HashMaps on this object. Listeners and lifecycle owners are kept in maps keyed by
 * activity hashCode, so that later callbacks and collapsible lookups can find them.
 * initAdsWithConsent resets the counters, registers lifecycle and network observers, and starts
 * remote-config, consent or AppLovin-only setup on a background scope. A native slot can hand
 * itself to a banner through changeAdsBannerAlternative, and collapsible natives share one
 * NativeCollapsible per activity.
 */
package com.jaldeza.trueads.multiads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.jaldeza.trueads.R
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.admob.banner.BannerAdAdmob
import com.jaldeza.trueads.admob.banner.BannerAdAdmobModel
import com.jaldeza.trueads.admob.banner.BannerPaidEventListener
import com.jaldeza.trueads.admob.banner.BannerAdListener
import com.jaldeza.trueads.admob.banner.BannerViewAttachListener
import com.jaldeza.trueads.admob.interstital.InterstitialAdAdmob
import com.jaldeza.trueads.admob.nativead.NativeAdAdmob
import com.jaldeza.trueads.admob.open.AppOpenAdAdmob
import com.jaldeza.trueads.admob.rewardad.RewardAdAdmob
import com.jaldeza.trueads.applovin.banner.BannerAdApplovin
import com.jaldeza.trueads.applovin.interstitial.InterstitialAdApplovin
import com.jaldeza.trueads.applovin.nativead.NativeAdApplovin
import com.jaldeza.trueads.applovin.open.AppOpenApplovin
import com.jaldeza.trueads.applovin.rewarded.RewardAdApplovin
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.NativeCollapsible
import com.jaldeza.trueads.common.RemoteConfigControl
import com.jaldeza.trueads.common.model.AdsConfig
import com.jaldeza.trueads.internetdetect.networkchecker.NetworkLiveData
import com.google.android.ads.nativetemplates.AdsFrameLayout
import com.google.android.ads.nativetemplates.OnDecorationAds
import com.google.android.ads.nativetemplates.OnLoadAdsCollapsible
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import com.google.android.ads.nativetemplates.Utils
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds its selection counters, listener maps and collapsible state as process-wide singletons, so
 * every activity reads and writes the same maps; keys are either an ad tag or position name, or an
 * activity hashCode.
 */
object MultiAdsControl {
    /**
     * Set by initAdsWithConsent to the application; held weakly, so get() can return null once it
     * has been collected.
     */
    var applicationRef: WeakReference<Context>? = null
    var adsInitialized = false

    // Attach listener currently registered on each banner container.
    private val bannerAttachListeners = WeakHashMap<View, WeakReference<View.OnAttachStateChangeListener>>()

    /**
     * Reads the installed versionName from PackageManager, using the PackageInfoFlags overload on
     * API 33 and up and the int-flag overload below it. A null versionName gives an empty string,
     * and a lookup that throws gives Common.appVersion.
     */
    fun getVersionName(context: Context): String {
        return try {
            @Suppress("DEPRECATION")
            val version =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(0),
                    )
                } else {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                }
            version.versionName ?: ""
        } catch (e: RuntimeException) {
            Timber.e(e, "PackageManager failed when reading versionName")
            Common.appVersion
        } catch (e: Exception) {
            Timber.e(e, "Unable to read versionName")
            Common.appVersion
        }
    }

    /**
     * Registers one NetworkAdsObserver per AppCompatActivity on the shared NetworkLiveData, with
     * the activity as lifecycle owner, so LiveData stops delivering to it once that activity is
     * destroyed. Any other Activity type is ignored.
     */
    fun addInternetObserver(context: Activity) {
        if (context !is AppCompatActivity) return
        val key = context.hashCode()
        // A repeat call for the same activity returns here and adds no second observer.
        if (lifecycleOwners.containsKey(key)) return
        Timber.d("addInternetObserver hashCode $key")
        lifecycleOwners[key] = WeakReference(context)
        lifecycleOwners[key]?.get()?.let { owner ->
            NetworkLiveData.getInstance().observe(owner, NetworkAdsObserver(0))
        }
    }

    /**
     * Decides whether a slot set up as native should show a banner instead, and if so fills
     * frameLayoutBanner with it. Returns false only when the native config's type_alternative does
     * not mention banner, which tells showNativeAds to carry on with a native ad. Every other path
     * returns true, meaning the slot was filled or hidden here. If the banner config in turn names
     * native as its alternative, a native template is inflated into the frame and filled through
     * showNativeAds.
     */
    fun changeAdsBannerAlternative(
        context: AppCompatActivity,
        idsAdMap: HashMap<String, String>?,
        frameLayoutBanner: FrameLayout,
        adsConfig: AdsConfig?,
    ): Boolean {
        var constIdAdsMap: HashMap<String, String>? = idsAdMap
        // Native config for the slot's tag, resolved over the caller's adsConfig; only its
        // type_alternative is used.
        var newAdsConfig = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "native", adsConfig, false)
        val typeAlternative = newAdsConfig?.type_alternative ?: ""
        Timber.d("changeAdsBannerAlternative $typeAlternative tag ${frameLayoutBanner.tag?.toString()}")

        // Substring match, ignoring case, so any type_alternative text containing banner in any
        // letter case selects the banner path.
        if (typeAlternative.contains("banner", ignoreCase = true)) {
            val idNativeDefaultMap: HashMap<String, String>?
            val tagOfText =
                if (frameLayoutBanner.tag?.toString() != null) {
                    frameLayoutBanner.tag.toString()
                } else {
                    ""
                }
            // Both network keys hold the tag text, so the ids chosen in the AdMob and AppLovin
            // branches below are the tag itself.
            idNativeDefaultMap = HashMap()
            idNativeDefaultMap["admob"] = tagOfText
            idNativeDefaultMap["applovin"] = tagOfText

            // Clears the native content the slot held before the banner path takes it over.
            frameLayoutBanner.removeAllViews()
            val enableAdsBannerCollapsible = Common.getRemoteLong("enable_show_ads_banner_collapsible")
            Log.e("Config", "enableAdsBannerCollapsible $enableAdsBannerCollapsible")
            // Any nonzero remote value turns collapsible on; for AdMob the per-tag banner config
            // can still turn it off below.
            val isCollapsible = enableAdsBannerCollapsible != 0L
            newAdsConfig = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "banner", null, true)
            val adNetWork = Common.getAdsNetwork(frameLayoutBanner.tag?.toString(), "banner", newAdsConfig, false)
            // No banner network configured: hide the slot and report it handled, so no native is
            // shown either.
            if (adNetWork.isEmpty()) {
                frameLayoutBanner.visibility = View.GONE
                return true
            }
            // Hiding the original only changes visibility; setup and loading still continue below,
            // and the flag is copied onto AdsFrameLayout.
            val isHideAdsOriginal = Common.isHideAdsOriginal(frameLayoutBanner.tag?.toString(), "banner", newAdsConfig)
            if (isHideAdsOriginal) {
                frameLayoutBanner.visibility = View.GONE
            }
            if (frameLayoutBanner is AdsFrameLayout) {
                frameLayoutBanner.hide_ads_original = isHideAdsOriginal
            }

            // Resolves the banner config over the base one to read the banner's own
            // type_alternative.
            newAdsConfig = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "banner", newAdsConfig, false)
            val typeAlternativeBanner = newAdsConfig?.type_alternative ?: ""
            Timber.d("changeAdsNativeAlternative $typeAlternativeBanner tag ${frameLayoutBanner.tag?.toString()}")
            // Banner slot whose alternative is native: show a native template inside the frame
            // instead of a banner.
            if (typeAlternativeBanner.contains("native", ignoreCase = true)) {
                var nativeViewLayout: TemplateViewMultiAds? = null
                // With no ids from the caller, both networks fall back to the tag text.
                if (constIdAdsMap == null || constIdAdsMap.size == 0) {
                    val tagAlternativeOfText =
                        if (frameLayoutBanner.tag?.toString() != null) {
                            frameLayoutBanner.tag.toString()
                        } else {
                            ""
                        }
                    constIdAdsMap = HashMap()
                    constIdAdsMap["admob"] = tagAlternativeOfText
                    constIdAdsMap["applovin"] = tagAlternativeOfText
                }
                // Keeps the last TemplateViewMultiAds child found, so an existing template is
                // reused instead of inflated again.
                for (i in frameLayoutBanner.children) {
                    if (i is TemplateViewMultiAds) {
                        nativeViewLayout = i
                    }
                }
                // A reused template with no children is discarded and rebuilt rather than filled
                // in place.
                if (nativeViewLayout != null && nativeViewLayout.childCount <= 0) {
                    frameLayoutBanner.removeAllViews()
                    nativeViewLayout = null
                }
                if (nativeViewLayout == null) {
                    val inflater = LayoutInflater.from(context)
                    // Inflated without a parent and added to the frame below; the cast throws if
                    // the layout's root is not a TemplateViewMultiAds.
                    nativeViewLayout = inflater.inflate(R.layout.native_alternative_default, null) as TemplateViewMultiAds
                    nativeViewLayout.setTagAds(frameLayoutBanner.tag?.toString())
                    if (frameLayoutBanner is AdsFrameLayout) {
                        // Carries the frame's autoRelease setting over to the inner template.
                        nativeViewLayout.changeAutoRelease(frameLayoutBanner.autoRelease)
                    }
                    frameLayoutBanner.removeAllViews()
                    frameLayoutBanner.addView(nativeViewLayout)
                }
                // Not collapsible, with no listener or decoration; showNativeAds repeats its own
                // network and alternative checks against the inner template's tag.
                showNativeAds(context, constIdAdsMap, nativeViewLayout, false, null, null)
                return true
            } else {
                // Tag text, or the activity hashCode as text when there is no tag; the id map
                // below replaces it.
                val adsIdStr =
                    if (frameLayoutBanner.tag?.toString() != null) {
                        frameLayoutBanner.tag.toString()
                    } else {
                        context.hashCode().toString()
                    }
                // Any network other than admob goes to AppLovin.
                if (adNetWork == "admob") {
                    var adsId = adsIdStr
                    if (idNativeDefaultMap["admob"] != null) {
                        adsId = idNativeDefaultMap["admob"]!!
                    }
                    // find or create the banner model for this screen and ad id
                    val model =
                        synchronized(BannerAdAdmob.bannerModels) {
                            BannerAdAdmob.bannerModels
                                .firstOrNull { it.hashCodeContext == context.hashCode() && it.idBanner == adsId }
                                ?: BannerAdAdmobModel().also {
                                    it.hashCodeContext = context.hashCode()
                                    BannerAdAdmob.bannerModels.add(it)
                                    Timber.d("setupAds bannerModelArray size ${BannerAdAdmob.bannerModels.size}")
                                }
                        }
                    val lifeCycleObserver = model.lifeCycleObserver
                    // The context is refreshed only when the weak reference is empty, so a live
                    // model keeps the activity it already has.
                    if (model.contextRef?.get() == null) {
                        model.contextRef = WeakReference(context)
                        model.hashCodeContext = context.hashCode()
                    }
                    model.idBanner = adsId
                    model.isCollapsible = isCollapsible
                    Timber.d(
                        "setupAds frameLayoutBanner tag ${frameLayoutBanner.tag} ${model.adView} mIdsBannerAd ${model.idBanner} isCollapsible $isCollapsible isNewContext ${model.hashCodeContext} ${model.contextRef?.get()}",
                    )
                    val bannerConfig = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "banner", null, true)
                    model.hasNativeCollapsible = Common.hasNativeCollapsible(frameLayoutBanner.tag?.toString(), "banner", bannerConfig)
                    // With a banner config present, collapsible needs both the remote switch and
                    // the config's collapsible flag; with none, the remote switch alone decides.
                    if (bannerConfig != null) {
                        model.isCollapsible = isCollapsible && bannerConfig.collapsible
                    }
                    // A model that has already loaded is not asked to load again.
                    model.needLoad = !model.loaded
                    // A null map leaves the model's previous id map in place.
                    if (idsAdMap != null) {
                        model.idNativeMap = idsAdMap
                    }
                    val bannerType =
                        if (model.isCollapsible) {
                            BannerAdAdmobModel.BannerType.COLLAPSIBLE
                        } else {
                            BannerAdAdmobModel.BannerType.INLINE
                        }
                    model.bannerType = bannerType
                    Timber.d("setupAds bannerType=$bannerType")
                    // The AdView, its ad unit, size, layout and listeners are set once per model;
                    // later calls for the same activity and id skip this block.
                    if (model.adView == null) {
                        model.adView = AdView(context)
                        try {
                            // Looks up a string resource named by adsId; if none exists, the
                            // exception is printed and adUnitId is left unchanged.
                            model.adUnitId = context.getString(Utils.resIdByName(context, adsId, "string"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val adsConfigBanner = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "banner", null, true)
                        val bannerIds = Common.getAdIds(frameLayoutBanner.tag?.toString(), "banner", adsConfigBanner)
                        model.loadRule = Common.getRuleLoadAds(frameLayoutBanner.tag?.toString(), "banner", adsConfigBanner)
                        // A configured id list replaces the resource id, and the model's nextAdId
                        // supplies the unit id from that list.
                        if (bannerIds.isNotEmpty()) {
                            model.updateIdList(bannerIds)
                            model.adUnitId = model.nextAdId()
                        }
                        model.adView?.setAdUnitId(model.adUnitId)
                        val adSize = model.getAdSize(frameLayoutBanner, context)
                        model.adView?.setAdSize(adSize)
                        model.setupLayout(context, frameLayoutBanner, adSize)
                        model.adView?.setOnPaidEventListener(BannerPaidEventListener(model))
                        model.adView?.setAdListener(BannerAdListener(model))
                        // Remove-then-add keeps the model's observer registered once on this
                        // activity's lifecycle.
                        context.lifecycle.removeObserver(lifeCycleObserver)
                        context.lifecycle.addObserver(lifeCycleObserver)
                    }
                    // Collapsible support needs an AdsFrameLayout host, which gets the model's id
                    // map before it is bound to the activity's NativeCollapsible.
                    if (model.hasNativeCollapsible && frameLayoutBanner is AdsFrameLayout) {
                        frameLayoutBanner.idNativeMap = model.idNativeMap
                        setupAdsNativeCollapsible(context, frameLayoutBanner)
                    }
                    if (model.hashCodeContext == null) {
                        model.hashCodeContext = context.hashCode()
                    }
                    val adsConfigShow = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "banner", null, true)
                    // A disabled banner hides the slot but keeps the model and its AdView for
                    // later calls.
                    if (Common.isAdsStateDisabled(frameLayoutBanner.tag?.toString(), "banner", adsConfigShow, false)) {
                        Log.e("BannerAdAdmobModel", "banner ads ${frameLayoutBanner.tag} is disable")
                        frameLayoutBanner.visibility = View.GONE
                    } else {
                        model.hasNativeCollapsible = Common.hasNativeCollapsible(frameLayoutBanner.tag?.toString(), "banner", adsConfigShow)
                        Timber.d("addViewBannerLater frameLayoutBanner tag ${frameLayoutBanner.tag} ${frameLayoutBanner.hashCode()} ")
                        val adView = model.adView
                        if (adView != null) {
                            // detach the banner from its previous container
                            val parent = adView.parent
                            if (parent != null) {
                                if (parent is ViewGroup) {
                                    // An AdView can have only one parent, so the whole previous
                                    // container is cleared, not just the AdView.
                                    parent.removeAllViews()
                                }
                                if (parent is FrameLayout) {
                                    // The model stops observing the previous container's lifecycle
                                    // owner; only FrameLayout parents are unhooked.
                                    parent.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(model)
                                }
                            }
                            val bannerView = model.adView
                            // Keeps the layout params from the previous parent; a fresh AdView
                            // gets match_parent width and 50 dp height.
                            val layoutParams = bannerView?.layoutParams ?: FrameLayout.LayoutParams(-1, Common.dpToPx(50f))
                            frameLayoutBanner.addView(bannerView, layoutParams)
                            // Loading starts only after the AdView is attached to the new
                            // container.
                            model.loadAds()
                            // Remove-then-add so the model observes the current container's
                            // lifecycle owner once; with no owner found, neither call does
                            // anything.
                            frameLayoutBanner.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(model)
                            frameLayoutBanner.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(model)
                            // Drops the listener left from an earlier call on this same container
                            // before adding a new one, so its attach events reach only the current
                            // model.
                            bannerAttachListeners.remove(frameLayoutBanner)?.get()?.let {
                                frameLayoutBanner.removeOnAttachStateChangeListener(it)
                            }
                            val attachListener = BannerViewAttachListener(model)
                            frameLayoutBanner.addOnAttachStateChangeListener(attachListener)
                            bannerAttachListeners[frameLayoutBanner] = WeakReference(attachListener)
                        }
                        // Runs on every enabled path, whether or not an AdView exists.
                        model.setupCollapsible(model.hasNativeCollapsible)
                    }
                } else {
                    var adsId = adsIdStr
                    if (idNativeDefaultMap["applovin"] != null) {
                        adsId = idNativeDefaultMap["applovin"]!!
                    }
                    // AppLovin banners are set up entirely by BannerAdApplovin, with collapsible
                    // taken from the remote switch only.
                    BannerAdApplovin.setupAds(
                        context,
                        frameLayoutBanner,
                        adsId,
                        isCollapsible,
                    )
                }
                return true
            }
        }

        return false
    }

    // check whether a native ad is already loaded for the interstitial or reward type
    fun hasLoadedNativeAd(
        tag: String?,
        adType: String,
    ): Boolean {
        // Returns false when native ads are disabled for the tag. If the tag has any native ids,
        // or any AppLovin native ids, configured, it returns true without looking at a pool; only
        // when both lists are empty does it check the shared preloaded pools.
        var adsConfig: AdsConfig?
        adsConfig = Common.getAdsConfig(tag, "native", null, true)
        val adNetWork = Common.getAdsNetwork(tag, "native", adsConfig, false)
        val adIds = Common.getAdIds(tag, "native", adsConfig)
        val nativeAdIds =
            Common.getNativeAdIds(
                tag,
                "applovin",
                adsConfig,
            )

        if (Common.isAdsStateDisabled(tag, "native", adsConfig, false)) {
            return false
        }

        // No ids configured: the answer comes from the inter or reward native pool of the
        // configured network. An unrecognised network falls back to the AdMob pool, and an adType
        // other than interstitial or reward returns false.
        if (adIds.isEmpty() && nativeAdIds.isEmpty()) {
            when (adType) {
                "interstitial" -> {
                    when (adNetWork) {
                        "admob" -> {
                            if (NativeAdAdmob.interNativeAds
                                    .isNotEmpty()
                            ) {
                                return true
                            }
                        }

                        "applovin" -> {
                            if (NativeAdApplovin.interNativeAds
                                    .isNotEmpty()
                            ) {
                                return true
                            }
                        }

                        else -> {
                            if (NativeAdAdmob.interNativeAds
                                    .isNotEmpty()
                            ) {
                                return true
                            }
                        }
                    }
                }

                "reward" -> {
                    when (adNetWork) {
                        "admob" -> {
                            if (NativeAdAdmob.rewardNativeAds
                                    .isNotEmpty()
                            ) {
                                return true
                            }
                        }

                        "applovin" -> {
                            if (NativeAdApplovin.rewardNativeAds
                                    .isNotEmpty()
                            ) {
                                return true
                            }
                        }

                        else -> {
                            if (NativeAdAdmob.rewardNativeAds
                                    .isNotEmpty()
                            ) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        return true
    }

    /**
     * Returns checkIsExpand unchanged unless view sits directly in a TemplateViewMultiAds whose
     * NativeCollapsible is expanded, in which case it returns false. The cast to AdsFrameLayout
     * holds because TemplateViewMultiAds is passed as an AdsFrameLayout elsewhere in this object.
     */
    fun resolveCollapsibleExpand(
        view: View?,
        checkIsExpand: Boolean,
        keepState: Boolean,
    ): Boolean {
        var checkIsExpandFinal = checkIsExpand
        if (view != null) {
            val parent = view.parent
            if (parent != null && parent is TemplateViewMultiAds) {
                val frameLayoutBanner = parent as AdsFrameLayout
                val nativeCollapsible: NativeCollapsible? = findNativeCollapsible(frameLayoutBanner)
                if (nativeCollapsible != null) {
                    if (nativeCollapsible.isExpanded) {
                        checkIsExpandFinal = false
                    }
                    // With keepState, whenever a collapsible is found, expanded or not, it is
                    // flagged to cancel showing the expand, the next auto-expand is pushed back,
                    // and the popup is collapsed.
                    if (keepState) {
                        val nativeCollapsibleFinal: NativeCollapsible? = findNativeCollapsible(frameLayoutBanner)
                        if (nativeCollapsibleFinal != null) {
                            nativeCollapsibleFinal.cancelShowExpand = true
                            frameLayoutBanner.delayExpandNextTime()
                            nativeCollapsibleFinal.collapsePopup(true)
                        }
                    }
                }
            }
        }
        return checkIsExpandFinal
    }

    /**
     * Ends a native inter/reward step by calling back the listener that showReward or
     * showInterstitialInternal stored under the activity's hashCode. A null hash, a missing or
     * collected listener, or a type other than reward or interstitial leaves only the log.
     */
    fun closeShowingNativeInterReward(
        type: String?,
        adsType: Int,
        hashCodeContext: Int?,
    ) {
        val showRewardAdsListener =
            rewardListeners[hashCodeContext]?.get()
        val showInterAdsListener =
            interstitialListeners[hashCodeContext]?.get()
        Log.d(
            "MultiAdsControl",
            "closeShowingNativeInterReward type $type adsType $adsType showRewardAdsListener $showRewardAdsListener showInterAdsListener $showInterAdsListener",
        )

        // reward
        if (type == "reward") {
            rewardListeners[hashCodeContext]?.get()?.onAdShown()
            // interstitial
        } else if (type == "interstitial") {
            interstitialListeners[hashCodeContext]?.get()?.onAdLoaded(adsType)
        }
    }

    /**
     * Picks AdMob or AppLovin for an interstitial at positionAdsName and shows it. When config
     * names admob with a nonzero ratio, a counter in interstitialCounts alternates the two
     * networks; a ratio of 0 means AdMob every time, and any other configured network goes
     * straight to AppLovin. The caller's lite listener is wrapped and stored weakly under the
     * activity's hashCode for closeShowingNativeInterReward.
     */
    @JvmStatic
    fun showInterstitialInternal(
        activity: Activity,
        positionAdsName: String,
        manualMode: Boolean,
        syncCallback: Boolean,
        interstitialAdsLiteListener: InterstitialAdsLiteListener?,
    ) {
        val ins = this
        val network = Common.getAdsNetwork(positionAdsName, "interstitial", null, true)
        // No network configured: report failure at once without touching counters or listeners.
        if (network.isEmpty()) {
            interstitialAdsLiteListener?.onAdFailedToLoad()
            return
        }

        val interstitialAdsListener =
            object : InterstitialAdsListener {
                override fun onAdLoaded(adsType: Int) {
                    Log.d("MultiAdsControl", "onInterstitialAdsClose adsType $adsType ")
                    interstitialAdsLiteListener?.onAdFailedToLoad()
                }

                override fun onAdFailedToLoad(adsType: Int) {
                    Log.d("MultiAdsControl", "onInterstitialAdsNotShow adsType $adsType ")
                    interstitialAdsLiteListener?.onAdFailedToLoad()
                }

                override fun onAdShown(adsType: Int) {
                    interstitialAdsLiteListener?.onAdDismissed()
                }

                override fun onAdDismissed(adsType: Int) {
                    Log.d("MultiAdsControl", "onInterstitialAdsShowFailed adsType $adsType ")
                    interstitialAdsLiteListener?.onAdFailedToLoad()
                }

                override fun onAdLoading(adsType: Int) {
                    interstitialAdsLiteListener?.onAdLoaded()
                }
            }

        // check priority
        var showApplovin = true
        val adsConfig = Common.getAdsConfig(positionAdsName, "interstitial", null, true)
        // Position config first, then the global interstitial config, then false.
        val ignoreCheckTime =
            Common.getAdsConfig(positionAdsName, "interstitial", adsConfig, false)?.ignore_check_time
                ?: Common.interstitialConfig?.ignore_check_time
                ?: false
        // Missing config counts as AdMob having priority.
        val admob_has_higher_priority =
            Common.getAdsConfig(positionAdsName, "interstitial", adsConfig, false)?.admob_has_higher_priority
                ?: true
        // ignore_check_time forces manual mode for the counter logic below and for every show
        // call.
        val manualModeFinal = if (ignoreCheckTime) true else manualMode
        Timber.d("showInterstitialInternal network $network  manualMode $manualMode ignoreCheckTime $ignoreCheckTime ")
        val key = activity.hashCode()
        // Replaces any listener stored for this activity; the map holds it weakly, so it survives
        // only while something else references the wrapper.
        interstitialListeners[key] = WeakReference(interstitialAdsListener)
        if (network == "admob") {
            val ratioShowAdmobInter = Common.getRatioInterleaved(positionAdsName, "interstitial", adsConfig, false)
            Timber.d("showInterstitialInternal ADS_NET_WORK_ADMOB ratio $ratioShowAdmobInter")
            // Ratio 0 turns alternation off: AdMob is shown and the counter is left untouched.
            if (ratioShowAdmobInter == 0) {
                InterstitialAdAdmob
                    .showAdWhenReady(activity, positionAdsName, manualModeFinal, syncCallback, interstitialAdsListener)
                return
            }
            // The first call for a position finds null, resets the counter to 0 and picks AppLovin
            // for a positive ratio. After that, a counter short of the ratio picks AppLovin only
            // for a negative ratio, and reaching the ratio flips the choice. With ratio 2 the
            // order is AppLovin, AdMob, AdMob, AppLovin, AdMob…; with ratio -2 it is AdMob,
            // AppLovin, AppLovin, AdMob….
            val value = interstitialCounts[positionAdsName]
            if (value != null) {
                showApplovin =
                    if (value != ratioShowAdmobInter) ratioShowAdmobInter < 0 else ratioShowAdmobInter > 0
                Timber.d("showInterstitialInternal value $value ratio $ratioShowAdmobInter showApplovin $showApplovin")
                // advance the counter only when the selected network has an ad ready, or in manual mode
                if (manualModeFinal ||
                    (
                        if (showApplovin) {
                            InterstitialAdApplovin.shouldShowInterstitial(activity)
                        } else {
                            InterstitialAdAdmob.shouldShowInterstitial(activity)
                        }
                    )
                ) {
                    if (value == ratioShowAdmobInter) {
                        ins.interstitialCounts[positionAdsName] = 0
                    } else {
                        ins.interstitialCounts[positionAdsName] = value + sign(ratioShowAdmobInter.toDouble()).toInt()
                    }
                }

                // check show applovin
                if (showApplovin) {
                    // AdMob takes an AppLovin turn when it has an ad ready, the call is not manual
                    // and admob_has_higher_priority is true; the counter restarts at 0, overriding
                    // the step just made.
                    if (InterstitialAdAdmob.shouldShowInterstitial(activity) && !manualModeFinal && admob_has_higher_priority) {
                        // show admob
                        ins.interstitialCounts[positionAdsName] = 0 // reset
                        showApplovin = false
                    }
                }
            } else {
                // First interstitial for this position since the counters were last cleared.
                ins.interstitialCounts[positionAdsName] = 0 // reset
                showApplovin = ratioShowAdmobInter > 0
            }
            if (showApplovin) {
                InterstitialAdApplovin
                    .showInterstitial(activity, positionAdsName, manualModeFinal, syncCallback, interstitialAdsListener)
                return
            }
            InterstitialAdAdmob
                .showAdWhenReady(activity, positionAdsName, manualModeFinal, syncCallback, interstitialAdsListener)
            return
        }
        // A network other than admob skips alternation entirely.
        InterstitialAdApplovin
            .showInterstitial(activity, positionAdsName, manualModeFinal, syncCallback, interstitialAdsListener)
    }

    /**
     * Alternation counters per interstitial position name; initAdsWithConsent clears them.
     */
    val interstitialCounts = HashMap<String, Int>()

    /**
     * Same network choice as interstitials, keyed in rewardCounts, but the counter advances on
     * every call and there is no AdMob-priority override. The caller's listener is stored weakly
     * under the activity hashCode and passed unchanged to whichever network shows the ad.
     */
    @JvmStatic
    fun showReward(
        activity: FragmentActivity,
        positionAdsName: String,
        showRewardAdsListener: RewardAdsListener?,
    ) {
        val ins = this
        val network = Common.getAdsNetwork(positionAdsName, "reward", null, true)
        Timber.d("showReward $network")
        // No reward network configured: report failure at once.
        if (network.isEmpty()) {
            showRewardAdsListener?.onAdFailed()
            return
        }

        val key = activity.hashCode()
        rewardListeners[key] = WeakReference(showRewardAdsListener)
        if (network == "admob") {
            // Ratio is read from the position's resolved reward config.
            val ratioShowAdmobReward = Common.getRatioInterleaved(positionAdsName, "reward", null, true)
            Timber.d("showRewardInternal ADS_NET_WORK_ADMOB ratio $ratioShowAdmobReward")
            if (ratioShowAdmobReward == 0) {
                RewardAdAdmob
                    .showRewardAd(activity, positionAdsName, showRewardAdsListener)
                return
            }

            var showApplovin = true
            val value = rewardCounts[positionAdsName]
            if (value != null) {
                Timber.d("showRewardInternal value $value ratio $ratioShowAdmobReward ")
                // Same rule as interstitials. With ratio 1 the counter cycles 0, 1, 0, giving
                // AppLovin, AdMob, AppLovin, AdMob….
                showApplovin =
                    if (value != ratioShowAdmobReward) ratioShowAdmobReward < 0 else ratioShowAdmobReward > 0
                if (value == ratioShowAdmobReward) {
                    ins.rewardCounts[positionAdsName] = 0
                } else {
                    ins.rewardCounts[positionAdsName] = value + sign(ratioShowAdmobReward.toDouble()).toInt()
                }
            } else {
                ins.rewardCounts[positionAdsName] = 0
                showApplovin = ratioShowAdmobReward > 0
            }
            if (showApplovin) {
                RewardAdApplovin
                    .showReward(activity, positionAdsName, showRewardAdsListener)
                return
            }
            RewardAdAdmob
                .showRewardAd(activity, positionAdsName, showRewardAdsListener)
            return
        }
        RewardAdApplovin
            .showReward(activity, positionAdsName, showRewardAdsListener)
    }

    /**
     * Alternation counters per reward position name; initAdsWithConsent clears them.
     */
    val rewardCounts = HashMap<String, Int>()
    /**
     * Alternation counters per native tag, or per activity hashCode text for untagged slots, used
     * by resolveNativeAdsNetwork.
     */
    val nativeCounts = HashMap<String, Int>()

    // Network selected per native tag
    val nativeNetworkByTag = HashMap<String, String>()

    // Last selection time per native tag
    val nativeLastShownTime = HashMap<String, Long>()

    /**
     * Preloads an app-open ad on the network configured for the open position without showing it.
     * loadMode is set to 2, showListener is cleared and currentActivity points at the caller
     * before loadAd. Nothing happens when no open network is configured, and any value other than
     * admob uses AppLovin, whose state is reset first.
     */
    fun loadAdsForShowLater(activity: Activity) {
        // check open network
        val network = Common.getAdsNetwork("open", "open", null, true)
        Timber.d("loadAdsForShowLater $network")
        if (network.isEmpty()) {
            return
        }
        if (network == "admob") {
            val application: Application = activity.application
            val appOpenAdAdmob: AppOpenAdAdmob = AppOpenAdAdmob.getInstance(application)
            Timber.d("loadAdsForShowLater activity $activity ")
            appOpenAdAdmob.loadMode = 2
            appOpenAdAdmob.currentActivity = activity
            appOpenAdAdmob.showListener = null
            appOpenAdAdmob.loadAd()
        } else {
            val application: Application = activity.application
            val appOpenAdAdmob: AppOpenApplovin = AppOpenApplovin.getInstance(application)
            Timber.d("loadAdsForShowLater activity $activity ")
            appOpenAdAdmob.resetState()
            appOpenAdAdmob.loadMode = 2
            appOpenAdAdmob.currentActivity = activity
            appOpenAdAdmob.showListener = null
            appOpenAdAdmob.loadAd()
        }
    }

    /**
     * Fills container with a native ad. The network is resolved first, which may advance this
     * tag's alternation; with none, the slot is hidden. Hide-original is applied, then
     * changeAdsBannerAlternative gets the slot and the method stops if it was handled there. After
     * that, view type, UI config, the collapsible host and the close-click count are set,
     * showAdsViewByNetWork builds the network's template, and the ad is loaded into it.
     */
    @JvmStatic
    fun showNativeAds(
        activity: AppCompatActivity,
        idNativeMap: HashMap<String, String>,
        container: TemplateViewMultiAds,
        isCollapsible: Boolean,
        listener: ShowNativeAdsListener?,
        onDecorationAds: OnDecorationAds?,
    ) {
        val tag = container.tag?.toString()
        val adsConfig = Common.getAdsConfig(tag, "native", null, true)
        val networkConfig = Common.getAdsNetwork(container.tag?.toString(), "native", adsConfig, false)
        // Resolved before the banner-alternative check, so this tag's alternation state moves even
        // when the slot ends up showing a banner.
        val networkFinal = resolveNativeAdsNetwork(activity, container.tag?.toString(), adsConfig, networkConfig)
        if (networkFinal.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        val isHideAdsOriginal = Common.isHideAdsOriginal(container.tag?.toString(), "native", adsConfig)
        // Only visibility changes; loading still continues and the flag is stored on the
        // container.
        if (isHideAdsOriginal) {
            container.visibility = View.GONE
        }
        container.hide_ads_original = isHideAdsOriginal
        val nativeAlternativeState = changeAdsBannerAlternative(activity, idNativeMap, container, adsConfig)
        if (nativeAlternativeState) {
            return
        }
        val type_native_view =
            Common.getAdsConfig(container.tag?.toString(), "native", adsConfig, false)?.type_native_view ?: 0
        val nativeUiConfig = Common.getNativeUiConfig(container.tag?.toString(), adsConfig)

        if (Common.hasNativeCollapsible(container.tag?.toString(), "native", adsConfig)) {
            setupAdsNativeCollapsible(activity, container)
        }
        container.numberClickCloseAds = Common.getNumberClickButtonClose(container.tag?.toString(), adsConfig)
        val adsIdStr =
            if (container.tag?.toString() != null) {
                container.tag.toString()
            } else {
                activity.hashCode().toString()
            }
        // The template fields are read only after this call; if the one for the chosen network is
        // null, no ad is requested.
        container.showAdsViewByNetWork(networkFinal, idNativeMap, type_native_view, nativeUiConfig, onDecorationAds)
        if (networkFinal == "admob") {
            val templateViewAdmob = container.templateViewAdmob
            if (templateViewAdmob != null) {
                var adsId = adsIdStr
                // A per-network id from the map wins over the tag text or activity hash.
                if (idNativeMap["admob"] != null) {
                    adsId = idNativeMap["admob"]!!
                }
                NativeAdAdmob.showNativeAd(
                    activity,
                    adsId,
                    templateViewAdmob,
                    isCollapsible,
                    listener,
                )
            }
        } else {
            val templateViewApplovin = container.templateViewApplovin
            if (templateViewApplovin != null) {
                var adsId = adsIdStr
                if (idNativeMap["applovin"] != null) {
                    adsId = idNativeMap["applovin"]!!
                }
                NativeAdApplovin.showNativeAd(
                    activity,
                    adsId,
                    templateViewApplovin,
                    isCollapsible,
                    listener,
                )
            }
        }
    }

    /**
     * Same flow as showNativeAds, but never collapsible and with no load listener. adsIdStr is
     * computed after the template is built, which does not change the ids used.
     */
    @JvmStatic
    fun showNativeAdsSimple(
        activity: AppCompatActivity,
        idsAdMap: HashMap<String, String>,
        container: TemplateViewMultiAds,
        onDecorationAds: OnDecorationAds? = null,
    ) {
        val tag = container.tag?.toString()
        val adsConfig = Common.getAdsConfig(tag, "native", null, true)
        val networkConfig = Common.getAdsNetwork(container.tag?.toString(), "native", adsConfig, false)
        val networkFinal = resolveNativeAdsNetwork(activity, container.tag?.toString(), adsConfig, networkConfig)
        if (networkFinal.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        val isHideAdsOriginal = Common.isHideAdsOriginal(container.tag?.toString(), "native", adsConfig)
        if (isHideAdsOriginal) {
            container.visibility = View.GONE
        }
        container.hide_ads_original = isHideAdsOriginal

        val nativeAlternativeState = changeAdsBannerAlternative(activity, idsAdMap, container, adsConfig)
        if (nativeAlternativeState) {
            return
        }
        val type_native_view =
            Common.getAdsConfig(container.tag?.toString(), "native", adsConfig, false)?.type_native_view ?: 0
        val nativeUiConfig = Common.getNativeUiConfig(container.tag?.toString(), adsConfig)

        if (Common.hasNativeCollapsible(container.tag?.toString(), "native", adsConfig)) {
            setupAdsNativeCollapsible(activity, container)
        }
        container.numberClickCloseAds = Common.getNumberClickButtonClose(container.tag?.toString(), adsConfig)
        container.showAdsViewByNetWork(networkFinal, idsAdMap, type_native_view, nativeUiConfig, onDecorationAds)
        val adsIdStr =
            if (container.tag?.toString() != null) {
                container.tag.toString()
            } else {
                activity.hashCode().toString()
            }
        if (networkFinal == "admob") {
            val templateViewAdmob = container.templateViewAdmob
            if (templateViewAdmob != null) {
                var adsId = adsIdStr
                if (idsAdMap["admob"] != null) {
                    adsId = idsAdMap["admob"]!!
                }
                NativeAdAdmob.showNativeAd(
                    activity,
                    adsId,
                    templateViewAdmob,
                    false,
                    null,
                )
            }
        } else {
            val templateViewApplovin = container.templateViewApplovin
            if (templateViewApplovin != null) {
                var adsId = adsIdStr
                if (idsAdMap["applovin"] != null) {
                    adsId = idsAdMap["applovin"]!!
                }
                NativeAdApplovin.showNativeAd(
                    activity,
                    adsId,
                    templateViewApplovin,
                    false,
                    null,
                )
            }
        }
    }

    /**
     * Returns the network to use for a native slot. Only an admob config with alternation on can
     * change: a value other than admob, a nonzero config_ads_state_all or a ratio of 0 returns
     * networkConfig as is. Otherwise the interstitial counter rule picks admob or applovin for the
     * tag, and the choice is cached with a timestamp.
     */
    fun resolveNativeAdsNetwork(
        context: Context,
        tag: String?,
        adsConfig: AdsConfig?,
        networkConfig: String,
    ): String {
        // Alternate Admob and Applovin native by ratio
        if (networkConfig != "admob") return networkConfig
        if (Common.getRemoteLong("config_ads_state_all") != 0L) return networkConfig

        val ratioShowAdmobNative =
            Common.getRatioInterleaved(
                tag,
                "native",
                adsConfig,
                false,
            )
        if (ratioShowAdmobNative == 0) return networkConfig
        // Without a tag the activity's hashCode keys the state, so untagged slots on one activity
        // share a counter.
        val tagOfText = tag ?: context.hashCode().toString()

        // Throttle by time: keep the last selection while it is recent
        val timeShowAfterTimes = Common.getRemoteLong("ads_admob_native_show_after_times")
        val lastTime = nativeLastShownTime[tagOfText] ?: 0L
        val cachedNetwork = nativeNetworkByTag[tagOfText]
        if (cachedNetwork != null && timeShowAfterTimes > 0L && (lastTime + timeShowAfterTimes) > System.currentTimeMillis()) {
            return cachedNetwork
        }

        val value = nativeCounts[tagOfText]
        var networkSelected = networkConfig
        if (value != null) {
            // Same rule as interstitials. With ratio 3, counters 0, 1 and 2 give admob, and
            // counter 3 gives applovin and resets to 0.
            val showApplovin = (value != ratioShowAdmobNative && ratioShowAdmobNative < 0) || (value == ratioShowAdmobNative && ratioShowAdmobNative > 0)
            nativeCounts[tagOfText] =
                if (value == ratioShowAdmobNative) {
                    0
                } else {
                    (value + sign(ratioShowAdmobNative.toDouble()).toInt())
                }
            networkSelected = if (showApplovin) "applovin" else "admob"
        } else {
            nativeCounts[tagOfText] = 0
            networkSelected = if (ratioShowAdmobNative > 0) "applovin" else "admob"
        }

        // Save state and timing for throttling
        nativeNetworkByTag[tagOfText] = networkSelected
        nativeLastShownTime[tagOfText] = System.currentTimeMillis()

        Timber.d("resolveNativeAdsNetwork tag $tag ratio $ratioShowAdmobNative networkConfig $networkConfig selected $networkSelected")
        return networkSelected
    }

    /**
     * Runs the native inter/reward step in the mode set by remote type_show_native_inter_reward.
     * Mode 0 posts a DeferredTaskRunnable to the UI thread. Mode 1 hides the navigation bar and
     * launches NativeInterActivity with the tag, type, ads type and the activity hashCode. Any
     * other value goes straight to closeShowingNativeInterReward. The hashCode lets the later
     * close find the listener stored for this activity.
     */
    fun showNativeInterReward(
        context: Activity,
        tag: String?,
        type: String,
        adsType: Int,
    ) {
        val hashCodeContext = context.hashCode()

        try {
            val type_show_native_inter_reward = Common.getRemoteLong("type_show_native_inter_reward")
            when (type_show_native_inter_reward) {
                0L -> {
                    // normal
                    val showInterReward = DeferredTaskRunnable(context, tag, type, adsType, 0)
                    context.runOnUiThread(showInterReward)
                }

                1L -> {
                    // show
                    if (context is AppCompatActivity) {
                        NavigationBarHelper.hideNavigationBar(
                            context,
                        )
                    }
                    val intent =
                        Intent(
                            context,
                            NativeInterActivity::class.java,
                        )
                    intent.putExtra("tag_inter_reward", tag)
                    intent.putExtra("type", type)
                    intent.putExtra("ads_type", adsType)
                    intent.putExtra("hash_code_context", hashCodeContext)
                    context.startActivity(intent)
                }

                else -> {
                    // close
                    closeShowingNativeInterReward(type, adsType, hashCodeContext)
                }
            }
        } catch (e: Exception) {
            // Any failure still ends the flow through the close path, so the caller's stored
            // listener gets its callback.
            e.printStackTrace()
            // close
            if (context is AppCompatActivity) {
                NavigationBarHelper.hideNavigationBar(
                    context,
                )
            }
            closeShowingNativeInterReward(type, adsType, hashCodeContext)
        }
        Log.d(
            "MultiAdsControl",
            "showNativeInterReward context $context tagInterReward $tag type $type thread ${Thread.currentThread().name}",
        )
    }

    /**
     * SupervisorJob keeps one failed background task from cancelling the others; every launch here
     * runs on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var openAdsShownTimer = 0L

    /**
     * Starts initAdjustSdk on the IO scope and returns at once.
     */
    fun initAdjustSDK(
        app: Application,
        adjustToken: String,
    ) {
        scope.launch {
            initAdjustSdk(app, adjustToken)
        }
    }

    /**
     * Entry point for ad setup on an activity. It clears all alternation state and records the
     * application. It registers the activity lifecycle callback once, adds the network observer
     * and creates one OverlayDialog per activity hashCode. It then starts remote config and
     * launches key loading plus either the consent path or the AppLovin-only path on the IO scope.
     * All launches return immediately, and initMultiAdsListener is handed to whichever path runs.
     */
    fun initAdsWithConsent(
        activity: Activity,
        idResourceAdmob: String?,
        idResourceApplovin: String?,
        initMultiAdsListener: InitMultiAdsListener?,
    ) {
        interstitialCounts.clear()
        rewardCounts.clear()
        nativeCounts.clear()
        nativeNetworkByTag.clear()
        nativeLastShownTime.clear()
        // Returns before any registration if the activity has no application.
        val application = activity.application ?: return
        applicationRef = WeakReference(application)
        // Unregister before register, so repeated calls do not stack the same callback object.
        application.unregisterActivityLifecycleCallbacks(activityLifeCycleCallback)
        application.registerActivityLifecycleCallbacks(activityLifeCycleCallback)
        addInternetObserver(activity)
        if (!OverlayManager.overlays.containsKey(activity.hashCode())) {
            val overlayDialog = OverlayDialog(activity, R.style.DialogFullscreen)
            overlayDialog.activity = activity
            // One overlay per activity hashCode; later calls for the same activity keep the
            // existing dialog.
            OverlayManager.overlays[activity.hashCode()] = overlayDialog
        }
        // get remote config
        RemoteConfigControl.initRemoteConfig(application, null)
        // Not awaited, so config_ads_state_all below is read from whatever values are available at
        // this moment.
        scope.launch {
            loadRemoteConfigKeys(application)
        }
        val config_ads_state_all = Common.getRemoteLong("config_ads_state_all")
        // Value 2 takes the AppLovin-completed path and skips the consent flow; any other value is
        // passed on to the consent function.
        if (config_ads_state_all == 2L) {
            interstitialCounts.clear()
            rewardCounts.clear()
            nativeCounts.clear()
            nativeNetworkByTag.clear()
            nativeLastShownTime.clear()
            scope.launch {
                initAdsWithConsentApplovinCompleted(initMultiAdsListener)
            }
        } else {
            // get consent
            scope.launch {
                com.jaldeza.trueads.multiads.initAdsWithConsent(application, idResourceApplovin ?: "", activity, idResourceAdmob ?: "", config_ads_state_all, initMultiAdsListener)
            }
        }
    }

    /**
     * Latest listener per activity hashCode, read back by closeShowingNativeInterReward; values
     * are weak references.
     */
    val interstitialListeners = HashMap<Int, WeakReference<InterstitialAdsListener>>()
    val rewardListeners = HashMap<Int, WeakReference<RewardAdsListener>>()

    /**
     * Activities already observed by addInternetObserver, keyed by hashCode.
     */
    val lifecycleOwners = HashMap<Int, WeakReference<LifecycleOwner>>()

    /**
     * A single instance, so the unregister and register calls in initAdsWithConsent always target
     * the same object.
     */
    val activityLifeCycleCallback = ActivityLifeCycleCallback()

    /**
     * One NativeCollapsible per activity hashCode, created in setupAdsNativeCollapsible and
     * searched by root view in the other collapsible methods.
     */
    val nativeCollapsibles = HashMap<Int, NativeCollapsible>()

    /**
     * Linear scan for the collapsible whose root view has the same hashCode as the frame; returns
     * the first match or null. A collapsible with no root view compares as 0.
     */
    fun findNativeCollapsible(frameLayoutBanner: AdsFrameLayout): NativeCollapsible? {
        for (idNativeCollapsible in nativeCollapsibles.keys) {
            val nativeCollapsible = nativeCollapsibles[idNativeCollapsible]
            if (nativeCollapsible != null && (nativeCollapsible.rootView?.hashCode() ?: 0) == frameLayoutBanner.hashCode()) {
                return nativeCollapsible
            }
        }
        return null
    }

    /**
     * Preloads native ads for every enabled tag in idUnitIds into the pools named by idNativeMap.
     * Each enabled tag can switch on AdMob, AppLovin or both. The id lists come from the last
     * enabled tag, the reload rule from the last nonzero one, and a collapsible tag also preloads
     * once for its derived collapsible tag.
     */
    fun loadAdsNativeDetectInternet(
        context: AppCompatActivity,
        idUnitIds: List<String?>?,
        idNativeMap: HashMap<String, String>,
    ) {
        var admobIds: List<String?> = ArrayList()
        var applovinIds: List<String?> = ArrayList()
        var loadAdmobNative = false
        var loadApplovinNative = false
        var ruleAdsReload = 0
        // A null list preloads nothing.
        for (unitId in idUnitIds ?: emptyList()) {
            val adsConfig = Common.getAdsConfig(unitId, "native", null, true)
            Timber.d("findConfig loadAdsNativeDetectInternet tag $unitId $adsConfig")
            val networkConfig = Common.getAdsNetwork(unitId, "native", adsConfig, false)
            if (!Common.isAdsStateDisabled(unitId, "native", adsConfig, false)) {
                val ratioShowAdmobNative = Common.getRatioInterleaved(unitId, "native", adsConfig, false)
                // With alternation on, either network can be picked at show time, so both pools
                // are filled.
                if (networkConfig == "admob" && ratioShowAdmobNative != 0) {
                    loadAdmobNative = true
                    loadApplovinNative = true
                } else if (networkConfig == "admob") {
                    loadAdmobNative = true
                } else if (networkConfig == "applovin") {
                    loadApplovinNative = true
                }
                // Overwritten for each enabled tag, so the preloads below use the lists of the
                // last one.
                admobIds = Common.getNativeAdIds(unitId, "admob", adsConfig)
                applovinIds = Common.getNativeAdIds(unitId, "applovin", adsConfig)
                val hasNativeCollapsible = Common.hasNativeCollapsible(unitId, "native", adsConfig)
                if (hasNativeCollapsible) {
                    // Recurses with one derived tag and the same id map; that call preloads on its
                    // own before this loop moves on.
                    val idUnitIdsCollapsible = listOf("${unitId}_collapsible")
                    loadAdsNativeDetectInternet(context, idUnitIdsCollapsible, idNativeMap)
                }
                val ruleAdsReloadVar = Common.getRuleLoadAds(unitId, "native", adsConfig)
                // Keeps the last nonzero rule; a 0 does not clear an earlier one.
                if (ruleAdsReloadVar != 0) {
                    ruleAdsReload = ruleAdsReloadVar
                }
                Timber.d("loadAdsNativeDetectInternet tag $unitId loadAdmobNative $loadAdmobNative loadApplovinNative $loadApplovinNative")
            }
        }
        if (loadAdmobNative) {
            val idNativeAdmob = idNativeMap["admob"] ?: ""
            // AdMob preloading also requires ControlAds.isAdsEnabled; the AppLovin preload below
            // has no such check.
            if (ControlAds.isAdsEnabled()) {
                NativeAdAdmob.preloadNative(
                    context.applicationContext,
                    idNativeAdmob,
                    admobIds as ArrayList<String>,
                    ruleAdsReload,
                )
                // Marks as preloaded the model whose unit id equals the pool key, if one exists.
                NativeAdAdmob.models
                    .firstOrNull { it.adUnitId == idNativeAdmob }
                    ?.isPreloaded = true
            }
        }
        if (loadApplovinNative) {
            val idNativeApplovin = idNativeMap["applovin"] ?: ""
            NativeAdApplovin.preloadNative(
                context.applicationContext,
                idNativeApplovin,
                applovinIds as ArrayList<String>,
                ruleAdsReload,
            )
            NativeAdApplovin.models
                .firstOrNull { it.adPlacement == idNativeApplovin }
                ?.isPreloaded = true
        }
    }

    /**
     * Single-tag form of loadAdsNativeDetectInternet: the tag itself is the pool key, there is no
     * collapsible recursion or isAdsEnabled check, and nothing loads when the tag is disabled.
     */
    fun preloadNativeAds(
        context: Context,
        tag: String,
    ) {
        var admobIds: List<String?> = ArrayList()
        var applovinIds: List<String?> = ArrayList()
        var loadAdmobNative = false
        var loadApplovinNative = false
        var ruleAdsReloadVar = 0
        val adsConfig = Common.getAdsConfig(tag, "native", null, true)
        Timber.d("findConfig preloadNative tag $tag $adsConfig")
        val networkConfig = Common.getAdsNetwork(tag, "native", adsConfig, false)
        if (!Common.isAdsStateDisabled(tag, "native", adsConfig, false)) {
            val ratioShowAdmobNative = Common.getRatioInterleaved(tag, "native", adsConfig, false)
            if (networkConfig == "admob" && ratioShowAdmobNative != 0) {
                loadAdmobNative = true
                loadApplovinNative = true
            } else if (networkConfig == "admob") {
                loadAdmobNative = true
            } else if (networkConfig == "applovin") {
                loadApplovinNative = true
            }
            admobIds = Common.getNativeAdIds(tag, "admob", adsConfig)
            applovinIds = Common.getNativeAdIds(tag, "applovin", adsConfig)
            ruleAdsReloadVar = Common.getRuleLoadAds(tag, "native", adsConfig)
            Timber.d("preloadNativeInterReward tag $tag loadAdmobNative $loadAdmobNative loadApplovinNative $loadApplovinNative")
        }
        if (loadAdmobNative) {
            NativeAdAdmob.preloadNative(
                context,
                tag,
                admobIds as ArrayList<String>,
                ruleAdsReloadVar,
            )
        }
        if (loadApplovinNative) {
            NativeAdApplovin.preloadNative(
                context,
                tag,
                applovinIds as ArrayList<String>,
                ruleAdsReloadVar,
            )
        }
    }

    /**
     * Binds frameLayoutBanner to the activity's NativeCollapsible, creating and registering one on
     * first use. The frame gets its auto-expand time, expand callback, auto-release flag and
     * maximum expands per session. These come from native config when it is a TemplateViewMultiAds
     * and from banner config otherwise. A null context does nothing.
     */
    fun setupAdsNativeCollapsible(
        context: AppCompatActivity?,
        frameLayoutBanner: AdsFrameLayout?,
    ) {
        val hashCodeContext = context?.hashCode()
        Timber.d("MultiAds Control NativeCollapsible setupAdsNativeCollapsible ${frameLayoutBanner?.tag} ")
        if (hashCodeContext != null && nativeCollapsibles.containsKey(hashCodeContext)) {
            val nativeCollapsible = nativeCollapsibles[hashCodeContext]
            if (nativeCollapsible != null) {
                // Compared by hashCode; a missing root view or frame counts as 0.
                val isTheSameFrameLayoutBanner = (nativeCollapsible.rootView?.hashCode() ?: 0) == (frameLayoutBanner?.hashCode() ?: 0)
                // Taking over is deferred only when the current root is a different view and its
                // popup is open or opening.
                val removeCollapsible = !isTheSameFrameLayoutBanner && (nativeCollapsible.isExpanded || nativeCollapsible.isExpanding)
                val cloneFrameLayoutBanner = frameLayoutBanner
                if (frameLayoutBanner != null) {
                    if (cloneFrameLayoutBanner is TemplateViewMultiAds) {
                        val adsConfig = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "native", null, true)
                        val adsConfigCollapsible =
                            Common.getAdsConfig(
                                frameLayoutBanner.tag?.toString(),
                                "native",
                                adsConfig,
                                false,
                            )
                        val timeAutoExpand = adsConfigCollapsible?.auto_expand_ads_by_time ?: 0
                        // Only a positive config value replaces the frame's current
                        // timeAutoExpand.
                        if (timeAutoExpand > 0) {
                            frameLayoutBanner.timeAutoExpand = timeAutoExpand
                        }
                        frameLayoutBanner.expandAdsCollapsible = nativeCollapsible.onExpandAdsCollapsible
                        // auto_release_collapse is false when no config resolves.
                        frameLayoutBanner.autoReleaseCollapse =
                            Common.getAdsConfig(
                                frameLayoutBanner.tag?.toString(),
                                "native",
                                adsConfig,
                                false,
                            )?.auto_release_collapse ?: false
                        // 3 expands per session when no config resolves.
                        frameLayoutBanner.maxExpand =
                            Common.getAdsConfig(
                                frameLayoutBanner.tag?.toString(),
                                "native",
                                adsConfig,
                                false,
                            )?.max_expand_in_session ?: 3
                    } else {
                        val adsConfig = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "banner", null, true)
                        val adsConfigCollapsible =
                            Common.getAdsConfig(
                                frameLayoutBanner.tag?.toString(),
                                "banner",
                                adsConfig,
                                false,
                            )
                        val timeAutoExpand = adsConfigCollapsible?.auto_expand_ads_by_time ?: 0
                        if (timeAutoExpand > 0) {
                            frameLayoutBanner.timeAutoExpand = timeAutoExpand
                        }
                        frameLayoutBanner.expandAdsCollapsible = nativeCollapsible.onExpandAdsCollapsible
                        frameLayoutBanner.autoReleaseCollapse =
                            Common.getAdsConfig(
                                frameLayoutBanner.tag?.toString(),
                                "banner",
                                adsConfig,
                                false,
                            )?.auto_release_collapse ?: false
                        frameLayoutBanner.maxExpand =
                            Common.getAdsConfig(
                                frameLayoutBanner.tag?.toString(),
                                "banner",
                                adsConfig,
                                false,
                            )?.max_expand_in_session ?: 3
                    }
                }
                if (removeCollapsible) {
                    // another view is expanded or showing: queue this one as the next view
                    Timber.d("NativeCollapsible setupViewNextCollapsible ${frameLayoutBanner?.tag} ")
                    // Only one view waits here; a later deferred call replaces it.
                    nativeCollapsible.nextRootView = frameLayoutBanner
                    return
                }
                // Otherwise the old popup is released before the frame becomes the root, and the
                // frame's next auto-expand is pushed back.
                nativeCollapsible.releasePopupExpand()
                nativeCollapsible.rootView = frameLayoutBanner
                frameLayoutBanner?.delayExpandNextTime()
            }
        } else if (hashCodeContext != null) {
            // First collapsible for this activity: it gets a weak activity reference, observes the
            // activity's lifecycle and is stored under the activity hashCode.
            val nativeCollapsible = NativeCollapsible()
            val cloneFrameLayoutBanner = frameLayoutBanner
            if (frameLayoutBanner != null) {
                if (cloneFrameLayoutBanner is TemplateViewMultiAds) {
                    val adsConfig = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "native", null, true)
                    val adsConfigCollapsible =
                        Common.getAdsConfig(
                            frameLayoutBanner.tag?.toString(),
                            "native",
                            adsConfig,
                            false,
                        )
                    val timeAutoExpand = adsConfigCollapsible?.auto_expand_ads_by_time ?: 0
                    if (timeAutoExpand > 0) {
                        frameLayoutBanner.timeAutoExpand = timeAutoExpand
                    }
                    frameLayoutBanner.expandAdsCollapsible = nativeCollapsible.onExpandAdsCollapsible
                    frameLayoutBanner.autoReleaseCollapse =
                        Common.getAdsConfig(
                            frameLayoutBanner.tag?.toString(),
                            "native",
                            adsConfig,
                            false,
                        )?.auto_release_collapse ?: false
                    frameLayoutBanner.maxExpand =
                        Common.getAdsConfig(
                            frameLayoutBanner.tag?.toString(),
                            "native",
                            adsConfig,
                            false,
                        )?.max_expand_in_session ?: 3
                } else {
                    val adsConfig = Common.getAdsConfig(frameLayoutBanner.tag?.toString(), "banner", null, true)
                    val adsConfigCollapsible =
                        Common.getAdsConfig(
                            frameLayoutBanner.tag?.toString(),
                            "banner",
                            adsConfig,
                            false,
                        )
                    val timeAutoExpand = adsConfigCollapsible?.auto_expand_ads_by_time ?: 0
                    if (timeAutoExpand > 0) {
                        frameLayoutBanner.timeAutoExpand = timeAutoExpand
                    }
                    frameLayoutBanner.expandAdsCollapsible = nativeCollapsible.onExpandAdsCollapsible
                    frameLayoutBanner.autoReleaseCollapse =
                        Common.getAdsConfig(
                            frameLayoutBanner.tag?.toString(),
                            "banner",
                            adsConfig,
                            false,
                        )?.auto_release_collapse ?: false
                    frameLayoutBanner.maxExpand =
                        Common.getAdsConfig(
                            frameLayoutBanner.tag?.toString(),
                            "banner",
                            adsConfig,
                            false,
                        )?.max_expand_in_session ?: 3
                }
            }
            Timber.d("NativeCollapsible setupViewCollapsible ${frameLayoutBanner?.tag} $context")
            nativeCollapsible.activityRef = WeakReference(context)
            context?.lifecycle?.addObserver(nativeCollapsible)
            nativeCollapsible.rootView = frameLayoutBanner
            nativeCollapsibles[hashCodeContext] = nativeCollapsible
        }
    }

    /**
     * Sets appOpenAdsFlag on the app-open singleton for the network configured for the open
     * position; an empty or unrecognised value changes neither.
     */
    @JvmStatic
    fun setAppOpenAdsFlag(
        application: Application,
        flag: Boolean,
    ) {
        val networkConfig = Common.getAdsNetwork("open", "open", null, true)
        if (networkConfig.isEmpty()) return
        if (networkConfig == "admob") {
            val appOpenAdAdmob: AppOpenAdAdmob = AppOpenAdAdmob.getInstance(application)
            appOpenAdAdmob.appOpenAdsFlag = flag
        } else if (networkConfig == "applovin") {
            val appOpenAdAdmob: AppOpenApplovin = AppOpenApplovin.getInstance(application)
            appOpenAdAdmob.appOpenAdsFlag = flag
        }
    }

    /**
     * Starts AdMob interstitial loading whenever any interstitial network is configured, and also
     * AppLovin preloading when Common.hasEligibleAds is true for that network.
     */
    fun loadInterstitialAds(context: Context) {
        val network = Common.getAdsNetwork(null, "interstitial", null, true)
        if (network.isNotEmpty()) {
            val hasApplovin = Common.hasEligibleAds("interstitial", network)
            InterstitialAdAdmob.loadInterstitialAdmob(context)
            if (hasApplovin) {
                InterstitialAdApplovin.preloadIfEnabled(context)
            }
        }
    }

    /**
     * Expands the collapsible bound to nativeAdView, unless this activity already has an expanded
     * one, in which case it only pushes back the next auto-expand. The expanded popup is filled
     * through showNativeAds with isCollapsible true, using the id map of the template it hands
     * back.
     */
    @Suppress("kotlin:S1301")
    fun showNativeAdCollapsible(
        nativeAdView: AdsFrameLayout,
        listener: ShowNativeAdsListener?,
    ) {
        val hashCodeContext = nativeAdView.context?.hashCode()
        var nativeCollapsible: NativeCollapsible? = null
        for (idNativeCollapsible in nativeCollapsibles.keys) {
            Timber.d("checkHasNativeCollapsibleIsExpand $idNativeCollapsible hashCode $hashCodeContext")
            val nativeCollapsibleItem = nativeCollapsibles[idNativeCollapsible]
            // A match needs both this activity's key and an open popup; the first match ends the
            // scan.
            if (nativeCollapsibleItem?.isExpanded == true && (idNativeCollapsible == hashCodeContext)) {
                nativeCollapsible = nativeCollapsibleItem
                break
            }
        }
        if (nativeCollapsible == null) {
            // Looked up by root view; a view with no bound collapsible does nothing.
            nativeCollapsible = findNativeCollapsible(nativeAdView)
            val adExpandIn = nativeAdView.timeAutoExpand
            if (nativeCollapsible != null) {
                nativeCollapsible.showPopupExpand(
                    nativeCollapsible.rootView,
                    object : OnLoadAdsCollapsible {
                        // The expanded view shows the native ad of the collapsed one's ids.
                        override fun onLoadAds(templateViewMultiAds: TemplateViewMultiAds) {
                            // Skips loading if the collapsible's activity has been collected.
                            val activity = nativeCollapsible.activityRef?.get() ?: return
                            showNativeAds(activity, templateViewMultiAds.idNativeMap, templateViewMultiAds, true, listener, null)
                        }
                    },
                )
            }
        } else {
            val tag = nativeAdView.tag
            val adExpandIn = nativeAdView.timeAutoExpand
            Timber.d("showNativeAdCollapsible $tag timeAutoExpand $adExpandIn")
            // With auto-expand on, the first-show flag is cleared and the next expand is pushed
            // back.
            if (nativeAdView.timeAutoExpand > 0) {
                nativeAdView.firstTimeShowExpand = false
                nativeAdView.delayExpandNextTime()
            }
        }
    }
}

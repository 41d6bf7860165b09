package androidx.core.view.inputmethod

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import androidx.work.impl.WorkDatabase
import com.android.inputmethod.keyboard.KeyboardSwitcher
import com.android.inputmethod.latinh.suggestions.SuggestionSearchEmojiListener
import com.jaldeza.trueads.admob.AdsConsentManager
import com.jaldeza.trueads.admob.interstital.InterstitialAdAdmob
import com.jaldeza.trueads.admob.rewardad.RewardAdAdmob
import com.jaldeza.trueads.common.Common
import com.applovin.impl.j5
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.sdk.d
import com.applovin.impl.sdk.e
import com.bumptech.glide.Glide
import com.bumptech.glide.util.GlideSuppliers
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.DetailFont
import com.telrotro.fonts.data.model.ItemFont
import com.telrotro.fonts.ui.adapter.LanguageAdapter
import com.telrotro.fonts.ui.main.customtheme.background.BackgroundFragment
import com.telrotro.fonts.ui.main.font.FontFragment
import com.telrotro.fonts.ui.main.font.FontViewModel
import com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsFragment
import com.telrotro.fonts.util.Utils
import com.telrotro.fonts.views.ViewSeekbar
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.common.collect.ImmutableList
import timber.log.Timber

/**
 * Shared callback implementation; [kind] selects which behaviour a multi-use callback runs
 * and [delegate] is the object it acts on.
 */
class a_2(val delegate: Any?, val kind: Int) : InputConnectionCompat.OnCommitContentListener, FragmentResultListener,
    CancellationSignal.OnCancelListener, ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo<*>>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter, Consumer<Any?>, NavigationBarView.OnItemSelectedListener,
    WebViewCompat.WebViewStartUpCallback, SupportSQLiteOpenHelper.Factory,
    com.mbridge.msdk.config.component.info.provider.listener.a_2, SuggestionSearchEmojiListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener, OnPaidEventListener, Function<Any?, Any?>, d.b,
    GlideSuppliers.GlideSupplier<Any?>, LanguageAdapter.OnItemLanguageClickListener, ViewSeekbar.OnChangeSeekbarListener,
    SynchronizationGuard.CriticalSection<Any?> {

    override fun a(event: d.a_2) {
        // Every override casts delegate to the type its kind needs. A mismatched kind and delegate
        // pair fails only when the callback fires, with a ClassCastException.
        e.d(this.delegate as e, event)
    }

    override fun accept(input: Any?) {
        // Only kind 9 routes the cue to the extractor. Every other kind treats delegate as an
        // ImmutableList.Builder and appends the cue.
        when (this.kind) {
            9 -> {
                val extractor = this.delegate as SubtitleExtractor
                SubtitleExtractor.a(extractor, input as CuesWithTiming)
                return
            }
            else -> {
                val builder = this.delegate as ImmutableList.Builder<CuesWithTiming>
                builder.add(input as CuesWithTiming)
                return
            }
        }
    }

    override fun apply(input: Any?): Any? {
        return b.r(this.delegate as com.applovin.impl.sdk.ad.d, input as j5)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return WorkDatabase.Companion.a(this.delegate as Context, configuration)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(this.delegate as RandomTrackSelection.Factory, definition)
    }

    override fun execute(): Any? {
        // The chosen branch's value is returned as the critical section's result, so each branch's
        // call must stay its last expression.
        return when (this.kind) {
            26 -> {
                val eventStore = this.delegate as EventStore
                eventStore.cleanUp()
            }
            27 -> {
                val metricsStore = this.delegate as ClientHealthMetricsStore
                metricsStore.loadClientMetrics()
            }
            28 -> {
                val uploader = this.delegate as Uploader
                Uploader.c(uploader)
            }
            else -> {
                val workInitializer = this.delegate as WorkInitializer
                WorkInitializer.a(workInitializer)
            }
        }
    }

    override fun get(): Any? {
        return Glide.a(this.delegate as Glide)
    }

    override fun invoke(listener: Any) {
        // Kind 3 expects Tracks as delegate and every other kind expects MediaMetadata.
        when (this.kind) {
            3 -> {
                SimpleBasePlayer.d(this.delegate as Tracks, listener as Player.Listener)
                return
            }
            else -> {
                SimpleBasePlayer.F(this.delegate as MediaMetadata, listener as Player.Listener)
                return
            }
        }
    }

    override fun onCancel() {
        val operation = this.delegate as SpecialEffectsController.Operation
        SpecialEffectsController.Operation.a(operation)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(this.delegate as View, inputContentInfo, flags, opts)
    }

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        val callback = this.delegate as androidx.media3.exoplayer.analytics.b
        val consentManager = AdsConsentManager.Companion
        // formError may be null. Its message is read null-safely for the log, then the same error,
        // null or not, is handed to the callback.
        Timber.d(androidx.browser.trusted.d.a("requestConsentInfoUpdate  failed ", formError?.message))
        callback.a(formError)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Kind 1 forwards to the stored lambda and kind 24 drives FontFragment. Every other kind
        // assumes delegate is a ShowMoreFontsFragment.
        when (this.kind) {
            1 -> {
                val function2 = this.delegate as Function2<String, Bundle, Unit>
                FragmentKt.a(function2, requestKey, result)
                return
            }
            24 -> {
                val fragment = this.delegate as FontFragment
                // A missing action_type matches none of the handled actions, so the result is
                // ignored. valueFont is still overwritten on the next line, even with null.
                val actionType = result.getString("action_type", "")
                fragment.valueFont = result.getString("key_value_font")
                val isReward = result.getBoolean("is_show_font_reward", false)
                val isResetPremium = result.getBoolean("is_reset_premium", false)
                when (actionType) {
                    "action_click_font" -> {
                        val jsonItem = fragment.valueFont
                        if (jsonItem != null) {
                            val itemFont = Utils.fromJson(ItemFont::class.java, jsonItem) as ItemFont
                            // The premium flag is cleared before the purchase check, so a reset
                            // font reaches onFontSelected as non-premium.
                            if (isResetPremium) {
                                itemFont.setPremium(false)
                            }
                            // requireContext would throw once the fragment is detached. In that
                            // case the result is dropped and no font is selected.
                            if (fragment.getContext() != null) {
                                fragment.onFontSelected(fragment.requireContext(), itemFont, isReward)
                                // Purchased users and rewarded picks open the detail view
                                // directly. Everyone else has the font held in selectedFont and
                                // sees an interstitial first.
                                if (fragment.isPurchased || isReward) {
                                    fragment.mainViewModel.detailFont.postValue(DetailFont(true, itemFont))
                                    fragment.mainViewModel.notifyFontDetailOpened()
                                    return
                                }
                                fragment.selectedFont = itemFont
                                val fontViewModel = fragment.viewModel as FontViewModel
                                fontViewModel.fontState.setValue(2)
                                fragment.showInterAd(R.string.tag_inter_try_font)
                                return
                            } else return
                        } else return
                    }
                    "action_click_upgrade" -> fragment.openUpgrade()
                    "action_show_ads_full" -> fragment.showInterAd(R.string.tag_inter_back_detail_font)
                    else -> return
                }
                return
            }
            else -> {
                val fragment = this.delegate as ShowMoreFontsFragment
                val actionType = result.getString("action_type", "")
                fragment.valueFont = result.getString("key_value_font")
                val isReward = result.getBoolean("is_show_font_reward", false)
                val isResetPremium = result.getBoolean("is_reset_premium", false)
                when (actionType) {
                    "action_click_font" -> {
                        val jsonItem = fragment.valueFont
                        if (jsonItem != null) {
                            val itemFont = Utils.fromJson(ItemFont::class.java, jsonItem) as ItemFont
                            if (isResetPremium) {
                                itemFont.setPremium(false)
                            }
                            // This is the same guard as the FontFragment branch: without a context
                            // the result is dropped.
                            if (fragment.getContext() != null) {
                                fragment.onFontSelected(fragment.requireContext(), itemFont, isReward)
                                if (fragment.isPurchased || isReward) {
                                    fragment.mainViewModel.detailFont.postValue(DetailFont(true, itemFont))
                                    return
                                }
                                fragment.selectedFont = itemFont
                                // Unlike the FontFragment branch, fontState is not touched and a
                                // different ad tag is used.
                                fragment.showInterAd(R.string.tag_inter_more_font)
                                return
                            } else return
                        } else return
                    }
                    "action_click_upgrade" -> fragment.mainViewModel.openUpgradeFrom.postValue("com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsFragment")
                    "action_show_ads_full" -> fragment.showInterAd(R.string.tag_inter_back_detail_font)
                    else -> return
                }
                return
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.e(this.delegate as NavController, item)
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Kind 17 expects an InterstitialAd and every other kind a RewardedAd. Both branches send
        // the same revenue event and differ only in the context check.
        when (this.kind) {
            17 -> {
                val interstitialAd = this.delegate as InterstitialAd
                val interstitialAdAdmob = InterstitialAdAdmob.instance
                val appContext = InterstitialAdAdmob.appContextRef
                // Revenue is reported only while appContextRef is set and still yields a context.
                // The rewarded branch below reports without this check.
                if (appContext != null && appContext.get() != null) {
                    val responseInfo = interstitialAd.responseInfo
                    var adSourceName: String? = null
                    // adSourceName stays null when the ad has no response info or no loaded
                    // adapter. The analytics call still runs with null.
                    if (responseInfo != null) {
                        val adapterResponseInfo = responseInfo.loadedAdapterResponseInfo
                        if (adapterResponseInfo != null) {
                            adSourceName = adapterResponseInfo.adSourceName
                        }
                    }
                    Common.instance.sendAdMobRevenueAnalytics(adValue, adSourceName)
                }
                return
            }
            else -> {
                val rewardedAd = this.delegate as RewardedAd
                val rewardAdAdmob = RewardAdAdmob.instance
                val responseInfo = rewardedAd.responseInfo
                var source: String? = null
                if (responseInfo != null) {
                    val adapterResponseInfo = responseInfo.loadedAdapterResponseInfo
                    if (adapterResponseInfo != null) {
                        source = adapterResponseInfo.adSourceName
                    }
                }
                Common.instance.sendAdMobRevenueAnalytics(adValue, source)
                return
            }
        }
    }

    override fun onSuccess(result: WebViewStartUpResult) {
        WebViewCompat.c(this.delegate as WebViewCompat.WebViewStartUpCallback, result)
    }

    override fun onTextSearchChange(text: String?) {
        KeyboardSwitcher.onSearchEmojiTextChanged(this.delegate as KeyboardSwitcher, text)
    }

    /**
     * The seeker compares targets in sample numbers, not microseconds. For example, at 44,100 Hz,
     * 2,000,000 µs maps to sample 88,200.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (this.delegate as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun a(map: Map<*, *>?) {
        com.mbridge.msdk.config.component.info.provider.a_2.a(
            this.delegate as com.mbridge.msdk.config.component.info.provider.a_2,
            map
        )
    }

    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupport: IntArray): List<DefaultTrackSelector.TrackInfo<*>> {
        return DefaultTrackSelector.a(this.delegate as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupport)
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        SimpleBasePlayer.s(this.delegate as SimpleBasePlayer, listener as Player.Listener, flags)
    }

    override fun onItemClick(value: Int) {
        val fragment = this.delegate as BackgroundFragment
        // Only the seekbar value is forwarded. Observers of seekbarValue receive it, and this
        // method does nothing else.
        fragment.mainViewModel.seekbarValue.postValue(value)
    }
}

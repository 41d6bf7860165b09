/*
 * Previews one keyboard theme, either a user-built MyTheme in theme or a catalog ThumbKeyboard in
 * keyboardTheme, and lets the user apply, download or unlock it. The caller must set theme,
 * keyboardTheme and themeSource before updateThemeView runs; themeSource picks what is displayed,
 * while applyTheme prefers theme whenever it is non-null. Applying writes the theme's settings
 * into Hawk, MySharePreferences and PreferenceColorKeyboard, then asks the theme repository to
 * reload. When that reload succeeds, PreviewThemeCallback finishes the step. Catalog themes with a
 * non-empty urlOnline that are not yet downloaded go through viewModel.downloadTheme, and the
 * result arrives through the observers registered in setupLoadingStatusObservers.
 */
package com.telrotro.fonts.ui.main.previewtheme

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.android.inputmethod.latinh.AudioAndHapticFeedbackManager
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.OnDecorationAds
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.ColorText
import com.telrotro.fonts.data.local.MySharePreferences
import com.telrotro.fonts.data.local.PreferenceColorKeyboard
import com.telrotro.fonts.data.model.MyTheme
import com.telrotro.fonts.data.model.ThumbKeyboard
import com.telrotro.fonts.databinding.FragmentPreviewThemeBinding
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import com.telrotro.fonts.ui.adapter.ThemeSuggestAdapter
import com.telrotro.fonts.ui.base.BaseBindingFragment
import com.telrotro.fonts.ui.main.MainActivity
import com.telrotro.fonts.util.CommonUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renmerel.spark.billing.BillingManager
import com.orhanobut.hawk.Hawk
import timber.log.Timber

class PreviewThemeFragment :
    BaseBindingFragment<FragmentPreviewThemeBinding, PreviewThemeViewModel>() {
    var theme: MyTheme? = null
    var keyboardTheme: ThumbKeyboard? = null
    /**
     * The value "key_my_theme" selects theme for the thumbnail, name and applied check. Any other
     * value, null included, selects keyboardTheme.
     */
    var themeSource: String? = null
    var isFlagSet = false
    var suggestAdapter: ThemeSuggestAdapter? = null
    /**
     * applyTheme builds this as "theme" + name + id. A theme named "Neon" with id 7 gives
     * "themeNeon7".
     */
    var downloadKey = ""
    /**
     * applyTheme sets this to the catalog theme whose download it starts, so the download result
     * can be matched to that theme.
     */
    var downloadingTheme: ThumbKeyboard? = ThumbKeyboard()
    override fun getLayoutId(): Int = R.layout.fragment_preview_theme

    override fun getViewModelClass(): Class<PreviewThemeViewModel> = PreviewThemeViewModel::class.java

    /**
     * Every button shares clickListener, which dispatches on the clicked view. Observers are
     * registered here, so LiveData results are only delivered after initFragment has run.
     */
    override fun initFragment(savedInstanceState: Bundle?) {
        binding.icBack.setOnClickListener(clickListener)
        binding.tvThemeName.setOnClickListener(clickListener)
        binding.btnBuySub.setOnClickListener(clickListener)
        binding.tvWatchAdToDownload.setOnClickListener(clickListener)
        setupLoadingStatusObservers()
        loadAds()
    }

    private fun setupLoadingStatusObservers() {
        viewModel.downloadStatus.observe(viewLifecycleOwner, downloadStatus)
        viewModel.unzipStatus.observe(viewLifecycleOwner, unzipStatus)
        mainViewModel.mutableFilterThemeSuggest.observe(this, listThemeSuggest)
        mainViewModel.mutableBgSuggestLiveData.observe(viewLifecycleOwner, bgSuggestObserver)
        viewModel.themeList.observe(this, themeSuggestObserver)
        mainViewModel.previewTheme.observe(viewLifecycleOwner, Observer(PreviewThemeDataCallback(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        // Ad visibility is checked again on each resume, so a purchase or a remote-config change
        // made while the fragment was paused takes effect.
        checkAdsVisible()
    }

    override fun setupObservers() {
        loadAds()
        updateThemeView()
    }

    /**
     * Refreshes the thumbnail, the title, the apply/applied label and the premium buttons from the
     * current fields, then asks for suggestions again.
     */
    fun updateThemeView() {
        Glide.with(requireContext())
            .load(if (themeSource == "key_my_theme") theme?.linkThumb else keyboardTheme?.image)
            .placeholder(R.drawable.place_holder)
            .into(binding.imgPreview)
        val themeField =
            if (themeSource == "key_my_theme") theme?.name else keyboardTheme?.name
        binding.tvApply.text = themeField
        val idTheme =
            if (themeSource == "key_my_theme") theme?.id.toString() else keyboardTheme?.id.toString()

        // The id is compared as a string with the stored applied id, which falls back to "15" when
        // nothing is stored. If the selected object is null, idTheme is the string "null".
        val isThemeApplied = idTheme == Hawk.get(
            "HAWK_ID_THEME_APPLY",
            "15"
        )
        // All three conditions must hold: nothing purchased, an id in the premium list, and not
        // downloaded. Only keyboardTheme is checked, whatever themeSource is.
        val isPremiumUseNative =
            !BillingManager.isPurchased()
                    && RepositoryProvider.getEntryPoint().themeConfig().PREMIUM_THEME_IDS.contains(
                keyboardTheme?.id
            )
                    && keyboardTheme?.isDownloaded != true
        if (isPremiumUseNative) {
            binding.btnBuySub.visibility = View.VISIBLE
            // The watch-ad button is hidden only when the remote value "config_ads_state_all"
            // equals 5. Any other value shows it.
            binding.tvWatchAdToDownload.visibility =
                if (FirebaseRemoteConfig.getInstance()
                        .getLong("config_ads_state_all") == 5L
                ) View.GONE else View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the label's space in the layout while the premium
            // buttons are shown.
            binding.tvThemeName.visibility = View.INVISIBLE
        } else {
            binding.btnBuySub.visibility = View.GONE
            binding.tvWatchAdToDownload.visibility = View.GONE
            binding.tvThemeName.visibility = View.VISIBLE
        }

        binding.tvThemeName.apply {
            if (isThemeApplied) {
                setText(R.string.applied)
            } else {
                setText(R.string.apply)
            }
        }
        // When no filter has been posted yet, the value is null and no suggestion request is made.
        mainViewModel.mutableFilterThemeSuggest.value?.let {
            viewModel.getListThemeSuggest(it)
        }
    }

    private val downloadStatus: Observer<Any?> = PreviewThemeObserver(this, 0)

    private val unzipStatus: Observer<Any?> = PreviewThemeObserver(this, 1)

    private val listThemeSuggest = Observer<ArrayList<ThumbKeyboard>> {
        PreviewThemeDataCallback(this, 0).invoke(it)
    }

    private val bgSuggestObserver =
        Observer<Any?> {
        }

    private val themeSuggestObserver: Observer<Any?> = PreviewThemeObserver(this, 2)

    fun onSuggestThemeClicked(theme: ThumbKeyboard) {
        PreviewThemeCallback(this, 0).onThemeClick(theme)
    }

    /**
     * The back branch casts the host to MainActivity, so this fragment must be hosted by that
     * activity.
     */
    private val clickListener = View.OnClickListener { v: View? ->
        when (v) {
            binding.icBack -> {
                (requireActivity() as MainActivity).closeLayoutPreviewTheme()
            }

            // The buy, apply and watch-ad buttons all lead to applyTheme. None of these branches
            // checks a purchase or an ad result first.
            binding.btnBuySub,
            binding.tvThemeName -> {
                applyTheme()
            }

            binding.tvWatchAdToDownload -> {
                applyTheme()
            }
        }
    }

    /**
     * If theme is non-null, keyboardTheme is ignored. If the chosen theme is already applied, the
     * user gets a toast and an exit request instead of a re-apply.
     */
    fun applyTheme() {
        theme?.let {
            if ("" + it.id == Hawk.get(
                    "HAWK_ID_THEME_APPLY",
                    "15"
                )
            ) {
                showToast(R.string.theme_applied)
                mainViewModel.isExitPreviewLiveData.postValue(true)
            } else {
                applyMyTheme(it)
            }
        } ?: keyboardTheme?.let {
            if ("" + it.id == Hawk.get(
                    "HAWK_ID_THEME_APPLY",
                    "15"
                )
            ) {
                showToast(R.string.theme_applied)
                mainViewModel.isExitPreviewLiveData.postValue(true)
            } else {
                // There are three outcomes. A null or empty urlOnline, or a theme already
                // downloaded, is applied from local data. Any other case starts a download and
                // shows the save dialog.
                if (keyboardTheme?.urlOnline.isNullOrEmpty()) {
                    applyLocalTheme()
                } else if (keyboardTheme?.isDownloaded == true) {
                    applyLocalTheme()
                } else {
                    downloadKey = "theme" + it.name + it.id
                    downloadingTheme = it
                    // When the fragment is detached, context is null and nothing is downloaded,
                    // although downloadKey and downloadingTheme have already been updated.
                    if (context != null) {
                        showSaveDialog()
                        // This branch only runs with a non-empty urlOnline, so the "" fallback
                        // only satisfies the type.
                        viewModel.downloadTheme(requireContext(), downloadKey, it.urlOnline ?: "")
                    }
                }
            }
        }
    }

    /**
     * Without a context nothing is written. Otherwise the applied id, background, blur, button,
     * text colours, effect, sound and volume are all stored before the repository reload, so the
     * reload reads the new values.
     */
    private fun applyMyTheme(myTheme: MyTheme) {
        if (context == null) return
        Hawk.put("HAWK_ID_THEME_APPLY", "" + myTheme.id)
        mainViewModel.mutableBtnSaveWallpaperLiveData.postValue(true)

        CommonUtil.setUsingThemeCustomize(context, false)

        MySharePreferences.putString(
            "PATH_THEME_CUSTOMIZE_BACKGROUND_DOWNLOADED",
            myTheme.background
        )

        Hawk.put(
            "HAWK_PERCENT_BLUR_BACKGROUND_KEYBOARD_THEME_CUSTOMIZE",
            myTheme.percentBlur
        )

        PreferenceColorKeyboard.putKeyboardColor(
            requireContext(),
            "THEME_ID_CUSTOMIZE",
            myTheme.button.toString()
        )

        Hawk.put(
            "HAWK_KEY_COLOR_FONT",
            ColorText(myTheme.colorTextStart, myTheme.colorTextEnd)
        )

        MySharePreferences.putString(
            "key effect popup",
            myTheme.effect
        )

        MySharePreferences.putString(
            "key effect sound",
            myTheme.sound
        )

        MySharePreferences.putBoolean(
            "KEY_SOUND_EFFECT_CHANGE",
            true
        )

        // The volume is both saved and pushed to the feedback manager, so the running keyboard
        // uses the new level right away.
        val volume: Float = myTheme.volumeSound
        val editor = MySharePreferences.getPreferences().edit()
        editor.putFloat("pref_keypress_sound_volume_theme_customize", volume)
        editor.apply()
        AudioAndHapticFeedbackManager.getInstance()
            .onSoundVolumeThemeCustomizeChange(myTheme.volumeSound)

        // On success, PreviewThemeCallback with index 1 finishes the apply. On failure the
        // settings stay written and nothing else happens.
        RepositoryProvider.getEntryPoint().getThemeRepository().loadTheme(object : ThemeLoadCallback {
            override fun onThemeLoadSuccess() {
                PreviewThemeCallback(this@PreviewThemeFragment, 1).loadDone()
            }

            override fun onThemeLoadFailed() {
            }
        })
    }

    /**
     * Does nothing when keyboardTheme is null. Inside, the !! calls rely on keyboardTheme staying
     * non-null until the callback is created.
     */
    fun applyLocalTheme() {
        keyboardTheme?.let {
            Hawk.put("HAWK_ID_THEME_APPLY", "" + it.id)
            mainViewModel.mutableBtnSaveWallpaperLiveData.postValue(true)
            context?.let {
                MySharePreferences.putBoolean(
                    "KEY_THEME_USING_IS_CUSTOMIZE", false
                )

                // A null or empty path is stored as "", so a path from an earlier downloaded theme
                // does not stay in place.
                if (keyboardTheme!!.pathDownload != null && keyboardTheme!!.pathDownload != "") {
                    PreferenceColorKeyboard.putKeyboardColor(
                        context,
                        "PATH_THEME_DOWNLOADED",
                        keyboardTheme!!.pathDownload
                    )
                } else {
                    PreferenceColorKeyboard.putKeyboardColor(
                        context,
                        "PATH_THEME_DOWNLOADED",
                        ""
                    )
                }

                PreferenceColorKeyboard.putKeyboardColor(
                    context, "THEM_ID",
                    keyboardTheme!!.id.toString()
                )
                // The reload is skipped when there is no activity or it is already destroyed. The
                // preferences written above remain either way.
                activity?.let {
                    if (!requireActivity().isDestroyed) {
                        RepositoryProvider.getEntryPoint().getThemeRepository().loadTheme(object : ThemeLoadCallback {
                            override fun onThemeLoadSuccess() {
                                PreviewThemeCallback(this@PreviewThemeFragment, 1).loadDone()
                            }

                            override fun onThemeLoadFailed() {
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Buyers get the ad container hidden. Otherwise the AdMob and AppLovin id arrays are combined
     * into a map, and a native ad is requested into flAds.
     */
    private fun loadAds() {
        Timber.d("QTX loadAds+++++++++++++++")
        if (BillingManager.isPurchased()) {
            binding.flAds.visibility = View.GONE
            return
        }
        val activity = activity
        if (activity != null) {
            binding.flAds.visibility = View.VISIBLE
            val map = Common.getResourceNameMap(
                activity,
                R.array.admob_id_native_preview_theme_keyboard,
                R.array.applovin_id_native_preview_theme_keyboard
            )
            MultiAdsControl.showNativeAdsSimple(
                (requireActivity() as AppCompatActivity),
                map,
                binding.flAds,
                object : OnDecorationAds {
                    // Once an ad is shown for positionKey, its view gets the white item
                    // background. A missing view is left alone.
                    override fun onDecoration(positionKey: String?) {
                        if (binding.flAds.getNativeAdView(positionKey) != null) {
                            binding.flAds.getNativeAdView(positionKey)!!.setBackgroundResource(R.drawable.bg_item_ads_white)
                        }
                    }
                })
        }
    }

    /**
     * Any exception is swallowed, and the views then keep their previous visibility.
     */
    fun checkAdsVisible() {
        try {
            val isVisible = FirebaseRemoteConfig.getInstance()
                .getLong("config_ads_state_all") != 5L && !BillingManager.isPurchased()
            binding.tvWatchAdToDownload.visibility =
                if (binding.tvWatchAdToDownload.visibility == View.VISIBLE && isVisible) View.VISIBLE else View.GONE
            binding.flAds.visibility = if (isVisible) View.VISIBLE else View.GONE
            Timber.d("QTX checkAdsVisible++++++++++++++++ $isVisible")
        } catch (ignored: Exception) {
        }
    }
}

/*
 * Shows a bottom sheet that walks the user through enabling this app's keyboard and then switching
 * to it, with a native ad below it for non-premium users. onCreateView builds the binding that
 * every later callback reads, so onPause, onResume and loadNativeAds all depend on it having run
 * first. Each onResume re-reads the input-method state, marks which step is done, and dismisses
 * the sheet once both steps are satisfied. It also retries the ad load when adsPending is set.
 * onStart restyles the window's navigation bar.
 */
package com.telrotro.fonts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.inputmethod.latinh.utils.UncachedInputMethodManagerUtils
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.databinding.DialogActiveKeyboardNewBinding
import com.telrotro.fonts.ui.base.BaseBottomSheetDialogFragment
import com.telrotro.fonts.util.UtilsKt
import com.telrotro.fonts.util.ViewHelper
import com.google.android.ads.nativetemplates.OnDecorationAds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renmerel.spark.billing.BillingManager

class DialogBottomSheetActiveKeyboard : BaseBottomSheetDialogFragment() {
    lateinit var binding: DialogActiveKeyboardNewBinding
    /**
     * Resolved lazily and cached in the backing field; while the fragment has no context the
     * getter returns null and tries again on the next read.
     */
    var inputMethodManager: InputMethodManager? = null
        get() {
            if (field == null && context != null) {
                field =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            return field
        }
    /**
     * When true, onResume calls loadNativeAds again; loadNativeAds clears it only on the
     * non-premium path.
     */
    var adsPending = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build a BottomSheetDialog; any other Dialog type
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        ViewHelper.expandBottomSheet(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so touching it from onPause, onResume or loadNativeAds before this
        // assignment throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_active_keyboard_new,
            container,
            false
        )
        // Each of the three labels inserts the app_name_fonts string into the placeholder of its
        // format string.
        binding.tvSetupTitle.text =
            String.format(getString(R.string.setup_font_keyboard), getString(R.string.app_name_fonts))
        binding.tvEnable.text =
            String.format(getString(R.string.enable_s), getString(R.string.app_name_fonts))
        binding.tvSwitchTo.text =
            String.format(getString(R.string.switch_to_s), getString(R.string.app_name_fonts))
        binding.btnEnable.setOnClickListener(BottomSheetClickListener(this, 0))
        binding.btnSwitch.setOnClickListener(BottomSheetClickListener(this, 1))
        loadNativeAds()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Cancelling and hiding the guide animation and dropping all its animator listeners keeps
        // any attached listener from firing while the sheet is paused.
        binding.lottieGuide.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
            it.visibility = View.GONE
            it.removeAllAnimatorListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a context the keyboard check is skipped, but the ad retry below still runs.
        if (context != null) {
            val isEnabled = UncachedInputMethodManagerUtils.isThisImeEnabled(
                App.instance!!, inputMethodManager
            )
            val isCurrentKeyboard = UncachedInputMethodManagerUtils.isThisImeCurrent(
                App.instance!!, inputMethodManager
            )
            // Branch order matters: both combined cases are tested first, so a single-flag branch
            // is reached only when exactly one flag is true; for example, enabled=true with
            // current=false lands in the isEnabled branch.
            when {
                isEnabled && isCurrentKeyboard -> dismiss()
                !isEnabled && !isCurrentKeyboard -> {
                    // Neither step is done, so the enable button is selected, both done marks are
                    // hidden and both toggles show off.
                    binding.btnEnable.isSelected = true
                    binding.btnSwitch.isSelected = false

                    binding.viewEnableDone.visibility = View.INVISIBLE
                    binding.viewSwitchDone.visibility = View.INVISIBLE
                    binding.ivToggleEnable.setImageResource(R.drawable.ic_toogle_off)
                    binding.ivToggleSwitch.setImageResource(R.drawable.ic_toogle_off)

                    // Runs DialogInvokeSetup with this fragment and 1 after a 600 ms delay; this
                    // is queued on every resume that finds neither step done.
                    UtilsKt.runDelayed(
                        600,
                        DialogInvokeSetup(this, 1)
                    )
                }
                // Enabled but not current: the enable step shows as done and the switch button
                // becomes the selected next step.
                isEnabled -> {
                    binding.btnEnable.isSelected = false
                    binding.btnSwitch.isSelected = true
                    binding.viewEnableDone.visibility = View.VISIBLE
                    binding.viewSwitchDone.visibility = View.INVISIBLE
                    binding.ivToggleEnable.setImageResource(R.drawable.ic_toogle_on)
                    binding.ivToggleSwitch.setImageResource(R.drawable.ic_toogle_off)
                }
                // Current but not enabled: only the switch mark and toggle show as done, while the
                // enable button stays selected.
                isCurrentKeyboard -> {
                    binding.btnEnable.isSelected = true
                    binding.btnSwitch.isSelected = false
                    binding.viewEnableDone.visibility = View.INVISIBLE
                    binding.viewSwitchDone.visibility = View.VISIBLE
                    binding.ivToggleEnable.setImageResource(R.drawable.ic_toogle_off)
                    binding.ivToggleSwitch.setImageResource(R.drawable.ic_toogle_on)
                }
            }
        }
        if (adsPending) {
            this.loadNativeAds()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, and only when the dialog has a window; the navigation bar is forced
        // to black with a black divider and no enforced contrast.
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.navigationBarColor = Color.BLACK
            // Each setter below is gated on the SDK level that introduced it, so older devices
            // skip it instead of calling a missing method.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.P) it.navigationBarDividerColor = Color.BLACK // 28
            if (sdk >= Build.VERSION_CODES.Q) it.isNavigationBarContrastEnforced = false // 29
            // Clear the light navigation bar appearance
            if (sdk >= Build.VERSION_CODES.R) {
                it.insetsController?.setSystemBarsAppearance(0, 0b10000) // 30
            } else if (sdk >= Build.VERSION_CODES.O) it.decorView.systemUiVisibility =
                it.decorView.systemUiVisibility and 0b10000.inv() // 26
        }
    }

    fun loadNativeAds() {
        // Premium users get the ad container hidden and no request is made; adsPending is left
        // unchanged on this path.
        if (BillingManager.isPremium()) {
            binding.flAds.visibility = View.GONE
        } else {
            adsPending = false
            Log.d("Jdoe", "initAds: ")
            binding.flAds.visibility = View.VISIBLE
            // Builds the ad-unit map from this screen's AdMob and AppLovin id arrays, then hands
            // it and flAds to MultiAdsControl.
            val mapIdAds = Common.getResourceNameMap(
                requireActivity(),
                R.array.admob_id_native_active_keyboard,
                R.array.applovin_id_native_active_keyboard
            )
            MultiAdsControl.showNativeAds(
                requireActivity() as AppCompatActivity,
                mapIdAds,
                binding.flAds,
                true,
                null,
                object : OnDecorationAds {
                    // Restyles the native ad view registered under nativeName with the theme item
                    // background, and does nothing when that name has no view.
                    override fun onDecoration(nativeName: String?) {
                        if (binding.flAds.getNativeAdView(nativeName) != null) {
                            val template: View =
                                binding.flAds.getNativeAdView(nativeName)!!
                            template.setBackgroundResource(R.drawable.bg_item_theme)
                        }
                    }
                })
        }
    }

    companion object {
        val TAG: String = DialogBottomSheetActiveKeyboard::class.java.name
    }
}

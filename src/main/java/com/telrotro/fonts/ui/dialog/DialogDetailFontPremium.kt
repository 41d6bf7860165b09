/*
 * Bottom sheet that previews one premium font and offers either unlocking all fonts or watching an
 * ad. onCreateView reads the font JSON and the listener key from the arguments. It sets the
 * ad-offer label and its visibility from the unlock repository, billing and remote config, then
 * renders the preview 50 ms later. While attached it listens on EventBus; an event of type 11 with
 * its boolean flag set closes the sheet and sends an action_click_font fragment result.
 */
package com.telrotro.fonts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.Font
import com.telrotro.fonts.common.models.evenbus.MessageEvent
import com.telrotro.fonts.data.model.ItemFont
import com.telrotro.fonts.databinding.DialogDetailFontPermiumBinding
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import com.telrotro.fonts.ui.base.BaseBottomSheetDialogFragment
import com.telrotro.fonts.util.CommonUtil
import com.telrotro.fonts.util.Utils
import com.telrotro.fonts.util.UtilsKt
import com.telrotro.fonts.util.ViewHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renmerel.spark.billing.BillingManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DialogDetailFontPremium : BaseBottomSheetDialogFragment() {
    var fontValue: String? = null
    /**
     * Stays empty until onCreateView reads the arguments; a missing key_class_listener becomes the
     * text "null" because toString runs on the nullable result.
     */
    var classListener: String = ""
    private var font: ItemFont? = null

    @JvmField
    var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        ViewHelper.expandBottomSheet(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (arguments != null) {
            val args: Bundle? = arguments
            classListener = args?.getString("key_class_listener").toString()
            fontValue = args?.getString("key_value_font")
            // font stays null when the argument is absent, and the delayed preview then draws
            // nothing.
            if (fontValue != null) font =
                Utils.fromJson(ItemFont::class.java!!, fontValue) as ItemFont?

        }
        val binding: DialogDetailFontPermiumBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_detail_font_permium,
            container,
            false
        )
        val tvWatchAdToDownload = binding.tvWatchAdToDownload
        val persHelper = RepositoryProvider.getEntryPoint().getUnlockRepository()
        if (persHelper.isUnlockFont24Hour) {
            tvWatchAdToDownload.text = getString(R.string.watch_1_ad_to_unlock_1_day)
        } else {
            tvWatchAdToDownload.text = getString(R.string.watch_1_ad_to_download)
        }
        // A config_ads_state_all value of 5 hides the ad offer outright. Otherwise it shows only
        // for non-premium users when enable_reward_font is 1; for example, a premium user or a
        // value of 0 hides it.
        if (FirebaseRemoteConfig.getInstance()
                .getLong("config_ads_state_all") == 5L
        ) tvWatchAdToDownload.visibility = View.GONE else {
            if ((!BillingManager.isPremium() && FirebaseRemoteConfig.getInstance()
                    .getLong(
                        "enable_reward_font"
                    ) == 1L)
            ) tvWatchAdToDownload.visibility = View.VISIBLE else tvWatchAdToDownload.visibility =
                View.GONE
        }
        binding.tvUnlockAllFont.setOnClickListener(PremiumDialogClickListener(this, 0))
        tvWatchAdToDownload.setOnClickListener(PremiumDialogClickListener(this, 1))
        // font is copied to a local so it can be smart-cast, and isAdded guards against the
        // fragment having left its activity during the 50 ms wait.
        UtilsKt.runDelayed(50) {
            val item = font
            if (isAdded && item != null) {
                Glide.with(this).load(item.imgBackground).into(binding.imBackground)
                val letters = Font()
                val textArray = letters.getFont(item.textFont)
                binding.txtNameFont.text = StringBuilder().also { CommonUtil.appendText(letters, textArray, it, item.textFont, 0) }
                binding.txtDemoFont.text = StringBuilder().also { CommonUtil.appendText(letters, textArray, it, item.textDemo, 0) }
            }
        }
        return binding.root
    }


    /**
     * Registration pairs with onDetach; EventBus rejects a second register of the same subscriber,
     * so the two calls must stay balanced.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        when (event.getType()) {
            11 -> if (event.isExtraBoolean()) {
                // The sheet is dismissed only once it has started, but the fragment result is sent
                // in every case.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    dismiss()
                }
                sendFragmentResult("action_click_font", fontValue, classListener, false)
            }
        }
    }
}

/*
 * Click handler for the premium font detail dialog, with both paths debouncing the view for 500
 * ms. Code 0 sends an "action_click_upgrade" fragment result carrying the dialog's font value and
 * class listener. Any other code shows a rewarded ad tagged with the apply-font string.
 */
package com.telrotro.fonts.ui.dialog

import android.view.View
import com.telrotro.fonts.R
import com.telrotro.fonts.util.debounceClick

class PremiumDialogClickListener(private val dialog: DialogDetailFontPremium, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                view.debounceClick(500)
                dialog.sendFragmentResult("action_click_upgrade", dialog.fontValue, dialog.classListener, false)
                return
            }
            else -> {
                view.debounceClick(500)
                dialog.showRewardAd(dialog.getString(R.string.tag_reward_apply_font))
                return
            }
        }
    }
}

/*
 * Handles taps on the theme preview screen, choosing the behaviour from the action code given at
 * construction. Each branch first blocks repeat taps with preventDoubleClick, then hands the work
 * to the fragment or its hosting activity: 0 hides the preview, 1 applies the theme, 2 posts this
 * screen's name to the shared view model, and any other code asks for a reward ad.
 */
package com.telrotro.fonts.ui.main.previewtheme

import android.view.View
import com.telrotro.fonts.R
import com.telrotro.fonts.databinding.ActivityMainBinding
import com.telrotro.fonts.ui.main.MainActivity
import com.telrotro.fonts.util.preventDoubleClick

class PreviewThemeClickListener(private val fragment: PreviewThemeFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // close the preview
            0 -> {
                preventDoubleClick(view, 500L)
                fragment.activity?.let {
                    // The host must be MainActivity and still hold the preview fragment, and the
                    // !! below relies on this check.
                    if (it is MainActivity && it.previewThemeFragment != null) {
                        val transaction = it.beginFragmentTransaction()
                        MainActivity.hideFragment(transaction, it.previewThemeFragment!!)
                        // Allowing state loss lets the hide go through even after the activity has
                        // saved its state.
                        transaction.commitAllowingStateLoss()
                        (it.binding as ActivityMainBinding).flDetailFonts.visibility = View.GONE
                    }
                }
                // Runs even when the host check above fails, so the tagged delayed work follows
                // every close tap.
                fragment.runDelayed(R.string.tag_inter_back_preview_theme)
            }
            1 -> {
                // Applying uses a 1000 ms guard, twice the other actions' 500 ms.
                preventDoubleClick(view, 1000L)
                fragment.applyTheme()
            }
            2 -> {
                preventDoubleClick(view, 500L)
                fragment.mainViewModel.screenName.postValue(PreviewThemeFragment::class.java.name)
            }
            else -> {
                preventDoubleClick(view, 500L)
                fragment.showRewardAd(fragment.getString(R.string.tag_reward_apply_theme))
            }
        }
    }
}

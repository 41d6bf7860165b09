/*
 * Lets one observer class serve three of the preview fragment's streams, with the action code
 * choosing which: download results, unzip results and suggested-theme lists. A true download
 * result starts unzipping the theme, and a true unzip result publishes the downloaded theme and
 * applies it. Failures show an error toast. The save dialog is closed on a failed download and
 * after every unzip result.
 */
package com.telrotro.fonts.ui.main.previewtheme

import androidx.lifecycle.Observer
import com.telrotro.fonts.R
import com.telrotro.fonts.data.model.ThumbKeyboard
import com.telrotro.fonts.databinding.FragmentPreviewThemeBinding
import com.orhanobut.hawk.Hawk

class PreviewThemeObserver(private val fragment: PreviewThemeFragment, private val action: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (action) {
            // download finished
            0 -> {
                if (value == true) {
                    // If keyboardTheme is null, nothing happens: no unzip starts and the save
                    // dialog stays open.
                    fragment.keyboardTheme?.also { theme ->
                        fragment.viewModel.unZipTheme(fragment.requireContext(), fragment.downloadKey, theme)
                    }
                } else {
                    fragment.dismissSaveDialog()
                    fragment.showToast(R.string.error_download)
                }
            }
            // unzip finished
            1 -> {
                if (value == true) {
                    fragment.mainViewModel.themeDownloaded.postValue(fragment.downloadingTheme)
                    fragment.showToast(R.string.success_download)
                    fragment.applyLocalTheme()
                } else
                    fragment.showToast(R.string.error_download)
                // Runs for both outcomes, so the dialog closes once unzipping ends.
                fragment.dismissSaveDialog()
            }
            else -> {
                // The cast is unchecked, so any other action code may only observe a non-null
                // List<ThumbKeyboard>.
                val themeList = value as List<ThumbKeyboard>
                (fragment.binding as FragmentPreviewThemeBinding).rcvSuggestTheme.scrollToPosition(0)
                fragment.suggestAdapter?.also {
                    it.keyboards = themeList
                    // This uses the same Hawk key and default as the view model, which leaves the
                    // applied theme out of the suggestions.
                    it.appliedId = Hawk.get("HAWK_ID_THEME_APPLY", "15")
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}

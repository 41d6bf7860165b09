/*
 * Handles an untyped payload delivered to a PreviewThemeFragment, casting it by mode. Mode 0
 * forwards a list of suggested keyboards to the fragment's view model. Other modes decode a
 * PreviewTheme's JSON into the fragment's theme fields, then refresh the view. They also create
 * the suggestion adapter if needed and clear the shared previewTheme value in the main view model.
 */
package com.telrotro.fonts.ui.main.previewtheme

import com.telrotro.fonts.data.model.MyTheme
import com.telrotro.fonts.data.model.PreviewTheme
import com.telrotro.fonts.data.model.ThumbKeyboard
import com.telrotro.fonts.ui.adapter.ThemeSuggestAdapter
import com.telrotro.fonts.util.Utils

// Mode 0 reloads the suggested themes; any other mode applies the selected preview theme.
class PreviewThemeDataCallback(
    val fragment: PreviewThemeFragment,

    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val listSuggestTheme = p as ArrayList<ThumbKeyboard>
                // Suggestions are forwarded only once the adapter exists, and only the non-zero
                // mode creates it, so a list that arrives earlier is dropped.
                if (fragment.suggestAdapter != null) {
                    fragment.viewModel.getListThemeSuggest(listSuggestTheme)
                }
            }
            else -> {
                val t = p as PreviewTheme?
                t?.let {
                    fragment.themeSource = it.type
                    // Both fields are reset first, so a type that matches neither key leaves both
                    // null instead of keeping values from an earlier preview.
                    fragment.theme = null
                    fragment.keyboardTheme = null
                    if (it.type == "key_my_theme") {
                        fragment.theme = Utils.fromJson(MyTheme::class.java, it.stringObject) as MyTheme?
                    } else if (it.type == "key_theme_normal") {
                        fragment.keyboardTheme =
                            Utils.fromJson(ThumbKeyboard::class.java, it.stringObject) as ThumbKeyboard?
                    }
                    fragment.updateThemeView()
                    // The adapter is created once and reused by later previews.
                    if (fragment.suggestAdapter == null) {
                        fragment.suggestAdapter = ThemeSuggestAdapter(
                            2,fragment::onSuggestThemeClicked
                        )
                        fragment.binding.rcvSuggestTheme.adapter = fragment.suggestAdapter
                    }
                    // Clears the shared preview theme after it is applied; a null payload does
                    // nothing here because of the null check above.
                    fragment.mainViewModel.previewTheme.postValue(null)
                }
            }
        }
    }

}

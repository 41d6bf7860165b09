/*
 * Holds a list of language code and name pairs plus the selected index, which defaults to 0.
 */
package com.telrotro.fonts.common.models

data class LanguageApp(var list: List<ItemLanguage>, var indexSelected: Int = 0) {
    class ItemLanguage(
        var code: String = "", var name: String = ""
    )
}

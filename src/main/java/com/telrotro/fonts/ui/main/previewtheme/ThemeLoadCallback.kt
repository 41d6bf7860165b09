package com.telrotro.fonts.ui.main.previewtheme

/** Hears whether the keyboard took the theme just applied. */
interface ThemeLoadCallback {
    fun onThemeLoadSuccess()

    fun onThemeLoadFailed()
}

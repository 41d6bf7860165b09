package com.telrotro.fonts.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One onboarding page: its title, its text and its picture. */
data class ItemOnboarding(@StringRes val title: Int, @StringRes val description: Int, @DrawableRes val image: Int)

package com.telrotro.fonts.common.models

import java.io.Serializable

/** A push message: shown as a notification, and on the keyboard (stored as JSON). */
data class DataFromPushNoti(
    val type: Int,
    val title: String?,
    val content: String?,
    val url: String?,
    val icon: String?,
    val cover: String?
) : Serializable

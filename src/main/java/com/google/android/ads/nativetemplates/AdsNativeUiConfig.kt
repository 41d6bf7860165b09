package com.google.android.ads.nativetemplates

/**
 * The look of a native ad template, one entry of the remote config "common_ads_native_ui_config"
 * (read by Gson; a key missing from the JSON keeps its default). Colours are "#RRGGBB" strings,
 * sizes are in dp (text in sp), radii and margins are arrays read by Utils.
 */
class AdsNativeUiConfig {
    var id: Int = 0
    var bgColor: String = "#FFFFFF"
    var bgCornerRadius: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)
    var bgStrokeColor: String = "#00000000"
    var bgStrokeWidth: Float = 0f
    var contentInsideBgColor: String = "#00000000"
    var contentInsideBgCornerRadius: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)
    var contentInsideBgStrokeColor: String = "#00000000"
    var contentInsideBgStrokeWidth: Float = 0f
    var btCallToActionColorBg: String = "#2587FF"
    var btCallToActionColorText: String = "#FFFFFF"
    var btCallToActionBgCornerRadius: FloatArray = floatArrayOf(8f, 8f, 8f, 8f)
    var btCallToActionBgStrokeColor: String = "#00000000"
    var btCallToActionBgStrokeWidth: Float = 0f
    var btCallToActionBgShadowEnable: Boolean = false
    var btCallToActionTextSize: Float = 14f
    var btCallToActionHeight: Float = 40f
    var btCallToActionMargin: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)
    var headlineTextColor: String = "#000000"
    var headlineTextSize: Float = 14f
    var bodyTextColor: String = "#FF757575"
    var bodyTextSize: Float = 12f
    var bodyTextMaxLine: Int = 2
    var adAttributeBgColor: String = "#2587FF"
    var adAttributeBgCornerRadius: FloatArray = floatArrayOf(4f, 4f, 4f, 4f)
    var adAttributeBgStrokeColor: String = "#00000000"
    var adAttributeBgStrokeWidth: Float = 0f
    var adAttributeTextColor: String = "#FFFFFF"
    var adAttributeTextSize: Float = 10f
}

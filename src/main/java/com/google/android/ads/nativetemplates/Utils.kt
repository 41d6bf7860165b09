/*
 * Shared constants and helpers that restyle inflated native ad views from an AdsNativeUiConfig and
 * map template type codes to layout resources. changeUiAdsNative looks up known child views by id,
 * restyles the ad container according to its concrete class, and then restyles each child it
 * found, passing every background through changeBgDrawable. That method converts dp values with
 * the display density, expands short radius lists with getFloatArrayRadius, and reads colours
 * through parserColor, which falls back to a default on bad input. getLayoutIdFromType and
 * getLayoutIdFromTypeApplovin map codes 1 to 12 to two parallel layout sets, and getTypeFromLayout
 * reverses both.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import java.util.Random

object Utils {
    /**
     * Template type codes. Each of 1 to 12 has a layout in both lookup methods below, and any
     * other code falls back to the small-button layout.
     */
    const val TYPE_ADS_NATIVE_1 = 1
    const val TYPE_ADS_NATIVE_2 = 2
    const val TYPE_ADS_NATIVE_3 = 3
    const val TYPE_ADS_NATIVE_4 = 4
    const val TYPE_ADS_NATIVE_5 = 5

    const val TYPE_ADS_NATIVE_6 = 6
    const val TYPE_ADS_NATIVE_7 = 7
    const val TYPE_ADS_NATIVE_8 = 8
    const val TYPE_ADS_NATIVE_9 = 9
    const val TYPE_ADS_NATIVE_10 = 10
    const val TYPE_ADS_NATIVE_11 = 11
    const val TYPE_ADS_NATIVE_12 = 12

    /**
     * Returned by getTypeFromLayout for a layout outside both template sets. It has no layout of
     * its own in either lookup.
     */
    const val TYPE_ADS_NATIVE_CUSTOM = 100

    const val ATTACHED_TO_ACTIVITY = 0
    const val ATTACHED_TO_DIALOG = 1

    // Color constants
    const val COLOR_TRANSPARENT = "#00000000"
    const val COLOR_WHITE = "#FFFFFF"
    const val COLOR_GRAY = "#FF757575"
    const val COLOR_BLUE = "#2587FF"
    const val COLOR_BLACK = "#000000"

    /**
     * Looks the name up in the app's own package. A null name throws Resources.NotFoundException,
     * while an unknown non-null name returns 0, as getIdentifier does.
     */
    fun resIdByName(context: Context, resIdName: String?, resType: String): Int {
        resIdName?.let {
            return context.resources.getIdentifier(it, resType, context.packageName)
        }
        throw Resources.NotFoundException()
    }

    /**
     * Restyles an inflated ad view in place, and a null config leaves it untouched. Each child is
     * found by a fixed id, and every step below is skipped for a child the layout lacks, so one
     * config can serve layouts with different parts.
     */
    fun changeUiAdsNative(viewAds: ViewGroup, config: AdsNativeUiConfig?) {
        Log.d("changeUiAdsNative", "changeUiAdsNative viewAds $viewAds config $config")
        config?.let {
            // This is the system display density, not the view's own. Each dp value in config is
            // multiplied by it, e.g. 8 dp at density 2.75 gives 22 px.
            val scale = Resources.getSystem().displayMetrics.density
            val btCallToAction = viewAds.findViewById<AppCompatButton>(R.id.ad_call_to_action)
            val headLine = viewAds.findViewById<TextView>(R.id.ad_headline)
            val body = viewAds.findViewById<TextView>(R.id.ad_body)
            val tvAds = viewAds.findViewById<TextView>(R.id.tv_ads)
            val tvAdvertiser = viewAds.findViewById<TextView>(R.id.advertiser)
            val viewBgContentInside = viewAds.findViewById<View>(R.id.bg_content_inside)
            // Only these three container classes get their native ad view restyled. Any other
            // ViewGroup, or a null nativeAdView, goes straight on to the child views.
            when (viewAds) {
                is TemplateView -> {
                    val viewAdsAdmob = viewAds
                    Log.d("changeUiAdsNative", "changeUiAdsNative viewAdsAdmob  Background ${viewAds.nativeAdView?.background}")
                    viewAds.nativeAdView?.let { adView ->
                        changeBgDrawable(
                            viewAdsAdmob.nativeAdView, adView.background, it.bgColor,
                            floatArrayOf(*it.bgCornerRadius),
                            it.bgStrokeColor, COLOR_TRANSPARENT, it.bgStrokeWidth, scale
                        )
                    }
                }
                is TemplateViewApplovin -> {
                    val viewAdsApplovin = viewAds
                    Log.d("changeUiAdsNative", "changeUiAdsNative viewAdsApplovin Background ${viewAds.nativeAdView?.background}")
                    viewAds.nativeAdView?.let { adView ->
                        changeBgDrawable(
                            viewAdsApplovin.nativeAdView, adView.background, it.bgColor,
                            floatArrayOf(*it.bgCornerRadius), it.bgStrokeColor,
                            COLOR_TRANSPARENT, it.bgStrokeWidth, scale
                        )
                    }
                }
                is AdsLayoutWrap -> {
                    viewAds.getNativeAdView()?.let { adView ->
                        changeBgDrawable(
                            viewAds.getNativeAdView(), adView.background, it.bgColor,
                            floatArrayOf(*it.bgCornerRadius), it.bgStrokeColor, COLOR_TRANSPARENT, it.bgStrokeWidth, scale
                        )
                    }
                }
            }

            // The button's stroke stays transparent when the configured stroke colour cannot be
            // parsed.
            if (btCallToAction != null) {
                changeBgDrawable(
                    btCallToAction, btCallToAction.background, it.btCallToActionColorBg,
                    floatArrayOf(*it.btCallToActionBgCornerRadius), it.btCallToActionBgStrokeColor,
                    COLOR_TRANSPARENT, it.btCallToActionBgStrokeWidth, scale
                )
            }
            // Config margins are in dp and may hold one to four values. After scaling,
            // getFloatArrayMargin turns them into left, top, right and bottom, e.g. [4, 8] at
            // density 2 gives 8, 16, 0, 0. Layout params must be MarginLayoutParams or null, since
            // any other type throws ClassCastException on the cast.
            if (btCallToAction != null) {
                (btCallToAction.layoutParams as ViewGroup.MarginLayoutParams?)?.let { layoutParams ->
                    val arrMarginPX = floatArrayOf(*it.btCallToActionMargin)
                    for (i in arrMarginPX.indices) {
                        arrMarginPX[i] = arrMarginPX[i] * scale
                    }
                    val arrFloat = getFloatArrayMargin(arrMarginPX)
                    layoutParams.setMargins(
                        arrFloat[0].toInt(), arrFloat[1].toInt(),
                        arrFloat[2].toInt(), arrFloat[3].toInt()
                    )
                }
            }

            // The state list animator is removed as well as the elevation being zeroed, so that
            // state changes such as a press do not raise the shadow again.
            if (!it.btCallToActionBgShadowEnable) {
                btCallToAction?.stateListAnimator = null
                btCallToAction?.elevation = 0f
            }

            btCallToAction?.setTextColor(parserColor(it.btCallToActionColorText, COLOR_GRAY))
            btCallToAction?.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.btCallToActionTextSize)

            // Height is in dp and is truncated to whole pixels, so 36 dp at density 2.625 gives 94
            // px.
            btCallToAction?.layoutParams?.height = (it.btCallToActionHeight * scale).toInt()

            headLine?.setTextColor(parserColor(it.headlineTextColor, COLOR_GRAY))
            headLine?.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.headlineTextSize)

            body?.setTextColor(parserColor(it.bodyTextColor, COLOR_GRAY))
            body?.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.bodyTextSize)
            body?.maxLines = it.bodyTextMaxLine

            // The ad label's stroke falls back to gray rather than the transparent default used
            // for the other parts.
            if (tvAds != null) {
                changeBgDrawable(
                    tvAds, tvAds.background, it.adAttributeBgColor,
                    floatArrayOf(*it.adAttributeBgCornerRadius), it.adAttributeBgStrokeColor,
                    COLOR_GRAY, it.adAttributeBgStrokeWidth, scale
                )

            }
            tvAds?.setTextColor(parserColor(it.adAttributeTextColor, COLOR_GRAY))
            tvAds?.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.adAttributeTextSize)

            // The advertiser line reuses the body text colour, and no separate field is read.
            tvAdvertiser?.setTextColor(parserColor(it.bodyTextColor, COLOR_GRAY))

            if (viewBgContentInside != null) {
                changeBgDrawable(
                    viewBgContentInside, viewBgContentInside.background, it.contentInsideBgColor,
                    floatArrayOf(*it.contentInsideBgCornerRadius), it.contentInsideBgStrokeColor,
                    COLOR_TRANSPARENT, it.contentInsideBgStrokeWidth, scale
                )
            }
        }
    }


    /**
     * Restyles a standalone button from the call-to-action fields of the config, and a null config
     * does nothing. Colours go through Color.parseColor directly, so a malformed colour string
     * throws IllegalArgumentException. The fill and radii are set only when the background is
     * already a GradientDrawable, and no stroke or margin is applied.
     */
    fun changeUiButtonCta(button: AppCompatButton, config: AdsNativeUiConfig?) {
        config?.let {
            val scale = Resources.getSystem().displayMetrics.density
            val background = button.background
            background?.let { bg ->
                if (bg is GradientDrawable) {
                    val gradientDrawable = bg
                    gradientDrawable.setColor(Color.parseColor(it.btCallToActionColorBg))
                    val btCallToActionBgCornerRadiusPx = floatArrayOf(*it.btCallToActionBgCornerRadius)
                    for (i in btCallToActionBgCornerRadiusPx.indices) {
                        btCallToActionBgCornerRadiusPx[i] = btCallToActionBgCornerRadiusPx[i] * scale
                    }
                    // Radii are scaled to px before expansion, e.g. [4] at density 2 becomes eight
                    // values of 8 px.
                    gradientDrawable.cornerRadii = getFloatArrayRadius(btCallToActionBgCornerRadiusPx)

                }
            }

            if (!it.btCallToActionBgShadowEnable) {
                button.stateListAnimator = null
                button.elevation = 0f
            }

            button.setTextColor(Color.parseColor(it.btCallToActionColorText))
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.btCallToActionTextSize)


            button.layoutParams.height = (it.btCallToActionHeight * scale).toInt()

        }

    }

    /**
     * Applies a fill colour, corner radii and stroke to a view's background, with dp inputs scaled
     * by density. A GradientDrawable is styled directly, while for a LayerDrawable only layer 0 is
     * styled, and only when it is a GradientDrawable. The mutated drawable is then set back on the
     * view, and other drawable types are set back unchanged. A null or ColorDrawable background is
     * instead replaced by a new rectangle built from the same values.
     */
    fun changeBgDrawable(
        view: View?,
        drawable: Drawable?,
        colorString: String,
        cornerRadius: FloatArray,
        strokeColor: String,
        strokeColorDefault: String,
        strokeWidth: Float,
        density: Float
    ) {
        Log.e(
            "changeBgDrawable",
            "changeBgDrawable view $view  drawable $drawable colorString $colorString cornerRadius $cornerRadius strokeColor $strokeColor strokeColorDefault $strokeColorDefault strokeWidth $strokeWidth density $density"
        )
        drawable?.let {
            // mutate gives this drawable its own state, so styling one view does not alter other
            // views that share the same drawable resource.
            it.mutate()?.let { bgDrawable ->
                if (bgDrawable is GradientDrawable) {
                    val gradientDrawable = bgDrawable
                    // An unparsable fill colour falls back to white.
                    gradientDrawable.setColor(parserColor(colorString, COLOR_WHITE))

                    val cornerRadiusPx = FloatArray(cornerRadius.size).also {
                        for (i in it.indices) {
                            it[i] = cornerRadius[i] * density
                        }
                    }
                    for (i in cornerRadiusPx.indices) {
                        Log.d("getFloatArrayRadius ", "changeBgDrawable view $view getFloatArrayRadius ${cornerRadiusPx[i]}")
                    }

                    // Expands one to four per-corner values into the eight x,y values that
                    // cornerRadii takes.
                    gradientDrawable.cornerRadii = getFloatArrayRadius(cornerRadiusPx)

                    // Stroke width is truncated to whole pixels, so 0.3 dp at density 3 gives 0
                    // px.
                    gradientDrawable.setStroke((strokeWidth * density).toInt(), parserColor(strokeColor, strokeColorDefault))
                } else if (bgDrawable is LayerDrawable) {
                    val layerDrawable = bgDrawable

                    // Only layer 0 is ever styled, and an empty LayerDrawable is set back
                    // unchanged.
                    if (layerDrawable.numberOfLayers > 0) {
                        val item = layerDrawable.getDrawable(0)
                        if (item is GradientDrawable) {
                            val gradientDrawable = item
                            gradientDrawable.setColor(parserColor(colorString, COLOR_WHITE))
                            val cornerRadiusPx = FloatArray(cornerRadius.size).also {
                                for (i in it.indices) {
                                    it[i] = cornerRadius[i] * density
                                }
                            }
                            for (i in cornerRadiusPx.indices) {
                                Log.d("getFloatArrayRadius ", "changeBgDrawable view $view getFloatArrayRadius ${cornerRadiusPx[i]}")
                            }


                            gradientDrawable.cornerRadii = getFloatArrayRadius(cornerRadiusPx)
                            gradientDrawable.setStroke((strokeWidth * density).toInt(), parserColor(strokeColor, strokeColorDefault))
                        }
                    }
                }
                view?.background = bgDrawable
            }
        }
        // This runs after the block above, so a ColorDrawable is first set back and then replaced
        // here. Without a view, nothing is built.
        if (drawable == null || drawable is ColorDrawable) {
            if (view == null) return

            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(parserColor(colorString, COLOR_WHITE))

                val cornerRadiusPx = FloatArray(cornerRadius.size).also {
                    for (i in it.indices) {
                        it[i] = cornerRadius[i] * density
                    }
                }

                cornerRadii = getFloatArrayRadius(cornerRadiusPx)
                setStroke((strokeWidth * density).toInt(), parserColor(strokeColor, strokeColorDefault))
            }

            view.background = gradientDrawable
        }
    }

    /**
     * Returns the colour of colorDefault when color is null or not a valid colour string, since
     * any exception from parsing is caught. colorDefault itself must parse, because a failure
     * inside the catch block is not caught.
     */
    fun parserColor(color: String?, colorDefault: String): Int {
        try {
            return Color.parseColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
            return Color.parseColor(colorDefault)
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 5 dp at
     * density 2.75 is 13.75, and adding 0.5 gives 14.
     */
    fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Expands a margin list to exactly four values. A single value fills every slot; otherwise
     * values are copied in order and missing slots stay 0, e.g. [5, 10, 15] gives 5, 10, 15, 0.
     * Values past the fourth are ignored, and an empty array gives all zeros.
     */
    fun getFloatArrayMargin(value: FloatArray): FloatArray {
        val valuePxMargin = FloatArray(4)
        for (i in valuePxMargin.indices) {
            valuePxMargin[i] = 0f
        }

        val lengthMargin = value.size
        var indexTemp = 0
        for (i in valuePxMargin.indices) {
            if (lengthMargin == 1) {
                valuePxMargin[i] = value[0]
            } else {
                if (indexTemp < lengthMargin) {
                    valuePxMargin[i] = value[indexTemp]
                    indexTemp++
                }
            }
        }

        for (i in valuePxMargin.indices) {
            Log.d("getFloatArrayMargin", "getFloatArrayMargin " + valuePxMargin[i])
        }
        return valuePxMargin
    }

    /**
     * Turns per-corner radii into the eight-value form, where each corner takes an x slot and a y
     * slot. A single value fills all eight. Otherwise each value fills one pair in order and
     * missing corners stay 0, e.g. [4, 8] gives 4, 4, 8, 8, 0, 0, 0, 0. Values past the fourth are
     * ignored.
     */
    fun getFloatArrayRadius(value: FloatArray): FloatArray {
        // Mảng 4 góc cần truyền vào phương thức setCornerRadii
        val fl = FloatArray(8)

        for (i in fl.indices) {
            fl[i] = 0f
        }

        val length = value.size
        var indexTemp = 0
        for (i in fl.indices) {
            if (length == 1) {
                fl[i] = value[0]
            } else {
                if (indexTemp < length) {
                    fl[i] = value[indexTemp]
                    // The index moves on only after each odd slot, so every input value is written
                    // twice.
                    if (i > 0) {
                        if (i % 2 != 0) {
                            indexTemp++
                        }
                    }
                }
            }
        }

        for (i in fl.indices) {
            Log.d("getFloatArrayRadius", "getFloatArrayRadius " + fl[i])
        }

        return fl
    }

    /**
     * Both bounds are inclusive: nextInt(end - start + 1) gives 0 to end - start, so 3 and 5 yield
     * 3, 4 or 5. An end below start makes the bound zero or negative, which nextInt rejects with
     * IllegalArgumentException.
     */
    fun generateRandomNumber(start: Int, end: Int): Int {
        return Random().nextInt(end - start + 1) + start
    }



    /**
     * Codes outside 1 to 12, including TYPE_ADS_NATIVE_CUSTOM, get the small-button layout, the
     * same one as code 3.
     */
    fun getLayoutIdFromType(type: Int): Int {
        return when (type) {
            TYPE_ADS_NATIVE_1 -> R.layout.admob_native_layout_big_button
            TYPE_ADS_NATIVE_2 -> R.layout.admob_native_layout_big_button_2
            TYPE_ADS_NATIVE_3 -> R.layout.admob_native_layout_small_button
            TYPE_ADS_NATIVE_4 -> R.layout.admob_native_layout_small_button_circle
            TYPE_ADS_NATIVE_5 -> R.layout.admob_native_layout_vertical
            TYPE_ADS_NATIVE_6 -> R.layout.gnt_admob_native_layout_no_media_1
            TYPE_ADS_NATIVE_7 -> R.layout.gnt_admob_native_layout_no_media_2
            TYPE_ADS_NATIVE_8 -> R.layout.gnt_admob_native_layout_no_media_3
            TYPE_ADS_NATIVE_9 -> R.layout.admob_native_layout_big_button_3
            TYPE_ADS_NATIVE_10 -> R.layout.admob_native_layout_vertical_2
            TYPE_ADS_NATIVE_11 -> R.layout.admob_native_layout_big_button_4
            TYPE_ADS_NATIVE_12 -> R.layout.admob_native_inter
            else -> R.layout.admob_native_layout_small_button
        }
    }

    fun getLayoutIdFromTypeApplovin(type: Int): Int {
        return when (type) {
            TYPE_ADS_NATIVE_1 -> R.layout.applovin_native_layout_big_button
            TYPE_ADS_NATIVE_2 -> R.layout.applovin_native_layout_big_button_2
            TYPE_ADS_NATIVE_3 -> R.layout.applovin_native_layout_small_button
            TYPE_ADS_NATIVE_4 -> R.layout.applovin_native_layout_small_button_circle
            TYPE_ADS_NATIVE_5 -> R.layout.applovin_native_layout_vertical
            TYPE_ADS_NATIVE_6 -> R.layout.gnt_applovin_native_layout_no_media_1
            TYPE_ADS_NATIVE_7 -> R.layout.gnt_applovin_native_layout_no_media_2
            TYPE_ADS_NATIVE_8 -> R.layout.gnt_applovin_native_layout_no_media_3
            TYPE_ADS_NATIVE_9 -> R.layout.applovin_native_layout_big_button_3
            TYPE_ADS_NATIVE_10 -> R.layout.applovin_native_layout_vertical_2
            TYPE_ADS_NATIVE_11 -> R.layout.applovin_native_layout_big_button_4
            TYPE_ADS_NATIVE_12 -> R.layout.applovin_native_inter
            else -> R.layout.applovin_native_layout_small_button
        }
    }

    /**
     * Maps a layout from either set back to its code, so both layouts of a pair give the same
     * code. Any other layout id gives TYPE_ADS_NATIVE_CUSTOM.
     */
    fun getTypeFromLayout(layout: Int): Int {
        return when (layout) {
            R.layout.admob_native_layout_big_button -> TYPE_ADS_NATIVE_1
            R.layout.admob_native_layout_big_button_2 -> TYPE_ADS_NATIVE_2
            R.layout.admob_native_layout_small_button -> TYPE_ADS_NATIVE_3
            R.layout.admob_native_layout_small_button_circle -> TYPE_ADS_NATIVE_4
            R.layout.admob_native_layout_vertical -> TYPE_ADS_NATIVE_5
            R.layout.gnt_admob_native_layout_no_media_1 -> TYPE_ADS_NATIVE_6
            R.layout.gnt_admob_native_layout_no_media_2 -> TYPE_ADS_NATIVE_7
            R.layout.gnt_admob_native_layout_no_media_3 -> TYPE_ADS_NATIVE_8
            R.layout.admob_native_layout_big_button_3 -> TYPE_ADS_NATIVE_9
            R.layout.admob_native_layout_vertical_2 -> TYPE_ADS_NATIVE_10
            R.layout.admob_native_layout_big_button_4 -> TYPE_ADS_NATIVE_11
            R.layout.admob_native_inter -> TYPE_ADS_NATIVE_12

            R.layout.applovin_native_layout_big_button -> TYPE_ADS_NATIVE_1
            R.layout.applovin_native_layout_big_button_2 -> TYPE_ADS_NATIVE_2
            R.layout.applovin_native_layout_small_button -> TYPE_ADS_NATIVE_3
            R.layout.applovin_native_layout_small_button_circle -> TYPE_ADS_NATIVE_4
            R.layout.applovin_native_layout_vertical -> TYPE_ADS_NATIVE_5
            R.layout.gnt_applovin_native_layout_no_media_1 -> TYPE_ADS_NATIVE_6
            R.layout.gnt_applovin_native_layout_no_media_2 -> TYPE_ADS_NATIVE_7
            R.layout.gnt_applovin_native_layout_no_media_3 -> TYPE_ADS_NATIVE_8
            R.layout.applovin_native_layout_big_button_3 -> TYPE_ADS_NATIVE_9
            R.layout.applovin_native_layout_vertical_2 -> TYPE_ADS_NATIVE_10
            R.layout.applovin_native_layout_big_button_4 -> TYPE_ADS_NATIVE_11
            R.layout.applovin_native_inter -> TYPE_ADS_NATIVE_12

            else -> TYPE_ADS_NATIVE_CUSTOM
        }
    }

    /**
     * Returns true for codes 1 to 5 and 9 to 12. Codes 6, 7 and 8, and any unknown code such as
     * 100, give false.
     */
    fun checkAdsNativeHasMedia(type: Int): Boolean {
        return when (type) {
            Utils.TYPE_ADS_NATIVE_1, Utils.TYPE_ADS_NATIVE_2,
            Utils.TYPE_ADS_NATIVE_3, Utils.TYPE_ADS_NATIVE_4,
            Utils.TYPE_ADS_NATIVE_5,
            Utils.TYPE_ADS_NATIVE_9, Utils.TYPE_ADS_NATIVE_10,
            Utils.TYPE_ADS_NATIVE_11, Utils.TYPE_ADS_NATIVE_12
            -> true
            else -> false
        }
    }

}

/*
 * Shows an image clipped to the outline of its bg_circle background and kept square. The init
 * block sets up clipping and center-crop scaling, then reads an optional civ_src drawable from XML
 * attributes and, when one is present, shows it as the image.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.ViewOutlineProvider

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView

import kotlin.jvm.JvmOverloads
import kotlin.math.min

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var customDrawable: Drawable? = null
    init {
        // Clipping uses the background's outline, so the image takes whatever shape bg_circle
        // outlines.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        setBackgroundResource(R.drawable.bg_circle)
        scaleType = ScaleType.CENTER_CROP
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0)
        customDrawable = arr.getDrawable(R.styleable.CircleImageView_civ_src)
        arr.recycle()
        if (customDrawable != null) {
            setImageDrawable(customDrawable)
        }
    }

    // Keeps the view square, using the smaller of the measured sides
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Spec modes are ignored, so for example 300 by 200 measures 200 by 200.
        val size = min(width, height)
        setMeasuredDimension(size, size)
    }
}

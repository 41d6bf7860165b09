/*
 * Makes a square image view whose content is clipped to the outline of its bg_circle background,
 * with the image center-cropped to fill it.
 */
package com.renmerel.view.circle

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.jaldeza.trueads.R

import kotlin.math.min

/**
 * Extends [AppCompatImageView] to create a circular image view.
 *
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        setBackgroundResource(R.drawable.bg_circle)
        scaleType = ImageView.ScaleType.CENTER_CROP

        // When present, civ_src replaces any image set by the base constructor.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0)
        val src = typedArray.getDrawable(R.styleable.CircleImageView_civ_src)
        typedArray.recycle()

        src?.let { setImageDrawable(it) }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // Uses the smaller of the two spec sizes and ignores spec modes and image size: specs of
        // 300 by 200 give a 200px square.
        val diameter = min(width, height)

        setMeasuredDimension(diameter, diameter)
    }
}

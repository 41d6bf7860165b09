/*
 * Draws a circular image with a border: a tinted copy of bg_circle is this layout's background,
 * and padding equal to the border size insets a child CircleImageView so the background shows as a
 * ring around it.
 */
package com.renmerel.view.circle

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import com.jaldeza.trueads.R

/**
 * Represents an image view that blends in with [CircleImageView] by
 * adding a border around it.
 *
 */
class BorderedCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var borderColor = Color.GRAY

    private val backgroundDrawable: Drawable
        get() {
            // mutate keeps setColor from tinting other drawables loaded from bg_circle.
            val drawable = context.getDrawable(R.drawable.bg_circle)!!.mutate()

            with(drawable as GradientDrawable) {
                val colorValue = borderColor
                setColor(colorValue)
            }

            return drawable
        }

    private val circleImageView: CircleImageView
        get() {
            val circleImageView = CircleImageView(context)
            circleImageView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )

            return circleImageView
        }

    init {
        // Clips the child to the background's outline.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderedCircleImageView, 0, 0)
        val defaultBorderSize = 0
        val borderSize = typedArray.getDimensionPixelSize(
            R.styleable.BorderedCircleImageView_bciv_border_size,
            defaultBorderSize
        )

        // Set before the background is built, since its getter reads this color.
        borderColor = typedArray.getColor(R.styleable.BorderedCircleImageView_bciv_border_color, Color.GRAY)
        val src = typedArray.getDrawable(R.styleable.BorderedCircleImageView_bciv_src)
        typedArray.recycle()

        background = backgroundDrawable
        // Insets the MATCH_PARENT child: a 100px view with a 4px border gets a 92px child.
        setPadding(borderSize, borderSize, borderSize, borderSize)

        // Each read of the property builds a new view, so one instance is kept for the image and
        // for addView.
        val circleImageView = circleImageView
        src?.let { circleImageView.setImageDrawable(it) }

        addView(circleImageView)
    }
}

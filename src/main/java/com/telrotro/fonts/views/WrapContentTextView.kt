/*
 * Text view that first measures normally, then narrows its width to the longest laid-out line plus
 * compound padding and measures again with that exact width. This removes the spare space that
 * wrapped lines leave.
 */
package com.telrotro.fonts.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

class WrapContentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If there is no layout yet, the first measurement stands.
        val layout = layout ?: return

        val maxWidth = (0..<layout.lineCount)
            .maxOfOrNull { i -> layout.getLineWidth(i) } ?: 0f

        val width = ceil(maxWidth).toInt() + compoundPaddingLeft + compoundPaddingRight
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            heightMeasureSpec
        )
    }
}

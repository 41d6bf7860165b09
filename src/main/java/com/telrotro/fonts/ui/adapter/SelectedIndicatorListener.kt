/*
 * Runs on each animation frame and reads the animator's Float value. It crossfades two view pairs
 * and moves two container widths in opposite directions between the adapter's normal and selected
 * sizes. The views sit in Ref holders, and any holder that is null is skipped.
 */
package com.telrotro.fonts.ui.adapter

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class SelectedIndicatorListener(
    val normalView: Ref.ObjectRef<View?>,
    val selectedView: Ref.ObjectRef<View?>,
    val selectedMarker: Ref.ObjectRef<View?>,
    val normalMarker: Ref.ObjectRef<View?>,
    val adapter: IndicatorAdapter,
    val normalContainer: Ref.ObjectRef<FrameLayout?>,
    val selectedContainer: Ref.ObjectRef<FrameLayout?>,
    ) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values or this cast throws; the alpha math expects
        // values from 0 to 1.
        val value = animation.animatedValue as Float
        // Fade out the old indicator and fade in the new one as the animation runs
        normalView.element?.alpha = 1f - value
        selectedView.element?.alpha = value
        selectedMarker.element?.alpha = value
        normalMarker.element?.alpha = 1f - value

        // With widths of 6 and 23 px, a value of 0.5 gives 14.5 for both w1 and w2, and both round
        // to 15.
        val w1 = adapter.normalWidth + (adapter.selectedWidth - adapter.normalWidth) * value
        val w2 =
            adapter.normalWidth + (adapter.selectedWidth - adapter.normalWidth) * (1f-value)

        val normalParams = normalContainer.element?.layoutParams
        normalParams?.width = w1.roundToInt()
        normalContainer.element?.requestLayout()
        val selectedParams = selectedContainer.element?.layoutParams
        selectedParams?.width = w2.roundToInt()
        selectedContainer.element?.requestLayout()

    }
}

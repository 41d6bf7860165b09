/*
 * Snaps the four indicator views to their end state when an animation ends: the normal pair fully
 * hidden and the selected pair fully shown, which matches value 1 in SelectedIndicatorListener.
 * Refs that hold null are skipped, and start, cancel and repeat change nothing.
 */
package com.telrotro.fonts.ui.adapter

import android.animation.Animator
import android.view.View
import kotlin.jvm.internal.Ref

class IndicatorAnimatorEndListener(
    val normalView: Ref.ObjectRef<View?>,
    val selectedView: Ref.ObjectRef<View?>,
    val selectedMarker: Ref.ObjectRef<View?>,
    val normalMarker: Ref.ObjectRef<View?>

) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        normalView.element?.alpha = 0f
        selectedView.element?.alpha = 1f
        selectedMarker.element?.alpha = 1f
        normalMarker.element?.alpha = 0f
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

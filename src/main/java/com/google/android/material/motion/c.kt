/*
 * Routes one animator's per-frame updates to one of several targets, chosen by an integer tag, so
 * a single listener class can serve many animations. The constructor pairs a target object with
 * its tag. On each frame, onAnimationUpdate casts the target to the type that tag expects and
 * hands it, with the animator, to a helper. The last case instead sets a curve's progress
 * directly.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.progressindicator.DeterminateDrawable
import com.belmevan.custombottomnavigation.BezierView
import com.belmevan.custombottomnavigation.SSCustomBottomNavigation

/**
 * The tag must match the runtime type of c; a mismatch throws ClassCastException on the first
 * frame, not at construction.
 */
class c(
    @JvmField val c: Any,
    @JvmField val b_3: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Tags 0 to 6 each pick a fixed helper; any other value, including negatives, falls to the
        // bottom-navigation case.
        when (b_3) {
            0 -> {
                // ClippableRoundedCornerLayout
                MaterialMainContainerBackHelper.b(c as ClippableRoundedCornerLayout, animation)
            }
            1 -> {
                // DrawerLayout
                DrawerLayoutUtils.a(c as DrawerLayout, animation)
            }
            2 -> {
                // DeterminateDrawable
                DeterminateDrawable.b(c as DeterminateDrawable, animation)
            }
            3 -> {
                // GradientDrawable
                com.mbridge.msdk.config.component.animation.b.b(c as GradientDrawable, animation)
            }
            4 -> {
                // TextView
                com.mbridge.msdk.config.component.animation.b.e(c as TextView, animation)
            }
            5 -> {
                // ImageView
                com.mbridge.msdk.config.component.animation.b.d(c as ImageView, animation)
            }
            6 -> {
                // View
                com.mbridge.msdk.config.component.animation.b.c(animation, c as View)
            }
            else -> {
                // SSCustomBottomNavigation
                val navigation = c as SSCustomBottomNavigation
                val animatedFraction = animation.animatedFraction
                val view: BezierView = navigation.bezierView
                // Doubles the fraction, so a fraction from 0 to 1 drives progress from 0 to 2; at
                // a fraction of 0.25 progress is 0.5.
                view.progress = animatedFraction * 2.0f
            }
        }
    }
}

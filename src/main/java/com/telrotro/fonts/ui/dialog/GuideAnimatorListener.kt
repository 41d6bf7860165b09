/*
 * Animator listener that, once the guide animation ends or is cancelled, hides the Lottie view and
 * detaches every listener on it, itself included; start and repeat are ignored.
 */
package com.telrotro.fonts.ui.dialog

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class GuideAnimatorListener(private val animationView: LottieAnimationView) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        animationView.visibility = View.GONE
        animationView.removeAllAnimatorListeners()
    }

    override fun onAnimationCancel(animation: Animator) {
        animationView.visibility = View.GONE
        animationView.removeAllAnimatorListeners()
    }

    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * Watches the banner's host view and logs attach and detach. On detach it releases the model only
 * when the view is an AdsFrameLayout with autoReleaseOnDetachView set.
 */
package com.jaldeza.trueads.admob.banner

import android.view.View
import com.google.android.ads.nativetemplates.AdsFrameLayout
import timber.log.Timber

class BannerViewAttachListener(private val model: BannerAdAdmobModel): View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        Timber.d("onViewAttachedToWindow frameLayoutBanner tag ${v.tag} ${v.hashCode()} ")
    }

    override fun onViewDetachedFromWindow(v: View) {

		// Any other view type never triggers a release.
		val releaseOnDetach = if (v is AdsFrameLayout) {
			v.autoReleaseOnDetachView
		} else {
			false
		}

		if (releaseOnDetach) {
			model.release()
		}

        Timber.d("onViewDetachedFromWindow frameLayoutBanner tag ${v.tag} ${v.hashCode()} releaseViewWhenDetach $releaseOnDetach")
    }
}

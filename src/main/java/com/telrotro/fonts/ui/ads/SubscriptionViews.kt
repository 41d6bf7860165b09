package com.telrotro.fonts.ui.ads

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telrotro.fonts.R

/**
 * Holds the subscription screen's views, each found under rootView by id. A lookup runs on first
 * access, not at construction, so rootView must already contain that child by the time a property
 * is first read.
 */
class SubscriptionViews(val rootView: View) {
    /**
     * Each lazy keeps its first result, so later reads return the same view even if rootView's
     * children are replaced.
     */
    val benefitsView: ConstraintLayout by lazy { rootView.findViewById<ConstraintLayout>(R.id.benefitsView) }
    val monthlyPriceView: View by lazy { rootView.findViewById<View>(R.id.monthlyPriceView) }
    val weeklyPriceView: View by lazy { rootView.findViewById<View>(R.id.weeklyPriceView) }
    val yearlyPriceView: View by lazy { rootView.findViewById<View>(R.id.yearlyPriceView) }
    val lifetimeView: View   by lazy { rootView.findViewById<View>(R.id.lifetimeView) }
    val restoreView: View    by lazy { rootView.findViewById<View>(R.id.restoreView) }
    val closeView: View      by lazy { rootView.findViewById<View>(R.id.closeView) }
    val continueView: View   by lazy { rootView.findViewById<View>(R.id.continueView) }
    val termsView: View      by lazy { rootView.findViewById<View>(R.id.termsView) }
    val privacyView: View    by lazy { rootView.findViewById<View>(R.id.privacyView) }
    val footerView: View     by lazy { rootView.findViewById<View>(R.id.footerView) }
    val contentView: View    by lazy { rootView.findViewById<View>(R.id.contentView) }
    val actionView: View     by lazy { rootView.findViewById<View>(R.id.actionView) }
    val bannerView: View     by lazy { rootView.findViewById<View>(R.id.bannerView) }
    val iconView: View       by lazy { rootView.findViewById<View>(R.id.iconView) }
    val headerView: View     by lazy { rootView.findViewById<View>(R.id.headerView) }
    val badgeView: View      by lazy { rootView.findViewById<View>(R.id.badgeView) }
    /**
     * titleView, priceView and periodView are read as TextView, so the views with these ids must
     * be TextViews or reading them fails with a cast error.
     */
    val titleView: TextView  by lazy { rootView.findViewById<TextView>(R.id.titleView) }
    val subtitleView: View   by lazy { rootView.findViewById<View>(R.id.subtitleView) }
    val progressView: View   by lazy { rootView.findViewById<View>(R.id.progressView) }
    val discountView: View   by lazy { rootView.findViewById<View>(R.id.discountView) }
    val priceView: TextView  by lazy { rootView.findViewById<TextView>(R.id.priceView) }
    val periodView: TextView by lazy { rootView.findViewById<TextView>(R.id.periodView) }
}

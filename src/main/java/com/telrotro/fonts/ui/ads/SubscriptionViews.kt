/*
 * Holds lazily resolved references to the subscription screen's child views, all found from one
 * root view. Each property hands SubscriptionViewFinder a fixed integer code and casts whatever
 * its invoke returns to the expected view type. The lookup runs on first access and the result is
 * cached for the life of this object. Because of this, a layout that lacks a view or uses a
 * different view type fails only when that property is first read, not at construction.
 */
package com.telrotro.fonts.ui.ads

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telrotro.fonts.R

/**
 * rootView is the only input, and it is exposed as a plain Java field, so Java callers read it
 * without a getter.
 */
class SubscriptionViews(@JvmField val rootView: View) {
    /**
     * The codes do not follow property order: for example, 0 yields benefitsView, 2 yields
     * monthlyPriceView and 12 yields weeklyPriceView. Every property uses a distinct code.
     */
    val benefitsView: ConstraintLayout by lazy { SubscriptionViewFinder(this, 0).invoke() as ConstraintLayout }
    val monthlyPriceView: View by lazy { SubscriptionViewFinder(this, 2).invoke() as View }
    val weeklyPriceView: View by lazy { SubscriptionViewFinder(this, 12).invoke() as View }
    val yearlyPriceView: View by lazy { SubscriptionViewFinder(this, 9).invoke() as View }
    val lifetimeView: TextView by lazy { SubscriptionViewFinder(this, 8).invoke() as TextView }
    val restoreView: View    by lazy { SubscriptionViewFinder(this, 10).invoke() as View }
    val closeView: View      by lazy { SubscriptionViewFinder(this, 7).invoke() as View }
    val continueView: View   by lazy { SubscriptionViewFinder(this, 20).invoke() as View }
    val termsView: View      by lazy { SubscriptionViewFinder(this, 21).invoke() as View }
    val privacyView: View    by lazy { SubscriptionViewFinder(this, 22).invoke() as View }
    val footerView: View     by lazy { SubscriptionViewFinder(this, 16).invoke() as View }
    val contentView: View    by lazy { SubscriptionViewFinder(this, 11).invoke() as View }
    val actionView: View     by lazy { SubscriptionViewFinder(this, 15).invoke() as View }
    val bannerView: View     by lazy { SubscriptionViewFinder(this, 19).invoke() as View }
    val iconView: View       by lazy { SubscriptionViewFinder(this, 17).invoke() as View }
    val headerView: View     by lazy { SubscriptionViewFinder(this, 18).invoke() as View }
    val badgeView: View      by lazy { SubscriptionViewFinder(this, 14).invoke() as View }
    val titleView: TextView  by lazy { SubscriptionViewFinder(this, 3).invoke() as TextView }
    val subtitleView: View   by lazy { SubscriptionViewFinder(this, 1).invoke() as View }
    val progressView: View   by lazy { SubscriptionViewFinder(this, 6).invoke() as View }
    val discountView: View   by lazy { SubscriptionViewFinder(this, 13).invoke() as View }
    val priceView: TextView  by lazy { SubscriptionViewFinder(this, 4).invoke() as TextView }
    val periodView: TextView by lazy { SubscriptionViewFinder(this, 5).invoke() as TextView }
}

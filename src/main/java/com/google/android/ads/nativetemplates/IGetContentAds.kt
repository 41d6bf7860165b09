package com.google.android.ads.nativetemplates

import android.view.View

/** The views of a native ad template, looked up for the network that shows it. */
interface IGetContentAds {
    fun getTvHeadline(network: String? = null): View?
    fun getTvBody(network: String? = null): View?
    fun getTvAds(network: String? = null): View?
    fun getBtCallToAction(network: String? = null): View?
    fun getIconView(network: String? = null): View?
    fun getOptionView(network: String? = null): View?
    fun getAdvertiser(network: String? = null): View?
}

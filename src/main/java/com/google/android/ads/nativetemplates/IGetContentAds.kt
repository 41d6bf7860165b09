package com.google.android.ads.nativetemplates

import android.view.View

/** The views of a native ad template, looked up for the network that shows it. */
interface IGetContentAds {
    fun getTvHeadline(network: String?): View?
    fun getTvBody(network: String?): View?
    fun getTvAds(network: String?): View?
    fun getBtCallToAction(network: String?): View?
    fun getIconView(network: String?): View?
    fun getOptionView(network: String?): View?
    fun getAdvertiser(network: String?): View?
}

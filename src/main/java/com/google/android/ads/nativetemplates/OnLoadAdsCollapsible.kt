/*
 * Single callback that receives the TemplateViewMultiAds that onLoadAds concerns.
 */
package com.google.android.ads.nativetemplates

interface OnLoadAdsCollapsible {
    fun onLoadAds(templateViewMultiAds: TemplateViewMultiAds)
}

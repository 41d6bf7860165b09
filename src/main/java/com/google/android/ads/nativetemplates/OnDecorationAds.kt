/*
 * Single callback that receives an optional ads type string, null by default.
 */
package com.google.android.ads.nativetemplates

interface OnDecorationAds {
    fun onDecoration(typeAds: String? = null)
}

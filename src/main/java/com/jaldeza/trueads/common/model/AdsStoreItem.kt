/*
 * Holds one loaded native ad from either MAX or AdMob, plus its load time and used flag.
 */
package com.jaldeza.trueads.common.model

import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.nativead.NativeAd

data class AdsStoreItem(
    var idsLoaded: String? = "",
    var timeLoad: Long = 0L,
    var isUsed: Boolean = false,
    var nativeMax: MaxAd? = null,
    var nativeAdmob: NativeAd? = null,
)

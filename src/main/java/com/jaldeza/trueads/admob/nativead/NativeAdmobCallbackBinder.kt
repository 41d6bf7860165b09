/*
 * One listener class serves several unrelated callback interfaces. It holds four untyped values
 * and casts them on each call to the types that callback needs. Only onInflateFinished works with
 * this package's types: it stores the inflated view in a shared Ref holder and binds the ad to the
 * container. The other overrides pass the four values and the callback arguments on to static
 * functions. Casts are unchecked until a call is made, so an instance only works for the callback
 * its values match.
 */
package com.jaldeza.trueads.admob.nativead

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.jaldeza.trueads.R
import com.jaldeza.trueads.common.model.AdsStoreItem
import com.applovin.impl.d
import com.applovin.impl.l2
import com.applovin.impl.m0
import com.applovin.impl.n
import com.applovin.impl.o_2
import com.applovin.impl.sdk.e
import com.applovin.impl.sdk.l
import com.applovin.impl.t2
import com.applovin.impl.u
import com.applovin.impl.u2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.spannable.ImageSpan
import com.yandex.div.core.view2.spannable.SpannedTextBuilder

import kotlin.jvm.internal.Ref

class NativeAdmobCallbackBinder(val container: Any?, val viewHolder: Any?, val model: Any? ,val item: Any?) : AsyncLayoutInflater.OnInflateFinishedListener , d.b , u2.a_2 , UserMessagingPlatform.OnConsentFormLoadSuccessListener , com.applovin.impl.sdk.d.c , ImageSpan.OnAccessibilityClickAction {

    /**
     * Each non-null value must have the target type, or the cast throws ClassCastException. Null
     * values pass through.
     */
    override fun a(activity: Activity) {
        com.applovin.impl.l.b(container as t2?,viewHolder as n? ,model as o_2? ,item as l?,activity as MaxDebuggerAdUnitDetailActivity)
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        com.applovin.impl.privacy.cmp.a_2.e(container as com.applovin.impl.privacy.cmp.a_2? ,viewHolder as com.applovin.impl.privacy.cmp.a_2.a_3? ,model as FormError? ,item as m0? ,form)
    }

    override fun onInflateFinished(view: View, resId: Int, parent: ViewGroup?) {
        // Non-null casts mean a null container or holder throws here.
        val adContainer = container as NativeAdmobContainer
        val holder = viewHolder as Ref.ObjectRef<Any?>
        val adModel = model as NativeAdmobModel?
        val item = item as AdsStoreItem?
        if (adContainer.released) return
        val admobView = view as NativeAdView
        // The holder is set even when the model is null and no binding follows.
        holder.element = admobView
        if (adModel != null) {
            // isMediaView is only ever set to true here, never cleared. NativeAdLoadListener uses
            // it to rank candidates.
            if (admobView.findViewById<View>(R.id.ad_media) != null) {
                adContainer.isMediaView = true
            }
            adContainer.bindAd(admobView, adModel, item, false)
        }
    }

    override fun perform() {
        // The cast to List<Nothing>? is not checked against the element type.
        SpannedTextBuilder.a(container as Div2View?, viewHolder as BindingContext?, model as TextView?, item as List<Nothing>?)
    }

    override fun a(entry: l2, details: t2) {
        com.applovin.impl.l.a(container as com.applovin.impl.l?,viewHolder as l?, model as n?, item as o_2?, entry, details)
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b, message: String) {
        e.a( container as e? ,viewHolder as e.a_2?,model as com.applovin.impl.sdk.d.a_2? ,item as u?, ad ,message)
    }
}

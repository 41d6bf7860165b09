/*
 * Runs one deferred action chosen by an integer code. Each call to run() casts the stored target
 * to the type that code expects, then calls one method on it or passes it to a static helper. The
 * target and the code are fixed at construction, so an instance repeats the same action every time
 * it runs. A target whose type does not match its code fails with ClassCastException only when
 * run() executes, not when the object is built.
 */
package app.ads

import com.jaldeza.trueads.admob.open.AppOpenAdAdmob
import com.jaldeza.trueads.applovin.open.AppOpenApplovin

import io.appmetrica.analytics.impl.e
import io.appmetrica.analytics.impl.y0
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred

import yads.ad2
import yads.dd0
import yads.dq1
import yads.ek0
import yads.eq1
import yads.f53
import yads.fd0
import yads.g53
import yads.if_
import yads.kb0
import yads.l00
import yads.m33
import yads.nf0
import yads.oh0
import yads.pi3
import yads.rq2
import yads.s72
import yads.sc3
import yads.u72
import yads.uj
import yads.v61
import yads.vg
import yads.vu1
import yads.wg
import yads.xd2
import yads.ya2
import yads.zc0

/**
 * Runs one of several actions on [target]; [kind] selects which.
 */
public class ActionRunnable : Runnable {
    /**
     * Receiver or argument of the selected action; its runtime type must match the cast in the
     * branch that kind selects.
     */
    @JvmField
    val target: Any
    /**
     * Branch selector: 0–28 pick their own branches, and every other value, negatives included,
     * falls through to the AppLovin app-open branch.
     */
    @JvmField
    val kind: Int

    public constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun run() {
        when (this.kind) {
            0 -> ad2.a(this.target as ad2)
            1 -> (this.target as dd0).a()
            2 -> dq1.a(this.target as eq1)
            3 -> ek0.a(this.target as ek0)
            4 -> f53.a(this.target as g53)
            5 -> fd0.a(this.target as zc0)
            6 -> `if_`.a(this.target as CompletableDeferred<String>)
            7 -> (this.target as kb0).d()
            8 -> (this.target as m33).a()
            9 -> nf0.a(this.target as nf0)
            10 -> oh0.b(this.target as Ref.ObjectRef<*>)
            11 -> pi3.a(this.target as pi3)
            12 -> (this.target as rq2).b()
            13 -> s72.a(this.target as u72)
            14 -> sc3.a(this.target as sc3)
            15 -> (this.target as uj).b()
            16 -> v61.a(this.target as v61)
            17 -> vu1.a(this.target as vu1)
            18 -> vu1.a(this.target as l00)
            19 -> wg.a(this.target as vg)
            20 -> xd2.a(this.target as xd2)
            21 -> ya2.a(this.target as ya2)
            // A typeShowAds of 3 is reset to 0 before the listener is told the ad was shown. The
            // listener is then cleared, so running this instance again reports nothing further.
            22 -> {
                val ads = this.target as AppOpenAdAdmob
                if (ads.typeShowAds == 3) {
                    ads.typeShowAds = 0
                }
                // A null listener only skips the notification; the field is still set to null
                // afterwards.
                ads.listener?.onAdShown()
                ads.listener = null
            }
            23 -> (this.target as e).a()
            24 -> io.appmetrica.analytics.impl.e2.a(this.target as io.appmetrica.analytics.impl.e2)
            25 -> (this.target as io.appmetrica.analytics.impl.u1).e()
            26 -> io.appmetrica.analytics.impl.u1.a(this.target as Array<Any?>)
            27 -> (this.target as y0).o()
            28 -> (this.target as Disposable).dispose()
            else -> {
                val ads = this.target as AppOpenApplovin
                if (ads.typeShowAds == 3) {
                    ads.typeShowAds = 0
                }
                ads.showAdsListener?.onAdShown()
                ads.showAdsListener = null
            }
        }
    }
}

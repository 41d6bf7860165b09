/*
 * Adapts one stored target object to twenty callback interfaces, so the same object can be handed
 * to code that expects any of them. Each override casts target to the type its interface needs and
 * forwards the call's arguments, often to a static helper that takes target as its first
 * parameter. Only apply and invoke read kind to choose among target types; every other method
 * ignores it. The caller must therefore pair kind and target consistently, because a mismatch
 * shows up as ClassCastException only when the callback fires.
 */
package app.ads

import android.app.usage.UsageStatsManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.view.Display

import com.jaldeza.trueads.applovin.open.AppOpenApplovin
import com.jaldeza.trueads.common.Common
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J5
import io.appmetrica.analytics.impl.v2

import yads.bd2
import yads.bm3
import yads.cq2
import yads.cw0
import yads.hs0
import yads.i83
import yads.ig0
import yads.iz
import yads.jl1
import yads.km
import yads.kz
import yads.m70
import yads.nc1
import yads.nf2
import yads.ng1
import yads.nj0
import yads.nx0
import yads.ot
import yads.pk0
import yads.pq2
import yads.pt
import yads.q20
import yads.q91
import yads.qp
import yads.qp2
import yads.rq2
import yads.sk3
import yads.ta0
import yads.ti3
import yads.tx0
import yads.ua0
import yads.ut1
import yads.uu0
import yads.uw2
import yads.v31
import yads.wl1
import yads.wr0
import yads.wt2
import yads.xl1
import yads.xn0
import yads.xw1
import yads.xy0
import yads.yi3
import yads.yk2
import yads.yp2
import yads.zc0
import yads.`as`

/**
 * Implements many small callback interfaces by delegating to [target];
 * [kind] selects the behaviour where one interface method serves several uses.
 */
public class DelegatingCallbacks : wr0, bm3, pq2, ta0, bd2, qp, xy0, v31, kz, wl1, ng1, wt2, ti3, `as`, cq2, iz, ActivationBarrierCallback, FunctionWithThrowable, MaxAdRevenueListener, EventListener.Factory {
    /**
     * Object every callback forwards to; its required type depends on which method is called and,
     * for apply and invoke, on kind.
     */
    @JvmField
    val target: Any
    /**
     * Read only by apply and invoke.
     */
    @JvmField
    val kind: Int

    public constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun a(o: Any?): Int {
        return xl1.a(this.target as nx0, o as jl1)
    }

    /**
     * Here the target must be an Exception; it is passed together with the pk0 argument to zc0.a.
     */
    override fun accept(o: Any?) {
        zc0.a(this.target as Exception, o as pk0)
    }

    /**
     * Kind 6 calls a method on the tx0 target itself, and kind 21 hands the target to v2.c. Any
     * other kind takes the location branch.
     */
    override fun apply(o: Any?): Any? {
        return when (this.kind) {
            6 -> (this.target as tx0).a(o as i83)
            21 -> v2.c(this.target as io.appmetrica.analytics.impl.d2, o as UsageStatsManager)
            else -> io.appmetrica.analytics.location.impl.u.a(this.target as io.appmetrica.analytics.location.impl.u, o as LocationManager)
        }
    }

    /**
     * Every Call gets whatever Util.a builds from the stored EventListener, so target must be an
     * EventListener.
     */
    override fun create(call: Call?): EventListener? = Util.a(this.target as EventListener, call)

    override fun e() {
        uw2.a(this.target as km)
    }

    /**
     * Kind 10 calls a method on the xn0 target. Kinds 11–13 and all others pass the target to a
     * static xn0.a overload, and the cast picks which overload is called.
     */
    override fun invoke(o: Any?) {
        when (this.kind) {
            10 -> (this.target as xn0).a(o as nf2)
            11 -> xn0.a(this.target as ut1, o as nf2)
            12 -> xn0.a(this.target as q20, o as nf2)
            13 -> xn0.a(this.target as ig0, o as nf2)
            else -> xn0.a(this.target as sk3, o as nf2)
        }
    }

    /**
     * Revenue is reported only when the AppLovin app-open target has a non-null application;
     * otherwise nothing is sent. Events go out in this order: revenue, impression, then an
     * AdImpression event tagged applovin.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val context = (this.target as AppOpenApplovin).application
        if (context != null) {
            val common = Common.instance
            common.sendApplovinRevenueAnalytics(context, ad)
            common.sendApplovinImpressionAnalytics(ad)
            ad.networkName
            ad.format.label
            ad.adUnitId
            ad.revenue
            common.sendMultiAdsAnalytics(context, "AdImpression", "applovin")
        }
    }

    override fun onWaitFinished() {
        J5.a(this.target as J5)
    }

    /**
     * Returns the cw0 target's result for value unchanged.
     */
    override fun a(value: Long): Long {
        return (this.target as cw0).a(value)
    }

    override fun a(): String? = xw1.a(this.target as xw1)

    override fun a(): nc1? = m70.a(this.target as m70)

    override fun a() {
        q91.a(this.target as q91)
    }

    override fun a(value: Int) {
        hs0.b(this.target as hs0, value)
    }

    override fun a(first: Long, second: Long, third: Long) {
        (this.target as yk2).a(first, second, third)
    }

    override fun a(drawable: Drawable?) {
        uu0.a(this.target as uu0, drawable)
    }

    override fun a(display: Display?) {
        (this.target as yi3).a(display)
    }

    override fun a(rq: rq2?, index: Int) {
        (this.target as nj0).a(rq, index)
    }

    /**
     * The ua0 argument is narrowed to ot before delegating, so any other ua0 implementation throws
     * ClassCastException.
     */
    override fun a(ua: ua0?) {
        (this.target as pt).a(ua as ot)
    }

    /**
     * Unlike every other method here, target is passed without a cast.
     */
    override fun a(qp: qp2?): Boolean = yp2.a(this.target, qp)
}

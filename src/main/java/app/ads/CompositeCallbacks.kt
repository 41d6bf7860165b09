package app.ads

import android.app.Activity
import android.app.ActivityManager
import android.app.UiModeManager
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.drm.DrmManagerClient
import android.graphics.BlendMode
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.telephony.SubscriptionManager

import com.jaldeza.trueads.admob.open.AppOpenAdAdmob
import com.jaldeza.trueads.applovin.interstitial.InterstitialAdApplovin
import com.jaldeza.trueads.common.Common
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.G0
import io.appmetrica.analytics.impl.Id
import io.appmetrica.analytics.impl.O7
import io.appmetrica.analytics.impl.Rd
import io.appmetrica.analytics.impl.Zk
import io.appmetrica.analytics.impl.fn
import io.appmetrica.analytics.impl.`in`
import io.appmetrica.analytics.impl.j6
import io.appmetrica.analytics.impl.nl
import io.appmetrica.analytics.impl.rk
import io.appmetrica.analytics.impl.v2
import io.appmetrica.analytics.impl.vo
import io.appmetrica.analytics.impl.wo
import io.appmetrica.analytics.impl.yo
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.internal.ObjectServerFacade
import io.realm.internal.OsSharedRealm

import `j$`.util.stream.Stream

import java.util.concurrent.CompletionStage
import java.util.concurrent.ExecutorService

import javax.net.ssl.X509ExtendedTrustManager

import kotlin.Pair

import org.json.JSONObject

import yads.iz
import yads.pk0
import yads.u30
import yads.wq
import yads.xq
import yads.yr
import yads.zc0
import yads.zm1

/**
 * Implements many small callback interfaces at once; [kind] selects the behaviour
 * where one interface method serves several uses.
 */
public class CompositeCallbacks : yr, iz, wq, OnPaidEventListener, Rd, FunctionWithThrowable, j6, `in`, yo, ObjectServerFacade.RealmCacheAccessor, ObjectServerFacade.RealmInstanceFactory, MaxAdRevenueListener {
    @JvmField
    val kind: Int

    public constructor(kind: Int) {
        this.kind = kind
    }

    override fun a(g: G0?): Zk? = when (this.kind) {
        9 -> Id.b(g)
        else -> Id.a(g)
    }

    override fun accept(o: Any?) {
        when (this.kind) {
            2 -> zc0.a(3, o as pk0)
            3 -> (o as pk0).b()
            4 -> (o as pk0).a()
            else -> (o as pk0).c()
        }
    }

    override fun apply(o: Any?): Any? = when (this.kind) {
        11 -> O7.a(o as UiModeManager)
        13 -> fn.b(o as Activity)
        15 -> nl.b(o as SubscriptionManager)
        else -> v2.b(o as ActivityManager)
    }

    override fun createInstance(realm: OsSharedRealm?): Realm = Realm.createInstance(realm)

    override fun createRealmOrGetFromCache(configuration: RealmConfiguration?, id: OsSharedRealm.VersionID?): Realm = Realm.a(configuration, id)

    override fun fromBundle(bundle: Bundle?): xq? = zm1.a(bundle)

    override fun onAdRevenuePaid(ad: MaxAd) {
        var context: Context? = null
        val weakReference = InterstitialAdApplovin.appContextRef
        if (weakReference != null) {
            context = weakReference.get()
        }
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

    override fun onPaidEvent(value: AdValue) {
        AppOpenAdAdmob.Companion
    }

    override fun a(u: u30?): String? = TextMapper.map(u)

    override fun a(first: JSONObject?, second: JSONObject?): JSONObject? = when (this.kind) {
        18 -> vo.a(first, second)
        else -> wo.a(first, second)
    }

    override fun a(database: SQLiteDatabase?): Boolean = rk.a(database)

    override fun a(e: Throwable?): Boolean = io.appmetrica.analytics.impl.g2.a(e)

    public companion object {
        @JvmStatic
        public fun srcAtopBlendMode(): BlendMode {
            return BlendMode.SRC_ATOP
        }

        @JvmStatic
        public fun singletonMap(key: String?, value: String?): Map<String?, String?> {
            return mapOf(Pair(key, value))
        }

        @JvmStatic
        public fun asCompletionStage(o: Any?): CompletionStage<*>? {
            return o as CompletionStage<*>?
        }

        @JvmStatic
        public fun asTrustManager(o: Any?): X509ExtendedTrustManager? {
            return o as X509ExtendedTrustManager?
        }

        @JvmStatic
        public fun appendFormatted(number: Long, prefix: String, suffix: String, builder: StringBuilder) {
            builder.append(StringBuilder(prefix).append(number).append(suffix).toString())
        }

        /** Closes or releases the given resource by its type; unknown types are rejected. */
        @JvmStatic
        public fun closeQuietly(stream: Stream<*>?) {
            when (val resource: Any? = stream) {
                is AutoCloseable -> resource.close()
                is ExecutorService -> androidx.core.provider.c.a(resource)
                is TypedArray -> resource.recycle()
                is MediaMetadataRetriever -> resource.release()
                is MediaDrm -> resource.release()
                is DrmManagerClient -> resource.release()
                is ContentProviderClient -> resource.release()
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }

        @JvmStatic
        public fun isNotNull(o: Any?): Boolean {
            return o != null
        }
    }
}

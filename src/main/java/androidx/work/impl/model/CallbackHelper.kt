/*
 * Bundles one callback class with a set of static string, bundle and cleanup helpers. A
 * CallbackHelper instance can act as a theme-load listener, a MaxAd revenue listener, a Task
 * completion listener and a Function at once. Only the Function path reads selector, which picks
 * the static call that receives the j5 argument. The companion helpers keep no state of their own;
 * they only change the StringBuilder, list or target objects that callers pass in and still own.
 */
package androidx.work.impl.model

import android.app.ApplicationExitInfo
import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log

import androidx.arch.core.util.Function
import androidx.sqlite.SQLiteStatement

import com.android.billingclient.api.BillingResult
import com.android.inputmethod.keyboard.KeyboardSwitcher
import com.jaldeza.trueads.applovin.rewarded.RewardAdApplovin
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.RemoteConfigControl
import com.applovin.impl.a3
import com.applovin.impl.j5
import com.applovin.impl.m3
import com.applovin.impl.sdk.p_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.telrotro.fonts.data.repository.ResourceRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.util.concurrent.ExecutorService

import org.json.JSONArray
import org.json.JSONObject

/**
 * selector is fixed at construction and only changes the result of apply; the other three
 * callbacks behave the same for every instance.
 */
class CallbackHelper(val selector: Int)  : 
    ResourceRepository.ILoadDoneTheme, MaxAdRevenueListener,
    OnCompleteListener<Any>,
    Function<Any?, Any?> {

    companion object {
        @JvmStatic
        fun buildBillingResult(code: Int, message: String): BillingResult = BillingResult.newBuilder().apply { setResponseCode(code); setDebugMessage(message) }.build()
        @JvmStatic
        fun append(value: Long, text: String?, builder: StringBuilder): String = builder.append(text).append(value).toString()
        @JvmStatic
        fun concatWithLong(first: String, second: Long, third: String?): String = StringBuilder(first).apply { append(second) }.append(third).toString()
        @JvmStatic
        fun atomicBolean(builder: StringBuilder, value: Boolean, target: StringBuilder, suffix: String?, next: String): StringBuilder {
            builder.append(value)
            target.append(builder.toString())
            target.append(suffix)
            return StringBuilder(next)
        }
        @JvmStatic
        fun createBundle(key: String?, value: String?): Bundle = Bundle().apply { putString(key, value) }
        @JvmStatic
        fun appendListAndChar(first: StringBuilder, second: List<*>?, third: Char): String = first.append(second).apply { first.append(third) }.toString()
        @JvmStatic
        fun getJSONArray(key: String?, json: JSONObject?): JSONArray = JsonUtils.getJSONArray(json, key, JSONArray())
        @JvmStatic
        fun j5.getJSONObject(key: String?): JSONObject = a(key, JSONObject())

        // Releases the resource with the method its runtime type provides.
        @JvmStatic
        fun SQLiteStatement.closeResource() {
            // AutoCloseable is checked first, so a resource that also matches a later branch is
            // closed with close(); a type matching no branch throws IllegalArgumentException.
            when (val resource: Any = this) {
                is AutoCloseable -> resource.close()
                is ExecutorService -> androidx.core.provider.c.a(resource)
                is TypedArray -> resource.recycle()
                is MediaMetadataRetriever -> resource.release()
                is MediaDrm -> resource.release()
                is DrmManagerClient -> resource.release()
                is ContentProviderClient -> resource.release()
                else -> throw IllegalArgumentException()
            }
        }
        @JvmStatic
        fun MaxAdFormat.appendAdFormatLabel(builder: StringBuilder, adUnitId: String?) { val label = label; builder.append(label).append(adUnitId) }
        @JvmStatic
        fun putConcatenated(prefix: String, suffix: String?, target: p_2, key: String?) { val value = StringBuilder(prefix).append(suffix).toString(); target.a(key, value) }
        @JvmStatic
        fun appendListenerAndPut(builder: StringBuilder, adListener: MaxAdListener?, target: p_2, key: String?) { val value = builder.append(adListener).toString(); target.a(key, value) }
        @JvmStatic
        fun appendAndPut(builder: StringBuilder, text: String?, target: p_2, key: String?) { val value = builder.append(text).toString(); target.a(key, value) }
        @JvmStatic
        fun ArrayList<String>.addAllStrings(first: String, second: String, third: String, fourth: String) { add(first);add(second);add(third);add(fourth) }
        @JvmStatic
        fun toExitInfo(obj: Any?): ApplicationExitInfo? { return obj as ApplicationExitInfo? }
    }

    override fun apply(obj: Any?): Any? {
        // The cast runs before selector is checked, so a non-j5 argument throws for every selector
        // value.
        val presenter = obj as j5?

        return when (selector) {
            13 -> a3.w(presenter)
            14 -> a3.u(presenter)
            15 -> a3.t(presenter)
            16 -> a3.v(presenter)
            17 -> a3.y(presenter)
            26 -> m3.h(presenter)
            else ->
                com.applovin.impl.sdk.ad.b.t(presenter)
        }

    }

    override fun loadDone() {
        KeyboardSwitcher.onThemeLoaded()

    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Nothing is sent when no context is held or it has been cleared; otherwise the three
        // analytics calls run in this order.
        RewardAdApplovin.contextRef?.get()?.let {
            Common.sendApplovinRevenueAnalytics(it, ad)
            Common.sendApplovinImpressionAnalytics(ad)
            ad.networkName
            ad.format.label
            ad.adUnitId
            ad.revenue
            Common.sendMultiAdsAnalytics( it,"AdImpression", "applovin")
        }

    }

    override fun onComplete(task: Task<Any>) {
        if (!task.isSuccessful) {
            androidx.collection.a_2.t("fetchAndActivate failed ", task.exception?.message, "RemoteConfigControl")
        } else {
            Log.e("RemoteConfigControl", "fetchAndActivate Successful ${task.result}")
        }
        // Sits outside the if, so RemoteConfigControl hears the outcome exactly once per
        // completion, whether the fetch failed or succeeded.
        RemoteConfigControl.finishFetch(task.isSuccessful)
    }
}

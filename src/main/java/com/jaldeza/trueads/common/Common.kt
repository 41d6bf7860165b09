/*
 * Resolves per-tag ad settings from Firebase Remote Config JSON, a static config list and the
 * global interstitial and reward settings. It then answers questions such as which network to use,
 * which unit IDs to load and whether a slot is disabled. Remote values go through getRemoteString,
 * getRemoteLong and getRemoteBoolean, which check RemoteConfigControl.valueCache before Firebase.
 * getAdsConfig parses JSON with one shared Gson and memoizes the results in cache. Analytics and
 * consent work is queued on one single-thread executor and shares a lazily created
 * FirebaseAnalytics instance. appVersion should be set before lookups because it is part of the
 * versioned remote keys, and getPrefs lazily opens one SharedPreferences file for stored ad
 * timestamps.
 */
package com.jaldeza.trueads.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.os.bundleOf
import com.jaldeza.trueads.common.model.AdsConfig
import com.jaldeza.trueads.common.model.AdsConfigInterstitial
import com.jaldeza.trueads.common.model.AdsConfigRewarded
import com.applovin.mediation.MaxAd
import com.google.android.ads.nativetemplates.AdsNativeUiConfig
import com.google.android.gms.ads.AdValue
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import timber.log.Timber
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Kotlin object, so every field here is process-wide state shared by all callers and threads.
 */
object Common {

    //====config ads====
    var interstitialConfig : AdsConfigInterstitial? = null
    /**
     * Together with interstitialConfig, a global fallback read by isAdsStateDisabled,
     * getRatioInterleaved, getRuleLoadAds and getAdsNetwork when the request type is "reward" or
     * "interstitial".
     */
    var rewardedConfig : AdsConfigRewarded? = null
    @Volatile
    var prefs: SharedPreferences? = null

    /**
     * Static configs. They are the last resort of getAdsConfig and the only source for
     * isEnabledByTag and hasEligibleAds; later entries win wherever lookups use lastOrNull.
     */
    var configs = ArrayList<AdsConfig>()
    /**
     * Matched by id against a native config's ads_native_ui_config_id in getNativeUiConfig; when
     * ids repeat, the last entry wins.
     */
    var nativeUiConfigs = ArrayList<AdsNativeUiConfig>()
    /**
     * One Gson instance reused for every JSON parse in getAdsConfig.
     */
    val gson = Gson()
    @Volatile
    var firebaseAnalytics : FirebaseAnalytics? = null
    /**
     * Dots become underscores when versioned keys are built, so "1.2.3" gives the suffix
     * "_ver_1_2_3"; if left empty, the suffix is just "_ver_".
     */
    var appVersion : String = ""

    /**
     * Reads the whole asset with one read call sized by available() and decodes it as UTF-8. A
     * null path returns "" without opening assets, and an IOException is printed and also returns
     * "", so callers cannot tell a missing file from an empty one.
     */
    fun readAssetFile(context: Context, filePath: String?): String? {
        return try {
            filePath?.let {
                val inputStream = context.assets.open(it)
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, StandardCharsets.UTF_8)
            } ?: ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Rewrites the name to fit Firebase's event-name rules, then logs it on the analytics
     * executor; nothing is logged when Google Play services are unavailable. Example: " ad-click 2
     * " trims to "ad-click 2" and maps to "ad_click_2"; "123" gets the prefix and becomes "e_123";
     * an empty or all-symbol name becomes "event".
     */
    fun logEvent(context: Context, eventName: String, bundle: Bundle?) {
        // Only the application context is captured by the queued task, so an Activity passed in is
        // not held by the executor.
        val applicationContext = context.applicationContext
        if (!CheckUtility.isGooglePlayAvailable(applicationContext)) return
        // Firebase event names: letters, digits and '_', starting with a letter, at most 40 chars
        var fbName = eventName.trim()
            .map { if (it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' || it == '_') it else '_' }
            .joinToString("")
            .trim('_')
        if (fbName.isEmpty()) fbName = "event"
        if (fbName.first() !in 'A'..'Z' && fbName.first() !in 'a'..'z') fbName = "e_$fbName"
        // An over-long name keeps a prefix plus "_" and the hex of its hashCode, so distinct long
        // names usually stay distinct. A negative hash gives 8 hex digits, a 9-char suffix, so 31
        // chars are kept for exactly 40; a shorter hex keeps more chars and the total is still 40.
        if (fbName.length > 40) {
            val hashSuffix = "_" + Integer.toHexString(fbName.hashCode())
            fbName = fbName.take((40 - hashSuffix.length).coerceAtLeast(1)) + hashSuffix
        }
        // Copied into a val so the queued lambda captures one fixed value rather than the var.
        val firebaseEventName = fbName
        runAnalyticsTask {
            // The elvis operator creates and stores the instance on first use; setConsentGranted
            // uses the same pattern on the same field.
            val analytics = firebaseAnalytics
                ?: FirebaseAnalytics.getInstance(applicationContext).also { firebaseAnalytics = it }
            analytics.logEvent(firebaseEventName, bundle)
        }
    }

    /**
     * The per-tag flag is ANDed with the global switch, where disable_native_inter equal to 0
     * means allowed. Example: global 0 with include_native_inter false gives false; with no tag
     * config, the global switch alone decides. Passing forceRefresh true is what makes
     * getAdsConfig search the remote and static sources.
     */
    fun shouldIncludeNativeInter(tag: String): Boolean {
        val adsConfig = Common.getAdsConfig(tag, "interstitial", null, true)
        val commonConfig = getRemoteLong("disable_native_inter") == 0L
        Timber.d("includeNativeInter tag $tag commonConfig $commonConfig ")
        adsConfig?.let {
            Timber.d("includeNativeInter tag $tag adsConfig ${it.include_native_inter}")
            return it.include_native_inter && commonConfig
        }
        return commonConfig
    }

    /**
     * Same shape as shouldIncludeNativeInter, but the global switch is opt-in:
     * enable_native_reward must be non-zero. An unset or unreadable key reads as 0 and gives false
     * whatever the tag config says.
     */
    fun shouldIncludeNativeReward(tag: String): Boolean {
        val adsConfig = Common.getAdsConfig(tag, "reward", null, true)
        val commonConfig = getRemoteLong("enable_native_reward") != 0L
        adsConfig?.let {
            return it.include_native_rewarded && commonConfig
        }
        return commonConfig
    }

    /**
     * Tries the Play Store app through a market URI, then the web details page, and shows a toast
     * only if neither can be opened; a null context does nothing.
     */
    fun openPlayStore(context: Context?, packageName: String) {
        context?.let {
            try {
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                try {
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(it, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Fixed list of remote key names. Some keys read elsewhere in this object, such as
     * pre_show_button_close_native_full and enable_preload_ads_applovin, are not in it.
     */
    fun getRemoteConfigKeys(): List<String> {
        return listOf(
            "ads_admob_interstitial_show_after_times",
            "ads_iron_interstitial_show_after_times",
            "ads_applovin_interstitial_show_after_times",
            "ads_admob_native_show_after_times",
            "ads_admob_open_show_after_times",
            "ads_admob_open_show_time_out",
            "ads_optimize",
            "ads_admob_interstitial_show_after_actions",
            "ads_iron_interstitial_show_after_actions",
            "ads_applovin_interstitial_show_after_actions",
            "type_check_show_ads_interstitial",
            "disable_show_ads_open_foreground",
            "delay_show_ads_interstitial_first",
            "enable_show_ads_banner_collapsible",
            "hide_ads_native_bellow",
            "reload_collapsible_banner_after_times",
            "type_analytic",
            "disable_adjust",
            "disable_refresh_native_clicked",
            "disable_native_inter",
            "enable_native_reward",
            "number_native_ads_preload",
            "time_refresh_native_visible",
            "number_countdown_native_full",
            "type_show_button_close_native_full",
            "position_button_close_native_full",
            "position_countdown_native_full",
            "type_show_native_inter_reward",
            "margin_top_native_inter_reward",
            "time_delay_preload_next_ads",
            "config_ads_state_all"
        )
    }

    /**
     * Remote keys for the shared JSON blobs. The interstitial and reward entries come in a plain
     * and a version-specific form; for example, appVersion "2.10.1" gives
     * "common_ads_config_reward_ver_2_10_1".
     */
    fun getAdsConfigKeys(): List<String> {
        val versionSuffix = appVersion.replace(".", "_")
        return listOf(
            "common_ads_config",
            "common_ads_native_ui_config",
            "common_ads_config_interstitial",
            "common_ads_config_interstitial_ver_$versionSuffix",
            "common_ads_config_reward",
            "common_ads_config_reward_ver_$versionSuffix"
        )
    }

    /**
     * One worker thread, so analytics tasks run one at a time in submission order, and on the
     * caller's thread only when submission fails.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Returns a fixed list of test IDs plus the MD5 of this device's ANDROID_ID, deduplicated with
     * order kept. If ANDROID_ID cannot be read or is null or empty, only the fixed list is
     * returned.
     */
    fun getTestDeviceIds(context: Context): List<String> {
        val testDeviceIds = mutableListOf<String>()

        testDeviceIds.add("77E6B6C1ED377F628B374E9385059782")
        testDeviceIds.add("7DBF463B2C33D262A85EEBCF0DCE7777")
        testDeviceIds.add("765635365BF64C5C0076B26C855DECEC")
        testDeviceIds.addAll(listOf("43544E1FECB26960386863D3171F252F", "F84F9C955B893A4BF9C825AEC6FC5DBA", "F1451DFF84F8F5A27AF1EEC1EB1F22B8", "A145CC0C28018CA48049773FCA266FB9"))
        testDeviceIds.addAll(listOf("99BC9CAB9EA6DEA1EB089285FDC3FD16", "D9E45BB9826D4BD521532DD78F43D7AD", "AB2E9662C1636FB73158839D4ABA5E79", "E5DBE5B99349F0B78DBBBE8FA42ADEC2"))
        testDeviceIds.addAll(listOf("B5AFFF9AF0EF0A63B6319B9959DB69F6", "AFA128A2266B66C2EB93F2214F81BC13", "11830E2F98E05EEF08AED0D41A60BCFC", "B4BC3D816B55F549E2874CAD53CE9BE0"))
        testDeviceIds.addAll(listOf("173A365B29DBEA3AC3943E9DF09DAAA8", "7C3D4B8319CED6782F6E8DB1048D3444", "F3FB56063FF2457961A0EC22B1BCB5DA", "5632539B98D0508319D2C188B1A48C1C"))
        testDeviceIds.addAll(listOf("A879A19836F2892AC2669231B672F7F5", "90B65BBCA1AB242117C033D7CBB44DA5", "301A9E65546E7F1C89EE9B2AB2FC2BBD", "26987FC52C9844975ADBF27D60AAF268"))
        testDeviceIds.addAll(listOf("8CE3CBC3F17C0AEF769D98018D212227", "D247B3E3F9B4996131FAB94C6591350C", "B4BC3D816B55F549E2874CAD53CE9BE0", "B77460131FDBF97951C3E4DA9D8D1EA7"))
        testDeviceIds.addAll(listOf("4F238F49A6D10141CD8D091DA278B72A", "5632539B98D0508319D2C188B1A48C1C", "8839D6704470227BE5A18F69F81B2375", "81B1EDB0109D4519DADB845D63101278"))
        testDeviceIds.addAll(listOf("A23D4AF8EC9533A237401ECCDDC5E008", "12E1E6481C338C527E3C2C0C78EBBEB8", "F3FB56063FF2457961A0EC22B1BCB5DA", "47D11881AD61614672620AA4A40A9111"))
        testDeviceIds.addAll(listOf("173A365B29DBEA3AC3943E9DF09DAAA8", "BF41B8D4A125FFC0FB8D6D0937890886", "AFC2D9B004BB5E2993587CD17DF7CEAF", "1CD83764B15EB93E1EEFB970CCEFF575"))
        testDeviceIds.addAll(listOf("52AF551F58C409B35D67FA242CCC41A7", "DC3B18D0E2366D3399CD2BC855D86DC2", "BBF87E43AFD05AA0ECE019706FB77121", "3CF43537B521DCF8FBDC949526DBC8C3"))
        testDeviceIds.addAll(listOf("A600866D4BE92337140880D0CA22302A", "8617A2C52149DA7C2F4DA37E1E054F94", "6D01C4E3651BF5BF3039CAEFE79FA881", "12463CB7E910371CB0021F3B91577BD6"))
        testDeviceIds.add("D739C08EAE75FEA27E564126309C0809")
        testDeviceIds.add("52FB53904A26FA41357C5E8B3333111D")

        // Any exception from the settings provider is treated as no ID.
        val android_Id = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            ""
        }

        if (!android_Id.isNullOrEmpty()) {
            val hashedId = if (!TextUtils.isEmpty(android_Id)) {
                try {
                    val md5 = MessageDigest.getInstance("MD5")
                    val digest = md5.digest(android_Id.toByteArray(charset("UTF-8")))
                    val sb = StringBuilder()
                    for (i in digest) {
                        // Formats each byte as two lowercase hex digits. "and 255" makes the byte
                        // unsigned, "or 256" forces a three-digit value, and substring drops the
                        // leading 1. Example: byte 0x0A becomes 0x10A, then "10a", then "0a"; the
                        // full digest gives 32 characters.
                        sb.append(Integer.toHexString(i.toInt() and 255 or 256).substring(1, 3))
                    }
                    sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    null
                } catch (e: UnsupportedEncodingException) {
                    null
                }
            } else null

            hashedId?.let { testDeviceIds.add(it) }
        }

        // distinct keeps the first occurrence, so entries repeated in the list above appear once.
        return testDeviceIds.distinct()
    }

    /**
     * Parsed configs keyed by class name, remote key, JSON hashCode and JSON length. A changed
     * remote value produces a new key, so an outdated parse is not returned for the new value,
     * though the old entry stays in the map.
     */
    val cache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * True when time plus 7,200,000 ms is strictly before now. Example: a time three hours ago
     * gives true; a time exactly two hours ago gives false.
     */
    fun isOlderThanTwoHours(time: Long): Boolean {
        val twoHoursInMillis: Long = 2 * 60 * 60 * 1000 // 2 giờ tính bằng milliseconds
        val currentTime = System.currentTimeMillis() // Thời gian hiện tại
        return time + twoHoursInMillis < currentTime
    }

    /**
     * If the executor rejects the task, for example after shutdown, the error is logged and the
     * task runs on the calling thread, so the work still happens.
     */
    fun runAnalyticsTask(function: () -> Unit) {
        val task = Runnable { function() }
        try {
            executor.execute(task)
        } catch (e: Exception) {
            Timber.e(e, "runAnalyticsTask rejected")
            task.run()
        }
    }

    /**
     * Marks all four Firebase consent types as granted. The map is built on the caller's thread
     * and applied on the analytics executor, so it takes effect after any logEvent tasks queued
     * before it. Does nothing when Google Play services are unavailable.
     */
    fun setConsentGranted(context: Context) {
        if (!CheckUtility.isGooglePlayAvailable(context)) return
        val firebaseAnalyticsConsent = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(FirebaseAnalytics.ConsentType::class.java).apply {
            put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED)
            put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED)
            put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED)
            put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED)
        }
        val applicationContext = context.applicationContext
        runAnalyticsTask {
            val analytics = firebaseAnalytics
                ?: FirebaseAnalytics.getInstance(applicationContext).also { firebaseAnalytics = it }
            analytics.setConsent(firebaseAnalyticsConsent)
        }
    }

    /**
     * Looks up the native config for the tag and returns the last UI config whose id matches its
     * ads_native_ui_config_id, or null when either is missing. Because forceRefresh keeps its
     * default here, a result comes only when remoteConfig is passed in.
     */
    fun getNativeUiConfig(tag: String?, remoteConfig: AdsConfig?): AdsNativeUiConfig? {
        val adsConfig = Common.getAdsConfig(tag, "native", remoteConfig)
        adsConfig?.let {
            val uiConfig = nativeUiConfigs.lastOrNull{ it.id == adsConfig.ads_native_ui_config_id }
            Timber.d("getConfigAdsNativeUi tag $tag adsUiConfig $uiConfig")
            return uiConfig
        }
        Timber.d("getConfigAdsNativeUi tag $tag adsUiConfig null")
        return null
    }

    /**
     * An unset or unreadable key reads as 0 and becomes 1, so at least one native ad is preloaded;
     * negative values pass through unchanged.
     */
    fun getNumberNativeAdsPreload(): Long {
        var numberNativeAdsPreload = getRemoteLong("number_native_ads_preload")
        if (numberNativeAdsPreload == 0L) numberNativeAdsPreload = 1L
        return numberNativeAdsPreload
    }

    /**
     * Zero or negative remote values fall back to 25000 ms.
     */
    fun getAdmobOpenShowTimeout(): Long {
        val showTimeOut = getRemoteLong("ads_admob_open_show_time_out")
        return if (showTimeOut <= 0L) 25000L else showTimeOut
    }

    /**
     * Returns 0 when no config resolves.
     */
    fun getNumberClickButtonClose(tag: String?, remoteConfig: AdsConfig?): Int {
        val adsConfig = Common.getAdsConfig(tag, "native", remoteConfig)
        return adsConfig?.number_click_button_close ?: 0
    }

    /**
     * Refreshing after a click needs both the tag's refresh_after_clicked and
     * disable_refresh_native_clicked equal to 0; with no tag config, only the global switch
     * counts.
     */
    fun isRefreshNativeClicked(tag: String?): Boolean {
        val adsConfig = Common.getAdsConfig(tag, "native", null, true)
        val commonConfig = getRemoteLong("disable_refresh_native_clicked") == 0L
        adsConfig?.let { return it.refresh_after_clicked && commonConfig }
        return commonConfig
    }

    /**
     * Both the per-tag flag and the remote boolean must be true. The remote boolean is false when
     * Remote Config is turned off or the read fails.
     */
    fun isPreShowButtonCloseNativeFull(tag: String?, remoteConfig: AdsConfig?): Boolean {
        val adsConfig = Common.getAdsConfig(tag, "native", remoteConfig)
        val commonConfig = getRemoteBoolean("pre_show_button_close_native_full")
        if (adsConfig != null) return adsConfig.pre_show_button_close_native_full && commonConfig
        return commonConfig
    }

    /**
     * Order of choice: a non-zero per-tag value; else a non-zero remote value, but only when no
     * tag config exists; else 5. Example: a tag config with 0 and remote 8 returns 5; no tag
     * config and remote 8 returns 8.
     */
    fun getNumberCountdownNativeFull(tag: String?, remoteConfig: AdsConfig?): Long {
        val adsConfig = Common.getAdsConfig(tag, "native", remoteConfig)
        val commonConfig = getRemoteLong("number_countdown_native_full")
        if (adsConfig != null) {
            if (adsConfig.number_countdown_native_full != 0L) return adsConfig.number_countdown_native_full
        } else if (commonConfig != 0L) return commonConfig
        return 5
    }

    /**
     * Only the exact value 1 turns optimization on.
     */
    fun isAdsOptimize(): Boolean {
        return getRemoteLong("ads_optimize") == 1L
    }

    /**
     * Returns a cached boolean when present, even if remoteConfigEnabled has since been turned
     * off. Otherwise it reads Firebase, stores the value in the boolean slot of the key's cache
     * entry while keeping that entry's string and long slots, and returns it. An exception or a
     * disabled flag returns false and caches nothing.
     */
    fun getRemoteBoolean(key: String): Boolean {
        // Kiểm tra cache trước
        RemoteConfigControl.valueCache[key]?.booleanValue?.let { return it }
        // Kiểm tra cờ remoteConfigEnabled và gọi Firebase nếu được bật
        return if (RemoteConfigControl.remoteConfigEnabled) {
            try {
                // compute merges into the existing entry, so a key read both as a string and as a
                // boolean keeps both values.
                val firebaseValue = Firebase.remoteConfig.getBoolean(key).also { value ->
                    RemoteConfigControl.valueCache.compute(key) { _, old ->
                        RemoteConfigControl.RemoteConfigValue(
                            stringValue = old?.stringValue,
                            longValue = old?.longValue,
                            booleanValue = value
                        )
                    }
                }
                firebaseValue
            } catch (e: Exception) {
                false // Giá trị mặc định nếu có lỗi
            }
        } else {
            false // Giá trị mặc định khi tắt remoteConfigEnabled
        }
    }

    /**
     * Same cache-then-Firebase flow as getRemoteBoolean, filling only the long slot. The fallback
     * is 0, which most callers in this object treat as unset or off.
     */
    fun getRemoteLong(key: String): Long {
        // Kiểm tra cache trước
        RemoteConfigControl.valueCache[key]?.longValue?.let { return it.toLong() }
        // Kiểm tra cờ remoteConfigEnabled và gọi Firebase nếu được bật
        return if (RemoteConfigControl.remoteConfigEnabled) {
            try {
                val firebaseValue = Firebase.remoteConfig.getLong(key).also { value ->
                    RemoteConfigControl.valueCache.compute(key) { _, old ->
                        RemoteConfigControl.RemoteConfigValue(
                            stringValue = old?.stringValue,
                            longValue = value,
                            booleanValue = old?.booleanValue
                        )
                    }
                }
                firebaseValue
            } catch (e: Exception) {
                0 // Giá trị mặc định nếu có lỗi
            }
        } else {
            0 // Giá trị mặc định khi tắt remoteConfigEnabled
        }
    }

    /**
     * Same flow for strings, with "" as the fallback; getAdsConfig treats an empty result as no
     * config for that key.
     */
    fun getRemoteString(key: String): String {
        // Kiểm tra cache trước
        RemoteConfigControl.valueCache[key]?.stringValue?.let { return it }
        // Kiểm tra cờ remoteConfigEnabled và gọi Firebase nếu được bật
        return if (RemoteConfigControl.remoteConfigEnabled) {
            try {
                val firebaseValue = Firebase.remoteConfig.getString(key).also { value ->
                    RemoteConfigControl.valueCache.compute(key) { _, old ->
                        RemoteConfigControl.RemoteConfigValue(
                            stringValue = value,
                            longValue = old?.longValue,
                            booleanValue = old?.booleanValue
                        )
                    }
                }
                firebaseValue
            } catch (e: Exception) {
                "" // Giá trị mặc định nếu có lỗi
            }
        } else {
            "" // Giá trị mặc định khi tắt remoteConfigEnabled
        }
    }

    /**
     * config_ads_state_all equal to 5 disables every slot before any config lookup. Otherwise, a
     * global interstitial or reward config with disable 1 wins over the per-tag config. A per-tag
     * disable of 1 decides last, and a missing config means enabled.
     */
    fun isAdsStateDisabled(tagName: String?, type: String, remoteConfig: AdsConfig?, forceRefresh: Boolean? = false): Boolean {
        if (getRemoteLong("config_ads_state_all") == 5L) return true
        val adsConfig = Common.getAdsConfig(tagName, type, remoteConfig, forceRefresh)
        if (type == "interstitial" && interstitialConfig?.disable == 1) return true
        if (type == "reward" && rewardedConfig?.disable == 1) return true
        return adsConfig?.disable == 1
    }

    /**
     * Returns false when no config resolves.
     */
    fun isHideAdsOriginal(tag: String?, type: String, remoteConfig: AdsConfig?): Boolean {
        return Common.getAdsConfig(tag, type, remoteConfig)?.hide_ads_original ?: false
    }

    /**
     * Example: configs A{ads_name=[home], disable=1} and B{ads_name=[home], disable=0} give true,
     * because B matches and is enabled. A alone gives false. A tag found in no ads_name list gives
     * true. Configs with a null or empty ads_name never match.
     */
    fun isEnabledByTag(tagName: String?): Boolean {
        // Configs whose non-empty ads_name list contains the tag
        val filteredConfigs = configs.filter {
            it.ads_name?.isEmpty() != true && it.ads_name?.any { name -> name == tagName } == true
        }

        // No matching config counts as true
        if (filteredConfigs.isEmpty()) return true

        // Otherwise true only when the last enabled matching config exists
        val configWithDisable = filteredConfigs.lastOrNull { it.disable == 0 }

        return configWithDisable != null
    }

    fun hasNativeCollapsible(tag: String?, type: String, remoteConfig: AdsConfig?) : Boolean {
        val adsConfig = Common.getAdsConfig(tag, type, remoteConfig)
        return adsConfig?.has_native_collapsible ?: false
    }

    /**
     * Any non-zero remote value hides the ads; the value is logged on every call.
     */
    fun isHideAdsNativeBellow() : Boolean {
        val hideAdsNativeBellow = getRemoteLong("hide_ads_native_bellow")
        Log.e("Config", "hideAdsNativeBellow $hideAdsNativeBellow")
        return hideAdsNativeBellow != 0L
    }

    /**
     * Order of choice: the per-tag ratio_interleaved, then the global interstitial or reward value
     * for those two types, then 0. The global value is used only when the per-tag lookup yields
     * null.
     */
    fun getRatioInterleaved(tag: String?, type: String, remoteConfig: AdsConfig?, forceRefresh: Boolean? = false) : Int {
        val adsConfig = Common.getAdsConfig(tag, type = type, remoteConfig, forceRefresh)
        return adsConfig?.ratio_interleaved ?: if (type == "interstitial") interstitialConfig?.ratio_interleaved ?: 0 else if (type == "reward") rewardedConfig?.ratio_interleaved ?: 0 else 0
    }

    /**
     * Same order of choice as getRatioInterleaved, applied to rule_load_ads.
     */
    fun getRuleLoadAds(tag: String?, type: String, remoteConfig: AdsConfig?) : Int {
        val adsConfig = Common.getAdsConfig(tag, type = type, remoteConfig)
        return adsConfig?.rule_load_ads ?: if (type == "interstitial") interstitialConfig?.rule_load_ads ?: 0 else if (type == "reward") rewardedConfig?.rule_load_ads ?: 0 else 0
    }

    /**
     * Resolves the config once and passes it to getAdsNetwork as remoteConfig, so the network
     * check reuses it. "admob" returns ids and "applovin" returns ids_applovin. Any other network,
     * including "" when config_ads_state_all is 5, or no config at all, gives an empty list.
     */
    fun getAdIds(tag: String?, type: String, remoteConfig: AdsConfig?) : ArrayList<String> {
        val ids : ArrayList<String> = ArrayList()

        val adsConfig = Common.getAdsConfig(tag, type, remoteConfig)
        val adsNetwork = getAdsNetwork(tag, type, adsConfig)
        if (adsConfig != null) {
            when (adsNetwork) {
                "admob" -> return adsConfig.ids
                "applovin" -> return adsConfig.ids_applovin
            }
        }

        return ids
    }

    /**
     * The caller supplies the network; lowercasing with Locale.ROOT lets "AdMob" match "admob"
     * whatever the device locale.
     */
    fun getNativeAdIds(tag: String?, adsNetwork: String?, remoteConfig: AdsConfig?) : ArrayList<String> {
        val ids : ArrayList<String> = ArrayList()

        val adsConfig = Common.getAdsConfig(tag, "native", remoteConfig)
        if (adsConfig != null) {
            when (adsNetwork?.lowercase(Locale.ROOT)) {
                "admob" -> return adsConfig.ids
                "applovin" -> return adsConfig.ids_applovin
            }
        }

        return ids
    }

    @JvmStatic
    fun getResourceNameMap(context: Context, layoutIdAdmob: Int, layoutIdApplovin: Int): HashMap<String, String> {
        val nameMap = HashMap<String, String>()
        val resourceNameAdmob = try {
            context.resources.getResourceEntryName(layoutIdAdmob)
        } catch (e : Exception) {e.printStackTrace(); ""}
        val resourceNameApplovin = try {
            context.resources.getResourceEntryName(layoutIdApplovin)
        } catch (e : Exception) {e.printStackTrace(); ""}
        nameMap["admob"] = resourceNameAdmob
        nameMap["applovin"] = resourceNameApplovin
        return nameMap
    }

    /**
     * Each save writes asynchronously with apply(), under its own key in the shared prefs file.
     */
    fun saveAdmobInterstitialTime(context: ContextWrapper, time: Long) {
        val editor = Common.getPrefs(context).edit()
        editor.putLong("type_ads_admob_interstitial", time)
        editor.apply()
    }

    fun saveApplovinInterstitialTime(context: Context, time: Long) {
        val editor = Common.getPrefs(context).edit()
        editor.putLong("type_ads_applovin_interstitial", time)
        editor.apply()
    }

    fun saveAdmobOpenTime(context: Context, time: Long) {
        val editor = Common.getPrefs(context).edit()
        editor.putLong("type_ads_admob_open", time)
        editor.apply()
    }

    /**
     * 25000 doubles as the "never saved" marker. Example: with saved time T and
     * ads_admob_open_show_after_times 60000, the ad shows once now passes T + 60000; with nothing
     * saved, it shows at once.
     */
    fun shouldShowAdmobOpen(context: Activity) : Boolean {
        val showAdAfterTimes = getRemoteLong("ads_admob_open_show_after_times")
        return Common.getPrefs(context).getLong("type_ads_admob_open", 25000) == 25000L || Common.getPrefs(context).getLong("type_ads_admob_open", 25000) + showAdAfterTimes < System.currentTimeMillis()
    }

    /**
     * Runs only for type_analytic 0 or 2, and only writes a debug log queued on the analytics
     * executor.
     */
    fun sendApplovinImpressionAnalytics(maxAd: MaxAd) {
        val typeAnalytic = getRemoteLong("type_analytic")
        if (!(typeAnalytic == 0L || typeAnalytic == 2L)) return

        runAnalyticsTask {
            Timber.d("sendApplovinImpression ${maxAd.networkName} adUnitId ${maxAd.adUnitId} revenue ${maxAd.revenue}")
        }
    }

    /**
     * Same gate as the AppLovin impression hook, type_analytic 0 or 2, with the log written on the
     * executor.
     */
    fun sendAdMobRevenueAnalytics(adValue: AdValue, adUnitId: String?) {
        val typeAnalytic = getRemoteLong("type_analytic")
        if (typeAnalytic == 0L || typeAnalytic == 2L) {
            runAnalyticsTask {
                Timber.d("sendAdMobRevenue adUnitId $adUnitId value ${adValue.valueMicros} currency ${adValue.currencyCode}")
            }
        }
    }

    /**
     * For type_analytic 0 or 1, sends a Firebase ad_impression event carrying the AppLovin revenue
     * as value, with currency USD. logEvent queues it and leaves the name unchanged, since
     * "ad_impression" already fits Firebase rules.
     */
    fun sendApplovinRevenueAnalytics(context: Context, maxAd: MaxAd) {
        val typeAnalytic = getRemoteLong("type_analytic")
        if (typeAnalytic == 0L || typeAnalytic == 1L) {
            Timber.d("sendAnalyticApplovinRevenue ${maxAd.networkName} format ${maxAd.format.label} adUnitId ${maxAd.adUnitId} dspName ${maxAd.dspName} dspId ${maxAd.dspId} placement ${maxAd.placement} networkPlacement ${maxAd.networkPlacement} revenue ${maxAd.revenue} ")
            when(typeAnalytic) {
                0L, 1L -> {
                    val revMax = maxAd.revenue
                    val bundle = bundleOf(
                        "ad_platform" to "appLovin",
                        "ad_source" to maxAd.networkName,
                        "ad_format" to maxAd.format.label,
                        "ad_unit_name" to maxAd.adUnitId,
                        "value" to revMax,
                        "currency" to "USD")
                    logEvent(context, "ad_impression", bundle)
                }
            }
        }
    }

    fun sendMultiAdsAnalytics(context: Context, event: String, paramsJson: String, adUnitId: String? = null) {
        val typeAnalytic = getRemoteLong("type_analytic")
        if (typeAnalytic != 0L && typeAnalytic != 3L) return
    }

    /**
     * config_ads_state_all overrides everything: 1 gives admob, 2 applovin, 3 ironsource, and 5
     * gives "", meaning ads off; 0 or any other value falls through. Next come the per-tag
     * network, then the global interstitial or reward network, then "admob". Networks are
     * lowercased with Locale.ROOT, so callers compare against lowercase names.
     */
    fun getAdsNetwork(tagName: String?, type: String, remoteConfig: AdsConfig?, forceRefresh: Boolean? = false) : String {
        val adsConfig = Common.getAdsConfig(tagName, type, remoteConfig, forceRefresh)
        val configAllAds = getRemoteLong("config_ads_state_all")
        Log.d("checkAdsNetWork", "checkAdsNetWork configAllAds tag $tagName type $type configAllAds $configAllAds")
        when(configAllAds) {
            0L -> { } //auto
            1L -> { return "admob" }
            2L -> { return "applovin" }
            3L -> { return "ironsource" }
            5L -> { return "" }
        }
        adsConfig?.network?.let { network ->
            Log.d("checkAdsNetWork", "checkAdsNetWork tag $tagName type $type network $network")
            return network.lowercase(Locale.ROOT)
        }
        if (type == "interstitial") interstitialConfig?.network?.let { return it.lowercase(Locale.ROOT) }
        if (type == "reward") rewardedConfig?.network?.let { return it.lowercase(Locale.ROOT) }
        Log.d("checkAdsNetWork", "checkAdsNetWork fallback tag $tagName type $type network Admob")
        return "admob"
    }

    /**
     * True if any static config of this type uses applovin, or uses admob with ratio_interleaved
     * not 0; otherwise the remote enable_preload_ads_applovin flag decides. The tag is only
     * checked for being null or empty, and network names are compared case-sensitively here.
     */
    fun hasEligibleAds(type: String, tag: String?): Boolean {
        // Kiểm tra tag null hoặc trống
        if (tag.isNullOrEmpty()) {
            return false
        }

        val relevantConfigs = configs.filter { config ->
            config.type == type &&
                    (config.network == "admob" || config.network == "applovin")
        }

        // Kiểm tra Applovin, hoặc Admob với ratio_interleaved != 0
        var hasEligibleAds = relevantConfigs.any { config ->
            config.network == "applovin" || (config.network == "admob" && config.ratio_interleaved != 0)
        }

        // Nếu không có, kiểm tra preload của Applovin
        if (!hasEligibleAds) {
            val enableAppLovinPreload = getRemoteBoolean("enable_preload_ads_applovin")
            hasEligibleAds = enableAppLovinPreload
        }

        return hasEligibleAds
    }

    /**
     * Rounds to the nearest pixel using the system display density. Example: 3 dp at density 2.625
     * is 7.875; adding 0.5 gives 8.375, which truncates to 8.
     */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Resolution order: the explicit remoteConfig; then, only when forceRefresh is true or null,
     * versioned remote JSON for the alternate slot, versioned JSON for the type, unversioned
     * alternate, unversioned type, and finally the static configs list. The first non-null result
     * wins. Example: appVersion "1.2.3", type interstitial and tag home read
     * "config_ads_interstitial_home_ver_1_2_3" before "config_ads_interstitial_home".
     */
    fun getAdsConfig(tagName: String?, type: String, remoteConfig: AdsConfig? = null, forceRefresh: Boolean? = false): AdsConfig? {
        if (remoteConfig != null) return remoteConfig
        // With forceRefresh false, the default, remoteConfig is null at this point, so the call
        // returns null without reading any source.
        if (forceRefresh != null && !forceRefresh) {
            return remoteConfig
        }
        val appVersion = appVersion.replace(".", "_")

        // Parsed configs are cached by key, JSON hash and length
        val bannerRemoteConfig = if (type == "banner" || type == "native") {
            val nativeOrBannerRemoteConfig =
                if (type == "banner") getRemoteString("config_ads_native_${tagName}_ver_$appVersion")
                else getRemoteString("config_ads_banner_${tagName}_ver_$appVersion")
            if (nativeOrBannerRemoteConfig.length > 0) {
                val nativeOrBannerVersion =
                    if (type == "banner") "config_ads_native_${tagName}_ver_$appVersion"
                    else "config_ads_banner_${tagName}_ver_$appVersion"
                // Putting hash and length in the key means an updated remote value misses the
                // cache and is parsed again.
                val cacheKey = "${AdsConfig::class.java.name}:${nativeOrBannerVersion}:${nativeOrBannerRemoteConfig.hashCode()}:${nativeOrBannerRemoteConfig.length}"
                val cached = cache[cacheKey]
                val parsedConfig = if (cached != null) {
                    // as? yields null if the entry is not an AdsConfig, which then counts as no
                    // config for this step.
                    cached as? AdsConfig
                } else {
                    try {
                        // fromJson can return null for a JSON null, and then nothing is cached. A
                        // parse error is logged and is also treated as no config.
                        gson.fromJson(nativeOrBannerRemoteConfig, AdsConfig::class.java)?.also { cache[cacheKey] = it }
                    } catch (e: Exception) {
                        Timber.e(e, "parseRemoteJsonCached failed key=$nativeOrBannerVersion")
                        null
                    }
                }
                parsedConfig?.takeIf { config -> config.type_alternative == type } // Lọc dựa trên type_alternative
            } else null
        } else null
        bannerRemoteConfig?.let { return it }

        val remoteConfigValue =
            getRemoteString("config_ads_${type}_${tagName}_ver_$appVersion")

        val remoteConfig = if (remoteConfigValue.isNotEmpty()) {
            val version =
                "config_ads_${type}_${tagName}_ver_$appVersion"
            val cacheKey = "${AdsConfig::class.java.name}:${version}:${remoteConfigValue.hashCode()}:${remoteConfigValue.length}"
            val cached = cache[cacheKey]
            if (cached != null) {
                cached as? AdsConfig
            } else {
                try {
                    gson.fromJson(remoteConfigValue, AdsConfig::class.java)?.also { cache[cacheKey] = it }
                } catch (e: Exception) {
                    Timber.e(e, "parseRemoteJsonCached failed key=$version")
                    null
                }
            }
        } else null
        // A versioned config for the type outranks any unversioned one.
        remoteConfig?.let { return it }

        // Same alternate-slot lookup as above, using the unversioned keys.
        val defaultBannerRemoteConfig = if (type == "banner" || type == "native") {
            val nativeOrBannerRemoteConfig =
                if (type == "banner") getRemoteString("config_ads_native_${tagName}")
                else getRemoteString("config_ads_banner_${tagName}")
            if (nativeOrBannerRemoteConfig.length > 0) {
                val nativeOrBannerVersion =
                    if (type == "banner") "config_ads_native_${tagName}"
                    else "config_ads_banner_${tagName}"
                val cacheKey = "${AdsConfig::class.java.name}:${nativeOrBannerVersion}:${nativeOrBannerRemoteConfig.hashCode()}:${nativeOrBannerRemoteConfig.length}"
                val cached = cache[cacheKey]
                val parsedConfig = if (cached != null) {
                    cached as? AdsConfig
                } else {
                    try {
                        gson.fromJson(nativeOrBannerRemoteConfig, AdsConfig::class.java)?.also { cache[cacheKey] = it }
                    } catch (e: Exception) {
                        Timber.e(e, "parseRemoteJsonCached failed key=$nativeOrBannerVersion")
                        null
                    }
                }
                parsedConfig?.takeIf { config -> config.type_alternative == type } // Lọc dựa trên type_alternative
            } else null
        } else null
        defaultBannerRemoteConfig?.let { return it }

        val remoteConfigDefaultValue =
            getRemoteString("config_ads_${type}_${tagName}")
        if (remoteConfigDefaultValue.length > 0) {
            Timber.d("getAdsConfigByTag ${tagName} value $remoteConfigDefaultValue")
            val version =
                "config_ads_${type}_${tagName}"
            val cacheKey = "${AdsConfig::class.java.name}:${version}:${remoteConfigDefaultValue.hashCode()}:${remoteConfigDefaultValue.length}"
            val cached = cache[cacheKey]
            val defaultConfig = if (cached != null) {
                cached as? AdsConfig
            } else {
                try {
                    gson.fromJson(remoteConfigDefaultValue, AdsConfig::class.java)?.also { cache[cacheKey] = it }
                } catch (e: Exception) {
                    Timber.e(e, "parseRemoteJsonCached failed key=$version")
                    null
                }
            }
            defaultConfig?.let { return it }
        }

        // Fallback JSON tĩnh từ danh sách cấu hình
        val configAdsStatic = configs
            .lastOrNull { it.tag == tagName && it.type_alternative == type }
            ?: configs.lastOrNull { it.tag == tagName && it.type == type }

        // The static fallback prefers the last config whose type_alternative matches, then the
        // last whose type matches, and is null when the tag has neither.
        return configAdsStatic
    }

    /**
     * Double-checked locking: the unlocked read returns an existing instance, and the synchronized
     * block checks again so only one instance is created and stored. Using the application context
     * keeps an Activity from being held by the stored prefs.
     */
    fun getPrefs(context: Context): SharedPreferences {
        prefs?.let { return it }
        return synchronized(this) {
            prefs ?: context.applicationContext.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE).also { prefs = it }
        }
    }

}

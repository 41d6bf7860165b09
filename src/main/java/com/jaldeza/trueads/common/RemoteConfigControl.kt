package com.jaldeza.trueads.common

import android.content.Context
import android.util.Log
import com.jaldeza.trueads.common.model.AdsConfigInterstitial
import com.jaldeza.trueads.common.model.AdsConfigRewarded
import com.jaldeza.trueads.common.model.CommonAdsConfig
import com.jaldeza.trueads.common.model.CommonAdsUiConfig
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber
import com.jaldeza.trueads.R
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Centralized Remote Config manager (singleton).
 *
 * - Fetches config once per process (with a short cooldown after a failed attempt).
 * - Keeps a small in-memory cache of typed values.
 * - Parses ads JSON configs and caches the parsed objects.
 *
 * Initialization runs on [scope]'s single-thread dispatcher.
 */
object RemoteConfigControl {

    // -------------------------------------------------------------------------------------------
    // State / threading
    // -------------------------------------------------------------------------------------------
    // IMPORTANT:
    // - Use a *SupervisorJob* so a failure in one coroutine (e.g., Firebase remote-config call)
    //   does NOT cancel the whole root job (and all future RC work).
    private val scope = CoroutineScope(
        SupervisorJob() + Executors.newSingleThreadExecutor(RemoteConfigThreadFactory(0))
            .asCoroutineDispatcher()
    )

    // Guard init so we run the init coroutine only once per process.
    private val initialized = AtomicBoolean(false)
    // Guard fetch so only one fetchAndActivate is in flight at a time.
    private val fetching = AtomicBoolean(false)
    // Set to true after the first successful fetch in this process.
    // Used to ignore subsequent fetch() calls quickly.
    @Volatile private var fetchSucceeded = false
    // Set by the bootstrap once defaults, settings and the listener are in place.
    @Volatile private var bootstrapDone = false
    // Used to throttle fetches when fetch() is called frequently and data hasn't been activated.
    @Volatile private var lastFetchTime = 0L
    // Callbacks waiting for the fetch result (success or failure).
    private val listeners = CopyOnWriteArrayList<RemoteConfigFetchListener>()
    // Coordinates callback swap + clear to avoid concurrent modification when fetch finishes.
    private val lock = Any()

    // -------------------------------------------------------------------------------------------
    // Remote config value cache (typed)
    // -------------------------------------------------------------------------------------------
    // Small cache holding the latest typed value for a key.
    // Only populated for the prefetched key groups.
    data class RemoteConfigValue(
        val stringValue: String? = null,
        val longValue: Long? = null,
        val booleanValue: Boolean? = null
    )

    // Shared cache for typed values (string/long/boolean) read from FirebaseRemoteConfig.
    val valueCache = ConcurrentHashMap<String, RemoteConfigValue>()

    // -------------------------------------------------------------------------------------------
    // Init / bootstrap
    // -------------------------------------------------------------------------------------------
    /**
     * Initialize Firebase Remote Config for this process and fetch once.
     *
     * What it does:
     * - Disables remote config if [CheckUtility.isGooglePlayAvailable] fails
     * - Initializes Firebase
     * - Sets defaults from `res/xml/remote_config_defaults.xml`
     * - Adds a config update listener (forces activation after updates)
     * - Triggers a single [fetch] call in the background
     *
     * [listener] is registered first, then [fetch] is called.
     */
    fun initRemoteConfig(context: Context, listener: RemoteConfigFetchListener?) {
        // Only the first caller runs the bootstrap. Later callers skip it and join or restart a
        // fetch through fetch(listener).
        if (initialized.compareAndSet(false, true)) {
            // Register the listener first so it is notified once this init + fetch completes.
            listener?.let {
                // The add happens under lock so notifyListeners cannot snapshot and clear the list
                // between the two steps and lose this listener.
                synchronized(lock) {
                    listeners.add(it)
                }
            }
            // The singleton's coroutine outlives the caller, so it keeps only the application
            // context, never an Activity.
            val appContext = context.applicationContext
            scope.launch {
                try {
                    if (!CheckUtility.isGooglePlayAvailable(appContext)) {
                        remoteConfigEnabled = false
                        // remoteConfigEnabled is already false, so finishFetch skips the cache
                        // stages and only resets fetching and releases waiting listeners.
                        finishFetch(false)
                        return@launch
                    }
                    FirebaseApp.initializeApp(appContext)
                    val remoteConfig = Firebase.remoteConfig
                    val configSettings = remoteConfigSettings {
                        // Fetches inside this one-hour window (3600 s) are served from values
                        // already fetched instead of contacting the server.
                        minimumFetchIntervalInSeconds = 3600
                    }

                    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                    remoteConfig.setConfigSettingsAsync(configSettings)

                    remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                        override fun onUpdate(configUpdate : ConfigUpdate) {
                            // Activate the updated config so getLong/getString reflects new values.
                            Log.d(
                                "RemoteConfigControl",
                                "Updated keys: ${configUpdate.updatedKeys}"
                            )
                            remoteConfig.activate().addOnCompleteListener(RemoteConfigUpdateListener(configUpdate))
                        }

                        override fun onError(error: FirebaseRemoteConfigException) {
                            // Log the error during config update
                            Log.w("RemoteConfigControl", "configUpdate error  ${error.message}")
                        }
                    })
                    // The splash listener was queued above, so null adds no second entry. That
                    // listener is released when this fetch ends.
                    bootstrapDone = true
                    fetch(null)
                } catch (e: Exception) {
                    // Any init failure disables remote config for the rest of the process, so
                    // every later fetch() returns at once.
                    remoteConfigEnabled = false
                    Log.w("RemoteConfigControl", "initRemoteConfig exception ${e.message}")
                    finishFetch(false)
                }
            }
        } else {
            // Process already initialized; just join the current fetch.
            fetch(listener)
        }
    }
    /**
     * Once false, nothing shown here sets it back to true.
     */
    @Volatile
    var remoteConfigEnabled: Boolean = true
    // -------------------------------------------------------------------------------------------
    // Fetch
    // -------------------------------------------------------------------------------------------
    /**
     * Start (or join) a remote config fetch.
     *
     * Behavior:
     * - New [listener] is added to waiting list.
     * - If remote config is disabled, listeners are notified immediately.
     * - If a fetch is already in flight, listener is kept and will be fired when that fetch finishes.
     * - If already activated successfully in this process, callback is notified immediately.
     * - If fetch failed recently (cooldown), callback is notified immediately.
     */
    fun fetch(listener: RemoteConfigFetchListener?) {
        // Add the new caller to the waiting list (if provided).
        listener?.let {
            synchronized(lock) {
                listeners.add(it)
            }
        }
        // Waiting listeners are released with no network call.
        if (!remoteConfigEnabled) {
            // Release all waiting listeners
            notifyListeners(false)
            return
        }
        // While the bootstrap is still setting up, the listener stays queued for its fetch.
        if (initialized.get() && !bootstrapDone) {
            return
        }
        // If we already activated a config in this process, any fetch() call can complete immediately.
        if (fetchSucceeded) {
            // After one success, every later call completes at once and never refetches in this
            // process.
            notifyListeners(true)
            return
        }
        // If a fetch is already in flight, queue is enough; the active fetch will notify all listeners.
        if(fetching.get()) {
            // The listener stays queued and is released by the running fetch.
            return
        }

        val now = System.currentTimeMillis()
        // Cooldown to avoid spamming Firebase when fetch() is called frequently and no success happened.
        if (lastFetchTime > 0 && (now - lastFetchTime) < 60_000) {
            notifyListeners(false)
            return
        }
        // Ensure only one fetch begins; any other caller sees fetching=true and returns above.
        if (!fetching.compareAndSet(false, true)) {
            return
        }
        // The time is stamped only by the winner, and at the start of the attempt rather than its
        // end.
        lastFetchTime = now
        Log.d("RemoteConfigControl", "call fetchData ")
        try {
            // Fetch latest values from Firebase and activate them.
            Firebase.remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task -> finishFetch(task.isSuccessful) }
        } catch (e: Exception) {
            Log.e("RemoteConfigControl", "fetchAndActivate exception ${e.message}")
            // A synchronous throw still has to clear fetching and release listeners, or every
            // later fetch() would return early forever.
            finishFetch(false)
        }
    }

    /**
     * This step runs on failure too. The caches are then rebuilt from defaults or earlier
     * activated values, unless remote config is disabled.
     */
    private fun finishFetch(success: Boolean) {
        if (success) {
            fetchSucceeded = true
        }
        if (remoteConfigEnabled) {
            // Stage 1 (pre-cache): prefetch commonly used keys into typed caches.
            updateLongCache(Common.getRemoteConfigKeys())
            updateBooleanCache(listOf("pre_show_button_close_native_full", "enable_preload_ads_applovin"))
            // Stage 2 (load ads configs): warm up ads-related keys.
            updateStringCache(Common.getAdsConfigKeys())
            // Stage 3: parse the ads JSON configs and populate the ads configs in Common.
            loadAdsConfigs()
        }
        // Allow future fetch() calls to start again.
        fetching.set(false)
        // Notify all listeners that were registered while fetch was running.
        notifyListeners(success)
    }

    /**
     * The list is snapshotted and cleared under lock, and callbacks run outside it. Each
     * registration fires at most once, and listeners added during a callback wait for the next
     * round.
     */
    private fun notifyListeners(success: Boolean) {
        val pending = synchronized(lock) {
            val copy = listeners.toList()
            listeners.clear()
            copy
        }
        for (listener in pending) {
            // The success flag is not passed on, so listeners learn only that the attempt ended.
            listener.onComplete()
        }
    }

    /**
     * Parse remote JSON configs into [Common] holders.
     *
     * Parsed objects are cached; a config is only re-parsed when its source string changes (by length/hash).
     */
    fun loadAdsConfigs() {
        val component = getCommonAdsUiConfig()
        // A missing or unparseable config yields an empty list, never null.
        Common.nativeUiConfigs = component?.ads ?: arrayListOf()
        val common = getCommonAdsConfig()
        Common.configs = common?.ads ?: arrayListOf()

        // Interstitial: version-specific config, falling back to the common one
        Common.interstitialConfig = getConfigAdsInterstitial(Common.appVersion)

        // Rewarded: version-specific config, falling back to the common one
        Common.rewardedConfig = getConfigAdsRewarded(Common.appVersion)
    }

    private fun getCommonAdsUiConfig(): CommonAdsUiConfig? {
        val json = Common.getRemoteString("common_ads_native_ui_config")
        Log.e("Config Ui ", "getCommonAdsUiConfig $json")
        return parseRemoteJsonCached("common_ads_native_ui_config", json, CommonAdsUiConfig::class.java)
    }

    private fun getCommonAdsConfig(): CommonAdsConfig? {
        val json = Common.getRemoteString("common_ads_config")
        Log.e("Config", "getCommonAdsConfig $json")
        return parseRemoteJsonCached("common_ads_config", json, CommonAdsConfig::class.java)
    }

    private fun getConfigAdsInterstitial(version: String): AdsConfigInterstitial? {
        // Example: version "2.3" becomes key "common_ads_config_interstitial_ver_2_3".
        val majorVersion = version.replace(".", "_")
        val keyTracking = "common_ads_config_interstitial_ver_" + majorVersion
        val jsonTracking = Common.getRemoteString(keyTracking)
        Log.e("Config", "getConfigAdsInterstitial  version $majorVersion $jsonTracking")

        val tracking = parseRemoteJsonCached(keyTracking, jsonTracking, AdsConfigInterstitial::class.java)
        // The common key is used when the version key is empty, unparseable or parses to null.
        if (tracking != null) {
            return tracking
        }
        val json = Common.getRemoteString("common_ads_config_interstitial")
        Log.e("Config", "getConfigAdsInterstitial  common  $json")
        return parseRemoteJsonCached("common_ads_config_interstitial", json, AdsConfigInterstitial::class.java)
    }

    private fun getConfigAdsRewarded(version: String): AdsConfigRewarded? {
        val majorVersion = version.replace(".", "_")
        val keyTracking = "common_ads_config_reward_ver_" + majorVersion
        val jsonTracking = Common.getRemoteString(keyTracking)
        Log.e("Config", "getConfigAdsRewarded  version $majorVersion $jsonTracking")

        val tracking = parseRemoteJsonCached(keyTracking, jsonTracking, AdsConfigRewarded::class.java)
        if (tracking != null) {
            return tracking
        }
        val json = Common.getRemoteString("common_ads_config_reward")
        Log.e("Config", "getConfigAdsRewarded  common  $json")
        return parseRemoteJsonCached("common_ads_config_reward", json, AdsConfigRewarded::class.java)
    }

    // Parses [json] into [clazz], caching the result by class, key, hash and length of the source string.
    private fun <T : Any> parseRemoteJsonCached(key: String, json: String, clazz: Class<T>): T? {
        // An empty value means the key is unset. It returns null without touching the cache, so
        // the caller falls back.
        if (json.isEmpty()) {
            return null
        }
        // A changed string gives a new key, so the stale parse is not reused. Earlier entries are
        // not removed here. Example: a 120-char value of "common_ads_config" maps to
        // "<class>:common_ads_config:<hash>:120".
        val cacheKey = "${clazz.name}:$key:${json.hashCode()}:${json.length}"
        val cache = Common.cache
        val cached = cache[cacheKey]
        if (cached != null) {
            // An entry of another type returns null instead of throwing ClassCastException.
            return if (clazz.isInstance(cached)) clazz.cast(cached) else null
        }
        return try {
            // A null result is not cached, so it is parsed again on the next load.
            val parsed: T? = Common.gson.fromJson(json, clazz)
            if (parsed != null) {
                cache[cacheKey] = parsed
            }
            parsed
        } catch (e: Exception) {
            Timber.e(e, "parseRemoteJsonCached failed key=$key")
            null
        }
    }

    // -------------------------------------------------------------------------------------------
    // Value cache updaters (internal)
    // -------------------------------------------------------------------------------------------
    fun updateBooleanCache(keys : Collection<String> ){
        if (keys.isNotEmpty()) {
            for (key in keys) {
                // Errors are caught per key, so one bad key does not stop the remaining keys from
                // being cached.
                try {
                    val value = Firebase.remoteConfig.getBoolean(key)
                    valueCache.compute(key, BooleanValueUpdater(value))
                } catch (e: Exception) {
                    Log.e("RemoteConfigControl", "updateBooleanCache failed key=$key ${e.message}")
                }
            }
        }
    }
    fun updateLongCache(keys : Collection<String> ){
        if (keys.isNotEmpty()) {
            for (key in keys) {
                try {
                    val value = Firebase.remoteConfig.getLong(key)
                    valueCache.compute(key, LongValueUpdater(value))
                } catch (e: Exception) {
                    Log.e("RemoteConfigControl", "updateLongCache failed key=$key ${e.message}")
                }
            }
        }
    }
    fun updateStringCache(keys : Collection<String> ){
        if (keys.isNotEmpty()) {
            for (key in keys) {
                try {
                    val value = Firebase.remoteConfig.getString(key)
                    valueCache.compute(key, StringValueUpdater(value))
                } catch (e: Exception) {
                    Log.e("RemoteConfigControl", "updateStringCache failed key=$key ${e.message}")
                }
            }
        }
    }

}

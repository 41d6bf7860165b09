/*
 * Coordinates AdMob native ads across screens by keeping one NativeAdmobModel per placement in a
 * shared list, where each model holds the containers (ad views) registered against it plus a store
 * of loaded ads. showNativeAdInLayout registers a container under the activity's hash code, then
 * either refreshes it from an existing model through softRefresh or creates, configures and loads
 * a new model. Loads go through loadAdsNative into NativeAdPool, and setViewNativeAdmob binds a
 * stored ad to a container's view. The priority methods compare containers of one activity by
 * priority, z-order and last show time, while onActivityDestroyed and releaseWithContainerId
 * release containers, prune the store and start refill loads.
 */
package com.jaldeza.trueads.admob.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldeza.trueads.R
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.model.Ads
import com.jaldeza.trueads.common.model.AdsStoreItem
import com.jaldeza.trueads.multiads.ShowNativeAdsListener
import com.google.android.ads.nativetemplates.AdsFrameLayout
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import com.google.android.ads.nativetemplates.Utils
import com.google.android.gms.ads.nativead.NativeAdView
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * Process-wide singleton, so every activity shares the same models and per-context maps; the keys
 * used as hashContext are activity hash codes set as containerKey in showNativeAdInLayout.
 */
object NativeAdAdmob {
    /**
     * Holds only the application context, set once by initAppContext and read later by softRefresh
     * and the refill paths, which return or skip loading when it has been cleared.
     */
    var appContextRef: WeakReference<Context>? = null
    var adsEnabled = false
    /**
     * A copy-on-write list, so the loops below iterate a snapshot and a model added by
     * showNativeAdInLayout or preloadNative during a loop does not disturb it.
     */
    val models = CopyOnWriteArrayList<NativeAdmobModel>()

    // The models holding ads for the native screens shown in place of an interstitial or a reward.
    val interNativeAds get() = models.filter { it.adUnitId.startsWith("native_inter_") && it.storeItems.isNotEmpty() }
    val rewardNativeAds get() = models.filter { it.adUnitId.startsWith("native_reward_") && it.storeItems.isNotEmpty() }
    val localAdsFileName: String? = "ads_local.json"
    var currentAds: Ads? = null
    /**
     * Per-context veto read by canShowByPriority: a true entry for a context makes that method
     * return false whatever the container comparison says; removed when the activity is destroyed.
     */
    val hiddenByPriority = ConcurrentHashMap<Int, Boolean>()
    /**
     * Keyed by the activity hash code and removed together with hiddenByPriority in
     * onActivityDestroyed.
     */
    val contextPriorities = ConcurrentHashMap<Int, Int>()
    val preloadIds = ArrayList<String>()
    val idList = ArrayList<String>()
    /**
     * Keeps the first context given and replaces it only after the weak reference has been
     * cleared; it always stores the application context so no activity is kept alive by this
     * object.
     */
    private fun initAppContext(context: Context) {
        if (appContextRef?.get() == null) {
            appContextRef = WeakReference(context.applicationContext)
        }
    }

    /**
     * Decides whether a container may show. Only when Common.isHideAdsNativeBellow() is true,
     * every other unreleased, visible container with priority above 0 in the same context is
     * compared, and any one that outranks the caller makes the result false. For example, with the
     * caller at priority 2, z-order 0 and show time 100, another container at priority 3 blocks
     * it, one at priority 2 with z-order 0 and time 150 blocks it, and one at priority 2 with time
     * 90 does not.
     */
    fun canShowByPriority(containerId: Int, priority: Int, zOrder: Int, lastShowTime: Long, hashContext: Int?): Boolean {
        if (Common.isHideAdsNativeBellow()) {
            for (model in models) {
                for (container in model.containers) {
                    // Kiểm tra xem container có cùng context không
                    if (!container.released && container.isContainerVisible() && container.idView != containerId
                            && container.priority > 0 && container.containerKey == hashContext) {
                        val containerPriority = container.priority
                        if (containerPriority <= priority) {
                            // Containers with a strictly lower priority never block the caller.
                            if (containerPriority != priority) continue
                            // Same priority: the higher z-order wins, then the later show time
                            val containerZOrder = container.loadAttempts
                            // The caller keeps its place when the other container's z-order is
                            // lower, or equal with a show time that is not later; a higher z-order
                            // or a later show time falls through to the false result.
                            if (containerZOrder <= zOrder &&
                                (containerZOrder != zOrder || container.lastShowTime <= lastShowTime)) {
                                continue
                            }
                        }
                        return false
                    }
                }
            }
        }
        // Applied even when no container blocks; with a null context, or no entry for it, the
        // container counts as not hidden.
        val isHidden = hashContext?.let { hiddenByPriority[it] } ?: false
        return !isHidden
    }

    /**
     * Two passes: the first finds the highest priority among unreleased, visible containers of
     * this context, and the second checks whether any container at exactly that priority sits in a
     * layout tagged "exit_app". For example, with priorities 1 and 3 and the exit_app layout at 3
     * the result is true, but with it at 1 the result is false.
     */
    fun isExitAppHighestPriority(hashContext: Int?): Boolean {
        var highestPriority = 0
        var exitAppRuleIsTrue = false

        for (model in models) {
            for (container in model.containers) {
                if (container.released) continue
                val containerPriority = container.priority
                val containerHashContext = container.containerKey

                // Tìm priority cao nhất theo hashContext
                if (containerPriority > highestPriority && container.isContainerVisible() && containerHashContext == hashContext) {
                    highestPriority = containerPriority
                }
            }
        }


        // When no visible container in the context has a priority above 0, highestPriority stays
        // 0, the second pass is skipped and the result is false.
        if (highestPriority > 0) {
            for (model in models) {
                for (container in model.containers) {
                    if (container.released) continue
                    val containerPriority = container.priority
                    val containerHashContext = container.containerKey

                    if(containerHashContext == hashContext && containerPriority == highestPriority && container.isContainerVisible()) {
                        // A null tag becomes the string "null" through toString(), so an untagged
                        // layout never matches.
                        val containerToCheckIsExitAppRuleIsTrue = container.parentFrameLayoutNative?.tag.toString() == "exit_app"
                        if(containerToCheckIsExitAppRuleIsTrue) {
                            exitAppRuleIsTrue = true;
                        }
                    }
                }
            }
        }


        Timber.d("checkIfHighestPriorityIsExitApp $exitAppRuleIsTrue")
        return exitAppRuleIsTrue
    }

    /**
     * Only when Common.isHideAdsNativeBellow() is true, hides the other containers of the same
     * context that rank below the caller: those with lower priority, and those with equal priority
     * shown earlier, unless shouldExcludePriority() exempts them. For example, a caller at
     * priority 2 shown at time 200 hides a priority-1 container and a priority-2 one shown at 150,
     * but keeps a priority-2 one shown at 250 and any priority-3 one.
     */
    fun hideAdsNativeByPriority(
        idView: Int,
        tag: String?,
        priority: Int,
        lastTimeShow: Long,
        hashContext: Int?
    ) {
        if (Common.isHideAdsNativeBellow()) {
            Timber.d("hideAdsNativeByPriority idView $idView tag $tag priority $priority lastTimeShow $lastTimeShow hashContext $hashContext")
            // The caller's "exit_app" tag is passed on to every hideAdsView call as isClose.
            val isClose = tag == "exit_app"
            for (model in models) {
                    for (container in model.containers) {
                        if (container.released) continue
                        val containerPriority = container.priority
                        val containerHashContext = container.containerKey

                            // Ẩn container khác có priority thấp hơn hoặc bằng priority trong cùng hashContext
                            if (container.idView != idView && (containerHashContext) == hashContext) {
                                if (containerPriority < priority && !container.shouldExcludePriority()) {
                                    container.hideAdsView(isClose, hashContext)
                                } else if (containerPriority == priority) {
                                    val priorityLastShowTime = container.lastShowTime
                                    // Nếu cùng ưu tiên thì so lấy cái nào mới hơn mà hiển thị
                                    if (priorityLastShowTime < lastTimeShow && !container.shouldExcludePriority()) {
                                        container.hideAdsView(isClose, hashContext)
                                    }
                                }
                            }
                        }
            }

        }
    }

    /**
     * Returns the highest priority strictly below the given one among unreleased, on-screen
     * containers of the context, taking the maximum over all models, or 0 when none exists. For
     * example, with containers at priorities 1, 3 and 5 and priority 5 given, the result is 3.
     */
    fun findNextPriority(priority: Int, hashContext: Int?): Int {
        var nextPriority = 0
        for (model in models) {
            val containersCopy = model.containers
            val containers = containersCopy.filter {
                !it.released && it.priority < priority && it.containerKey == hashContext &&
                        it.isViewShownOnScreen(it.parentFrameLayoutNative)
            }

            val highestLowerPriority = containers.maxByOrNull { it.priority }


            highestLowerPriority?.let {
                if (it.priority > nextPriority) {
                    nextPriority = it.priority
                }
            }
        }

        return nextPriority
    }

    /**
     * The application context is recorded before the null check, so even a call with no model
     * makes the context available to softRefresh and the refill paths.
     */
    fun loadAdsNative(context: Context, admobModel: NativeAdmobModel?, rule: Int) {
        val appCtx = context.applicationContext
        initAppContext(appCtx)
        if (admobModel == null) return

        // Logged before the checks, so skipped requests still appear in the log.
        val canRequestAds = ControlAds.canRequestAds()
        val enableAdsByName = Common.isEnabledByTag(admobModel.adPlacement)
        Log.d("NativeAdAdmob","loadAdsNative canRequestAds $canRequestAds enableAdsByName $enableAdsByName mIdsAds size ${admobModel.idList.size} isLoading ${admobModel.loaded}")

        // Returns early unless requests are allowed, the model has at least one id, and
        // Common.isEnabledByTag returns true for the placement.
        if (!canRequestAds || admobModel.idList.isEmpty() || !enableAdsByName) return

        // The consumer loop is started on every call, then the model is queued with the caller's
        // rule; callers in this object pass 100 for a viewable or newly shown container, 50 for
        // preloadNative, 0 for a container that is not viewable, and -50 for the background
        // top-ups in softRefresh.
        NativeAdPool.startConsumerLoop()
        NativeAdPool.enqueueLoad(WeakReference(context.applicationContext), admobModel, rule, 0, false)
    }

    /**
     * Cleans up after an activity whose hash code is hashContext: it drops its impression entries,
     * releases and removes its containers, then under the model lock prunes each model's store of
     * ads that are no longer bound to a view. Refill loads are collected during the loop and
     * started afterwards, only while the app is in the foreground, and the per-context priority
     * maps are cleared last.
     */
    fun onActivityDestroyed(hashContext: Int) {
        Timber.i("onActivityDestroyed hashContext=$hashContext")

        // Store ad that was already shown and is no longer bound to a container
        data class UnboundAd(val key: String, val item: AdsStoreItem, val adHash: Int, val bindCount: Int)

        // Clear impression tracking for containers belonging to this activity
        ImpressionTracker.entries.values
            .filter { it.hashContext == hashContext }
            .map { it.adKey }
            .forEach { ImpressionTracker.entries.remove(it) }

        // Collect models that might need preload (done outside synchronized block)
        val modelsToPreload = mutableListOf<Pair<NativeAdmobModel, String>>()

        for (model in models) {
            // Overwritten for each released container, so after the loop it holds the tag of the
            // last container released in this model.
            var firstReleasedTag: String? = null

            // 1. Release and purge containers for this activity
            val containers = model.containers
            // filter returns a separate list, so the containers can be released and then removed
            // from the model's list without iterating the list being changed.
            val containersToRemove = containers.filter {
                it.containerKey == hashContext && !it.released
            }
            if (containersToRemove.isNotEmpty()) {
                for (container in containersToRemove) {
                    firstReleasedTag = container.getContainerTag()
                    val idView = container.idView
                    val tag = container.getContainerTag()
                    val adPlacement = model.adPlacement
                    Timber.i("onActivityDestroyed: releasing container idView=$idView tag=$tag model=$adPlacement")
                    container.release()
                }
                containers.removeAll(containersToRemove.toList())
            }

            // 2. Purge stale released containers
            val staleContainers = containers.filter { it.released }
            // Also removes containers released elsewhere, for example by another path that
            // released them but left them in the list.
            if (staleContainers.isNotEmpty()) {
                Timber.i("onActivityDestroyed: purging ${staleContainers.size} stale released containers for ${model.adPlacement}")
                containers.removeAll(staleContainers.toList())
            }

            // 3. Destroy unbound ads in the store
            var destroyedCount = 0
            var keptCount = 0

            // Store, bound and destroyed sets and bind counts are read and changed under the
            // model's monitor, the same lock softRefresh takes when it counts free store ads.
            synchronized(model) {
                // Computed after this activity's containers were removed, so it reflects only
                // containers of other activities still alive.
                val hasActiveContainers = model.containers.any { !it.released }

                // 3a. Identify store ads to remove and collect to-be-destroyed ads
                val emptyKeys = mutableListOf<String>()
                val toDestroy = mutableListOf<UnboundAd>()

                for ((key, storeItems) in model.storeItems) {
                    val itemsToRemove = mutableListOf<AdsStoreItem>()
                    for (item in storeItems) {
                        // Every lookup in boundAds, destroyedAds and bindCounts uses the ad's
                        // hashCode as its key; an item without an ad gets key 0.
                        val adHash = item.nativeAdmob?.hashCode() ?: 0
                        // Skip bound ads (currently displayed)
                        if (model.boundAds.containsKey(adHash)) continue
                        // Drop already destroyed ads
                        if (model.destroyedAds.contains(adHash)) {
                            itemsToRemove.add(item)
                            continue
                        }
                        // A count above 0 marks an ad that was shown before and is now unbound, so
                        // it becomes a destroy candidate; a count of 0 means it was never shown
                        // and it stays in the store.
                        val bindCount = model.bindCounts[adHash] ?: 0
                        if (bindCount > 0) {
                            // This ad was shown on screen before
                            toDestroy.add(UnboundAd(key, item, adHash, bindCount))
                        } else {
                            // bindCount == 0 → next Activity can reuse
                            keptCount++
                        }
                    }
                    // Emptied keys are only collected here and removed after the loop, so the map
                    // is not changed while its entries are being iterated.
                    storeItems.removeAll(itemsToRemove.toSet())
                    if (storeItems.isEmpty()) {
                        emptyKeys.add(key)
                    }
                }
                for (key in emptyKeys) {
                    model.storeItems.remove(key)
                }

                // 3b. With active containers destroy all shown ads,
                //     otherwise keep the least-shown one as cache for the next Activity
                if (toDestroy.isNotEmpty()) {
                    // When other activities still have live containers, every previously shown
                    // unbound ad is removed from the store and destroyed.
                    if (hasActiveContainers) {
                        for (unbound in toDestroy) {
                            model.storeItems[unbound.key]?.let { items ->
                                items.remove(unbound.item)
                                if (items.isEmpty()) model.storeItems.remove(unbound.key)
                            }
                            unbound.item.nativeAdmob?.let { model.safeDestroyAd(it) }
                            destroyedCount++
                        }
                    } else {
                        // Ascending by bind count, so the first entry is the least-shown ad; for
                        // example with counts 3, 1 and 2 the ad shown once is kept and the other
                        // two are destroyed, and sortedBy keeps collection order among ties.
                        val sorted = toDestroy.sortedBy { it.bindCount }
                        val cachedAd = sorted.firstOrNull()
                        for (unbound in sorted) {
                            // Reference comparison singles out exactly the one entry chosen above.
                            if (unbound === cachedAd) {
                                // Keep this ad in storeItems for reuse
                                model.bindCounts[unbound.adHash] = 0
                                keptCount++
                                Timber.i("destroyUnboundAdsInStore: keeping 1 cache ad hash=${unbound.adHash} for next Activity")
                                continue
                            }
                            model.storeItems[unbound.key]?.let { items ->
                                items.remove(unbound.item)
                                if (items.isEmpty()) model.storeItems.remove(unbound.key)
                            }
                            unbound.item.nativeAdmob?.let { model.safeDestroyAd(it) }
                            destroyedCount++
                        }
                    }
                }

                // Final sync to prevent drift
                model.syncBindCounts()

                // 3c. Log (inside synchronized to access storeItems safely)
                val remainingStore = model.storeItems.values.sumOf { it.size }
                Timber.i("destroyUnboundAdsInStore: model=${model.adPlacement} destroyed=$destroyedCount kept=$keptCount hasActiveContainers=$hasActiveContainers remaining=$remainingStore")
            }

            // Log combined summary
            if (destroyedCount > 0 || containersToRemove.isNotEmpty() || staleContainers.isNotEmpty()) {
                // Read after the lock is released, so it only feeds the log line.
                val activeServing = model.storeItems.values.sumOf { it.size }
                Timber.i("onActivityDestroyed: model=${model.adPlacement} releasedContainers=${containersToRemove.size} purgedStale=${staleContainers.size} destroyedAds=$destroyedCount remainingContainers=${model.containers.size} remainingStore=$activeServing")
            }

            // Collect for preload — use tag from first released container or the model's first id
            val preloadTag = firstReleasedTag ?: model.idList2.firstOrNull()
            // A refill is queued only for models that still have live containers and report
            // needsMoreAds(); models left without containers get no refill.
            if (model.containers.any { !it.released }) {
                // Active containers remain — refill the store if it has capacity
                if (preloadTag != null && model.needsMoreAds()) {
                    modelsToPreload.add(model to preloadTag)
                }
            }
        }

        // Preload outside synchronized blocks (doesn't touch model)
        val appContext = appContextRef?.get()
        if (appContext != null && modelsToPreload.isNotEmpty()) {
            // Only preload if app is in foreground (avoids waking up when only background activities closed)
            val isAppInForeground = try {
                ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            } catch (e: Exception) {
                false
            }
            if (isAppInForeground) {
                for ((model, tag) in modelsToPreload) {
                    // Config is looked up by the tag, and the placement is preloaded with the
                    // configured ids and count 0 unless that config reports the ads state as
                    // disabled.
                    val adsConfig = Common.getAdsConfig(tag, "native")
                    val adIds = Common.getNativeAdIds(tag, "admob", adsConfig)
                    val adsState = Common.isAdsStateDisabled(tag, "native", adsConfig)
                    if (!adsState) {
                        Timber.i("onActivityDestroyed: preloading for model=${model.adPlacement}")
                        preloadNative(appContext, model.adPlacement, adIds, 0)
                    }
                }
            }
        }

        // Cleared after the models are processed, so the priority maps hold no entry for a
        // destroyed context.
        contextPriorities.remove(hashContext)
        hiddenByPriority.remove(hashContext)
    }

    /**
     * Creates, configures and registers a model the first time a placement is seen, then queues a
     * load with rule 50. For a placement that already has a model, listId and count are not
     * applied.
     */
    fun preloadNative(context: Context, idAdmobNative: String, listId: ArrayList<String>?, count: Int) {
        val existed = models.find { it.adPlacement == idAdmobNative }
        if (existed == null) {
            val admobModel = NativeAdmobModel()
            admobModel.configure(context, idAdmobNative, listId, count)
            models.add(admobModel)
        }

        val source = models.find { it.adPlacement == idAdmobNative }
        Timber.d("preloadNative ${source?.adPlacement}")
        loadAdsNative(context, source, 50)
    }

    /**
     * Releases and removes every container with this view id in every model. When a model then
     * still has live containers and needsMoreAds(), and a container was released from it, a refill
     * is started under the same foreground and config checks as onActivityDestroyed.
     */
    fun releaseWithContainerId(containerId: Int) {
        for (model in models) {
            val containersCopy = model.containers
            var releasedTag: String? = null

            val containersToRemove = containersCopy.filter {
                it.idView == containerId
            }

            for (container in containersToRemove) {
                releasedTag = container.getContainerTag()
                Timber.d("releaseWithContainerId real $containerId")
                container.release()
            }

            // Removal happens after all matching containers are released, using a set built from
            // the filtered list.
            containersCopy.removeAll(containersToRemove.toSet())

            // Ad freed — backfill so a fresh ad is ready for future containers
            if (containersCopy.isNotEmpty()) {
                val hasActiveContainers = containersCopy.any { !it.released }
                if (hasActiveContainers && model.needsMoreAds()) {
                    // Stays null for models where nothing matched this id, so only models that
                    // lost a container get a refill.
                    if (releasedTag != null) {
                        val isAppInForeground = try {
                            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        } catch (e: Exception) {
                            false
                        }
                        if (isAppInForeground) {
                            val appContext = appContextRef?.get()
                            if (appContext != null) {
                                val adsConfig = Common.getAdsConfig(releasedTag, "native")
                                val adIds = Common.getNativeAdIds(releasedTag, "admob", adsConfig)
                                val adsState = Common.isAdsStateDisabled(releasedTag, "native", adsConfig)
                                if (!adsState) {
                                    preloadNative(appContext, model.adPlacement, adIds, 0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the store item's ad to a container's view in one of three ways: it reuses a
     * NativeAdView already inside the layout (bindAd with true), uses the view built into a
     * TemplateView, or otherwise inflates the layout for the container's ad type and binds it once
     * inflation finishes. It does nothing for a released container, a missing layout, a null
     * context or an item without an ad.
     */
    @SuppressLint("InflateParams")
    fun setViewNativeAdmob(context: Context?, admobModel: NativeAdmobModel?, container: NativeAdmobContainer?, item: AdsStoreItem?) {
        if (container?.released == true) return
        val adContainer = container?.parentFrameLayoutNative ?: return
        if (container == null || context == null || item?.nativeAdmob == null) return
        val typeAds = container.typeAdsNative
        var admobAdView: NativeAdView? = null
        // The layout id is used only by the asynchronous inflation branch.
        val layoutId = Utils.getLayoutIdFromType(typeAds)

        // Check if container already has a NativeAdView
        val currentAdView = NativeAdmobContainer.findNativeAdView(adContainer)

        Timber.d("setViewNativeAdmob id container : ${adContainer.hashCode()} currentAdView: $currentAdView")
        // When a view exists but admobModel is null, nothing is bound, and the fresh-layout branch
        // below is also skipped.
        if (currentAdView != null && admobModel != null) {
            // Re-bind ad to existing view
            container.bindAd(currentAdView, admobModel, item, true)
        }

        // No existing ad view found — inflate a fresh layout (first-time binding)
        if (currentAdView == null) {
            if (adContainer is TemplateView) {
                val nativeAdView = adContainer.nativeAdView
                if (nativeAdView != null && admobModel != null) {
                    container.bindAd(nativeAdView, admobModel, item, false)
                }
            } else {
                // AsyncLayoutInflater inflates off the main thread and runs the callback on the
                // main thread, so the bind happens after this method has returned.
                val inflater = AsyncLayoutInflater(context)
                inflater.inflate(layoutId, null) { view, _, _ ->
                    admobAdView = view as? NativeAdView
                    val adView = admobAdView
                    if (adView != null && admobModel != null) container.bindAd(adView, admobModel, item, false)
                }
            }
        }
    }

    /**
     * Makes another container of the context visible after the container with containerId gives
     * way. It shows the most recently added unreleased, attached, on-screen container at exactly
     * the given priority; failing that, it recurses with the next lower priority from
     * findNextPriority, and when none is left it shows every priority-0 container of the context.
     * For example, with priority 3 given, no candidate at 3 and a container at 1 on screen, it
     * recurses with 1 and shows that one.
     */
    internal fun refreshPriorityView(containerId: Int, priority: Int, hashContext: Int?) {
        var containerToShow: NativeAdmobContainer? = null

        // Find the most recently added matching container
        for (model in models) {
            containerToShow = model.containers
                .reversed()
                .firstOrNull {
                    !it.released && it.parentFrameLayoutNative?.isAttachedToWindow == true
                            && it.idView != containerId
                            && it.priority == priority
                            && it.containerKey == hashContext
                            && it.isViewShownOnScreen(it.parentFrameLayoutNative)
                }

            // The search stops at the first model that has a match, so models later in the list
            // are not consulted.
            if (containerToShow != null) break
        }

        // Show the container if found
        containerToShow?.showAdsView()

        // If no container available, find next lower priority
        if (containerToShow == null) {
            val nextPriority = findNextPriority(priority, hashContext)
            if (nextPriority > 0) {
                // Recursion ends because each call passes a strictly lower priority, and
                // findNextPriority returns 0 once no lower one exists.
                refreshPriorityView(containerId, nextPriority, hashContext)
                return
            }

            // No lower priority containers found - show all containers with priority 0
            for (model in models) {
                for (container in model.containers) {
                    if (!container.released && container.priority == 0 && container.containerKey == hashContext) {
                        container.showAdsView()
                    }
                }
            }
        }
    }

    /**
     * Reads the ad type, local-ads flag, shimmer setting and auto-release flag from the
     * TemplateView itself and forwards them to showNativeAdInLayout.
     */
    fun showNativeAd(activity: AppCompatActivity, idAdmobNative: String, template: TemplateView, includeMediaView: Boolean, listener: ShowNativeAdsListener?) {
        showNativeAdInLayout(
            activity, idAdmobNative, template, template.typeAds,
            includeMediaView, template.enableAdsLocal,
            template.shimmerAnimation,
            template.autoRelease, listener
        )
    }

    /**
     * Entry point for showing an ad in a layout. The layout's tag selects the config; when that
     * config is disabled or has no network, the layout and a TemplateViewMultiAds parent are
     * hidden. Otherwise the layout is registered as a container keyed by its hash code, and either
     * an existing model is refreshed through softRefresh or a new model is configured, registered
     * and loaded with rule 100.
     */
    internal fun showNativeAdInLayout(
        activity: AppCompatActivity,
        idAdmobNative: String,
        template: FrameLayout,
        typeAds: Int,
        includeMediaView: Boolean,
        isEnableAdsLocal: Boolean,
        shimmerAnimation: Boolean,
        autoRelease: Boolean,
        listener: ShowNativeAdsListener?
    ) {
        initAppContext(activity.applicationContext)
        val adsConfig = Common.getAdsConfig(template.tag?.toString(), "native")
        val adsNetwork = Common.getAdsNetwork(template.tag?.toString(), "native", adsConfig)
        val adsState = Common.isAdsStateDisabled(template.tag?.toString(), "native", adsConfig)

        if (adsState || adsNetwork.isEmpty()) {
            val tagName = template.tag
            val parentTmp = template.parent
            Log.e("NativeAdAdmob", "native ads $tagName container $template parent $parentTmp is disable")
            template.visibility = View.GONE
            parentTmp?.let { if (it is TemplateViewMultiAds) it.visibility = View.GONE }
            return
        }
        // Media is assumed when the ad type has media, when the layout contains an R.id.ad_media
        // view, or when the caller asks for it.
        val hasMedia = if (Utils.checkAdsNativeHasMedia(typeAds)) true else template.findViewById<View>(R.id.ad_media) != null || includeMediaView
        var admobModel: NativeAdmobModel? = models.find { it.adPlacement == idAdmobNative }
        if (admobModel != null) {
            // The container id is the layout's hash code, so repeated calls with the same layout
            // reuse one container instead of adding a second.
            if (admobModel.findContainer(template.hashCode()) == null) {
                val existingContainer = NativeAdmobContainer(
                    template.hashCode(), template, typeAds, hasMedia, isEnableAdsLocal, listener
                )
                // The activity's hash code becomes the context key that the priority methods and
                // onActivityDestroyed match against.
                existingContainer.containerKey = activity.hashCode()
                existingContainer.autoRelease = autoRelease
                if (template is AdsFrameLayout) {
                    // The z-order is stored in loadAttempts, which canShowByPriority compares for
                    // containers of equal priority.
                    existingContainer.loadAttempts = template.zOrderWindow
                }
                existingContainer.isUsedShimmer = shimmerAnimation
                admobModel.addContainer(existingContainer)
            }

            val container = admobModel.findContainer(template.hashCode())

            softRefresh(admobModel, container, template, true)
        }
        // The first branch never leaves admobModel null, so this branch runs only for a placement
        // that has no model yet.
        if (admobModel == null) {
            admobModel = NativeAdmobModel()

            val adsConfig = Common.getAdsConfig(template.tag?.toString(), "native")
            val adIds = Common.getNativeAdIds(template.tag?.toString(), "admob", adsConfig)
            // The configured load rule is passed to configure as the model's count argument.
            val autoLoadAdBelowThreshold = Common.getRuleLoadAds(template.tag?.toString(), "native", adsConfig)

            admobModel.configure(activity.applicationContext, idAdmobNative, adIds, autoLoadAdBelowThreshold)

            // Add container to model
            val newContainer = NativeAdmobContainer(
                template.hashCode(), template, typeAds, hasMedia, isEnableAdsLocal, listener
            )
            newContainer.containerKey = activity.hashCode()
            newContainer.autoRelease = autoRelease
            if (template is AdsFrameLayout) {
                newContainer.loadAttempts = template.zOrderWindow
            }
            newContainer.isUsedShimmer = shimmerAnimation
            admobModel.addContainer(newContainer)

            // Registered before loading, so a later call for the same placement finds this model
            // instead of creating another.
            models.add(admobModel)
            hideShimmerOrRelease(template, admobModel)
            loadAdsNative(activity.applicationContext, admobModel, 100)
        }
        Timber.i("showNativeAdAdmob $template context $activity")
    }

    /**
     * Shows the loading shimmer of the container while its ad is being loaded.
     */
    private fun hideShimmerOrRelease(adContainer: FrameLayout, admobModel: NativeAdmobModel?) {
        if (adContainer is TemplateView) {
            adContainer.showShimmer()
        } else {
            val container = admobModel?.findContainer(adContainer.hashCode())
            if (container?.released == false) {
                val adView = NativeAdmobContainer.findNativeAdView(container.parentFrameLayoutNative)
                if (adView != null) {
                    container.cacheBackgrounds(adView)
                    container.showHideShimmer(true, true)
                }
            }
        }
    }

    /**
     * Brings a container's view up to date from its model through one of three paths: a
     * collapsible container without an ad, a container that needs a bind, or a container that
     * already has an ad and only needs the store topped up. It returns immediately when no
     * application context is recorded or the model is null.
     */
    fun softRefresh(admobModel: NativeAdmobModel?, container: NativeAdmobContainer?, adContainer: FrameLayout?, isCalledFromShowNativeAd: Boolean) {
        val appContext = appContextRef?.get() ?: return
        if (admobModel == null) return
        val nativeAd = container?.nativeAd

        val parent = adContainer?.parent
        // Collapsible means the layout's parent is a TemplateViewMultiAds with
        // isViewCollapsibleAds set.
        val isCollapsibleContainer = parent is TemplateViewMultiAds && parent.isViewCollapsibleAds
        // Retry counts 1, 2 and 3 force the bind path below even when the container already has an
        // ad.
        val isRetrying = admobModel.retryCount.let { it == 1 || it == 2 || it == 3 }

        // Collapsible container without an ad: when the store has no unbound ad left,
        // take the ad of the first non-collapsible container and share it.
        if (isCollapsibleContainer && nativeAd == null) {
            var sharedItem: AdsStoreItem? = null
            // Only the first other container that has an ad and is not collapsible is examined,
            // because the loop breaks after it.
            for (otherContainer in admobModel.containers) {
                if (otherContainer.nativeAd == null || (container != null && otherContainer.idView == container.idView)) continue
                val otherParent = otherContainer.parentFrameLayoutNative?.parent
                val otherIsCollapsible = otherParent is TemplateViewMultiAds && otherParent.isViewCollapsibleAds
                if (otherIsCollapsible) continue

                var availableCount = 0
                synchronized(admobModel) {
                    for ((_, storeItems) in admobModel.storeItems) {
                        for (storeItem in storeItems) {
                            // An ad is free when its hash is neither bound to a container nor in
                            // the destroyed set; the count is taken under the model lock.
                            val h = storeItem.nativeAdmob?.hashCode() ?: 0
                            if (!admobModel.boundAds.containsKey(h) && !admobModel.destroyedAds.contains(h)) {
                                availableCount++
                            }
                        }
                    }
                }
                // With no free ad, the main container gives up its ad: the item is kept as
                // pendingAdItem, the ad is unbound and the container's nativeAd cleared, and the
                // same item is then bound to the collapsible container.
                if (availableCount <= 0) {
                    // Save the shared ad for restore when collapsible closes
                    sharedItem = admobModel.storeItems.values.flatten()
                        .firstOrNull { it.nativeAdmob == otherContainer.nativeAd }
                    otherContainer.pendingAdItem = sharedItem
                    admobModel.unbindAdFromContainer(otherContainer.nativeAd, otherContainer.idView)
                    otherContainer.nativeAd = null
                    Timber.i("softRefresh: unbound main container ${otherContainer.idView} ad for collapsible (sharing)")
                } else {
                    Timber.i("softRefresh: collapsible uses store ad, main keeps its ad (unbound=$availableCount)")
                }
                break
            }

            // Without a shared item, the store supplies the ad through getNativeAdStoreItem.
            val storeItem = sharedItem ?: admobModel.getNativeAdStoreItem(nativeAd)
            if (container != null && !container.released) {
                setViewNativeAdmob(appContext, admobModel, container, storeItem)
            }
            val needToPreload = admobModel.needsMoreAds()
            // Stops here when an ad was bound and the store does not need more ads; otherwise the
            // shimmer is shown if no ad was found and a load is queued.
            if (storeItem?.nativeAdmob != null && !needToPreload) return
            if (storeItem?.nativeAdmob == null && adContainer != null) {
                hideShimmerOrRelease(adContainer, admobModel)
            }
            val tag = adContainer?.tag?.toString()
            val adsConfig = Common.getAdsConfig(tag, "native")
            val adIds = Common.getNativeAdIds(tag, "admob", adsConfig)
            admobModel.updateIdList(adIds)
            // Rule 100 for a container that is viewable and 0 otherwise.
            val rule = if (container != null && container.isViewable()) {
                100
            } else {
                0
            }
            loadAdsNative(appContext, admobModel, rule)
            return
        }

        // Taken when the container has no ad, when a retry is in progress, or when called from
        // showNativeAdInLayout.
        if (nativeAd == null || isRetrying || isCalledFromShowNativeAd) {
            // Try to use ad from store, fallback to preload
            val storeItem = admobModel.getNativeAdStoreItem(nativeAd)
            val storedAd = storeItem?.nativeAdmob
            val needToPreload = admobModel.needsMoreAds()
            Timber.d("softRefresh refresh=${admobModel.retryCount} calledFromShow=$isCalledFromShowNativeAd container=${adContainer?.hashCode()} isShown=${adContainer?.isShown} nativeAd=${storedAd?.hashCode()} needToPreload=$needToPreload")

            // A call from show that finds no different ad in the store keeps the ad already
            // displayed and at most queues a low-priority top-up.
            if (isCalledFromShowNativeAd && nativeAd != null && (storedAd == null || storedAd == nativeAd)) {
                Timber.i("softRefresh: calledFromShow but no new ad in store, keeping current ad")
                if (needToPreload) {
                    val tag = adContainer?.tag?.toString()
                    val adsConfig = Common.getAdsConfig(tag, "native")
                    val adIds = Common.getNativeAdIds(tag, "admob", adsConfig)
                    admobModel.updateIdList(adIds)
                    loadAdsNative(appContext, admobModel, -50) // Low priority preload
                }
                return
            }

            // The old ad is unbound from this container before a different stored ad is bound; a
            // null container falls back to view id 0.
            if (nativeAd != null && storedAd != null && nativeAd != storedAd) {
                admobModel.unbindAdFromContainer(nativeAd, container?.idView ?: 0)
            }

            if (container != null && !container.released) {
                setViewNativeAdmob(appContext, admobModel, container, storeItem)
            }

            // Loads when the store had no ad, needs more ads, or a retry is in progress; the
            // shimmer is shown only when no ad was available.
            if (storedAd == null || needToPreload || isRetrying) {
                if (storedAd == null && adContainer != null) {
                    hideShimmerOrRelease(adContainer, admobModel)
                }
                val tag = adContainer?.tag?.toString()
                val adsConfig = Common.getAdsConfig(tag, "native")
                val adIds = Common.getNativeAdIds(tag, "admob", adsConfig)
                admobModel.updateIdList(adIds)
                val rule = if (container != null && container.isViewable()) {
                    100
                } else {
                    0
                }
                loadAdsNative(appContext, admobModel, rule)
            }
        } else {
            // Reached only for a container that already has an ad, outside a retry and not from
            // show; its view is left as is and only a low-priority top-up may be queued.
            val needToPreload = admobModel.needsMoreAds()
            Timber.i("softRefresh: container ${adContainer?.hashCode()} already has ad, skip bind (needToPreload=$needToPreload)")
            if (needToPreload) {
                val tag = adContainer?.tag?.toString()
                val adsConfig = Common.getAdsConfig(tag, "native")
                val adIds = Common.getNativeAdIds(tag, "admob", adsConfig)
                admobModel.updateIdList(adIds)
                loadAdsNative(appContext, admobModel, -50) // Low priority preload
            }
        }
    }

}

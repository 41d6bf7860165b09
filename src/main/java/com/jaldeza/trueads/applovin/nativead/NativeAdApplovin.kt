/*
 * Keeps one NativeApplovinModel per placement string, each holding the containers (FrameLayouts
 * that show native ads) and the loaded ads stored for them. showNativeAdOnLayout finds or creates
 * the model and a container keyed by the view's hashCode, and softRefresh picks a stored ad and
 * hands it to bindNativeView. loadAdsNative then enqueues further loading on NativeApplovinPool.
 * Containers are tied to an activity through priorityRef, the activity's hashCode, which also keys
 * dismissStateById and highestPriorityContainerIds. Through that hash, hideAdsNativeByPriority,
 * markAdsDismissed, showNativeByPriority and showAdsNativeWhenDismissAdsOpen hide and restore ads
 * per activity, and onActivityDestroyed releases that activity's containers and destroys stored
 * ads that are no longer bound.
 */
package com.jaldeza.trueads.applovin.nativead

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.model.Ads
import com.jaldeza.trueads.common.model.AdsStoreItem
import com.jaldeza.trueads.multiads.ShowNativeAdsListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.ads.nativetemplates.AdsFrameLayout
import com.google.android.ads.nativetemplates.R
import com.google.android.ads.nativetemplates.TemplateViewApplovin
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import com.google.android.ads.nativetemplates.Utils
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * Process-wide singleton: every activity and placement shares the fields below, so the priority
 * and dismissal state is told apart only by the activity hash stored in each container's
 * priorityRef.
 */
object NativeAdApplovin {

    var enabled = false
    /**
     * Application context, set by the first call to loadAdsNative or showNativeAdOnLayout that
     * finds it empty. softRefresh returns at once while it is null or cleared, and the reload
     * steps in releaseWithContainerId and onActivityDestroyed are skipped.
     */
    var weakAppContext: WeakReference<Context?>? = null
    var currentAds: Ads? = null
    /**
     * One model per adPlacement. CopyOnWriteArrayList iterators work on a snapshot, so the many
     * loops here can run while another call adds a model without a
     * ConcurrentModificationException.
     */
    val models = CopyOnWriteArrayList<NativeApplovinModel>()

    // The models holding ads for the native screens shown in place of an interstitial or a reward.
    val interNativeAds get() = models.filter { it.adPlacement.startsWith("native_inter_") && it.storeItems.isNotEmpty() }
    val rewardNativeAds get() = models.filter { it.adPlacement.startsWith("native_reward_") && it.storeItems.isNotEmpty() }
    val adsLocalFileName = "ads_local.json"
    /**
     * Activity hash to dismissal flag. markAdsDismissed sets it to true,
     * showAdsNativeWhenDismissAdsOpen sets it back to false and onActivityDestroyed removes it.
     * While it is true, canShowNativeByPriority returns false for that activity.
     */
    val dismissStateById = ConcurrentHashMap<Int, Boolean>()
    /**
     * Activity hash to the idView of the visible container with the highest priority at dismissal
     * time. markAdsDismissed writes it and showAdsNativeWhenDismissAdsOpen reads it and removes
     * it.
     */
    val highestPriorityContainerIds = ConcurrentHashMap<Int, Int>()
    val pendingAdIds = arrayListOf<String>()
    val pendingAdTags = arrayListOf<String>()

    /**
     * Check whether a visible container with a higher priority exists or ads were dismissed for this context.
     * Returns false if this ad should not show.
     */
    fun canShowNativeByPriority(
        idView: Int, priority: Int, adStatus: Int, lastTimeShow: Long,
        hashContext: Int?
    ): Boolean {
        // Starts as allowed. Either the priority scan or the dismissal flag can turn it off.
        var canShow = true

        // Priorities are only compared when lower natives are hidden by priority
        if (Common.isHideAdsNativeBellow()) {
            // Check all containers in all models for higher priority ads that are visible
            for (model in models) {
                for (container in model.containers) {
                    // A rival counts only if it shows an ad, is another view, has a positive
                    // priority and belongs to the same activity. It wins on higher priority. On
                    // equal priority the larger adStatus (the z-order from findZOrderWindow) wins,
                    // and after that the later lastShowTime. Example: ours has priority 2 and
                    // adStatus 1, another visible one has priority 2 and adStatus 3, so the result
                    // is false.
                    if (container.isAdVisible() && container.idView != idView && container.priority > 0 && container.priorityRef == hashContext) {
                        // If this container has higher priority, we cannot show this ad
                        if (container.priority > priority || (container.priority == priority && (container.adStatus > adStatus || (container.adStatus == adStatus && container.lastShowTime > lastTimeShow)))
                        ) {
                            canShow = false
                            // Leaves the container loop. The check after it leaves the model loop.
                            break
                        }
                    }
                }
                if (!canShow) break
            }
        }

        // Runs even when Common.isHideAdsNativeBellow() is false, so a dismissed activity blocks
        // natives in both modes. A null hashContext skips the flag, and a missing entry allows the
        // ad.
        if (hashContext != null) {
            val dismissCanShow = if (dismissStateById.containsKey(hashContext)) {
                !dismissStateById[hashContext]!!
            } else {
                true
            }
            canShow = canShow && dismissCanShow
        }

        return canShow
    }

    /**
     * Find the next lower priority to show
     */
    private fun getNextLowerPriority(currentPriority: Int, hashContext: Int?): Int {
        // Returns the largest priority below currentPriority among this activity's containers,
        // across all models, whose views are visible in their parents. It returns 0 when none
        // exists, and callers read 0 as "no priority left". Example: visible priorities 5, 3 and 1
        // with currentPriority 5 give 3. Attachment and ad visibility are not checked here.
        var nextPriority = 0

        for (model in models) {
            model.containers
                .filter {
                    it.priority < currentPriority && it.priorityRef == hashContext && it.isVisibleInParents(
                        it.parentLayout
                    )
                }
                .maxByOrNull { it.priority }
                ?.let {
                    if (it.priority > nextPriority) {
                        nextPriority = it.priority
                    }
                }
        }

        return nextPriority
    }

    /**
     * Works in two passes. The first finds the highest priority among this activity's containers
     * that show an ad. The second asks whether any such container at exactly that priority has a
     * parent layout tagged "exit_app". It is false when no container has a positive priority.
     */
    fun isExitAppHighestPriority(hashContext: Int?): Boolean {
        var highestPriority = 0
        models.forEach { model ->
            model.containers.forEach { container ->
                if (container.priority > highestPriority && container.isAdVisible() && container.priorityRef == hashContext) {
                    highestPriority = container.priority
                }
            }
        }

        // A null tag turns into the text "null" through toString, so untagged layouts never match.
        val isExitAppHighest = if (highestPriority > 0) {
            models.any { model ->
                model.containers.any { container ->
                    container.priority == highestPriority && container.isAdVisible() && container.priorityRef == hashContext && container.parentLayout?.tag.toString() == "exit_app"
                }
            }
        } else {
            false
        }
        Timber.d("checkIfHighestPriorityIsExitApp $isExitAppHighest")
        return isExitAppHighest
    }

    /**
     * Hides the other containers of the same activity that have a lower priority, or equal
     * priority and an earlier lastShowTime, unless isExcludePriority() exempts them. Example: a
     * priority 3 shown at time 200 hides priority 2 and a priority 3 last shown at 150, but not a
     * priority 3 shown at 250. Unlike canShowNativeByPriority, it ignores visibility and also
     * hides priority 0.
     */
    fun hideAdsNativeByPriority(
        idView: Int, tag: String?, priority: Int, lastTimeShow: Long,
        hashContext: Int?
    ) {
        if (!Common.isHideAdsNativeBellow()) return

        Timber.d("hideAdsNativeByPriority idView $idView tag $tag priority $priority lastTimeShow ${lastTimeShow}")

        // Only the shown container's own tag decides this flag, and it is passed to every
        // hideAdsView call.
        val isExitApp = tag == "exit_app"

        for (model in models) {
            val allContainers = model.containers
            for (container in allContainers) {
                // Skips the container being shown and containers of other activities.
                if (container.idView == idView || container.priorityRef != hashContext) continue

                if (container.priority < priority) {
                    if (!container.isExcludePriority()) {
                        container.hideAdsView(isExitApp, container.priorityRef)
                    }
                } else if (container.priority == priority && container.lastShowTime < lastTimeShow) {
                    if (!container.isExcludePriority()) {
                        container.hideAdsView(isExitApp, container.priorityRef)
                    }
                }
            }
        }
    }

    /**
     * Sets the activity's dismissal flag, records the visible container with the highest positive
     * priority, and hides every non-excluded container of that activity, whatever its priority.
     */
    fun markAdsDismissed(hashContext: Int?) {
        if (!Common.isHideAdsNativeBellow()) return

        if (hashContext != null) {
            dismissStateById[hashContext] = true
        }
        var highestPriorityContainerId = -1
        var highestPriorityValue = 0
        for (model in models) {
            for (container in model.containers) {
                // Each container's visibility is tested before that same container is hidden later
                // in the loop body.
                if (container.priority > highestPriorityValue && container.isAdVisible() && container.priorityRef == hashContext) {
                    highestPriorityValue = container.priority
                    highestPriorityContainerId = container.idView
                }
                if (!container.isExcludePriority() && container.priorityRef == hashContext) {
                    container.hideAdsView(false, hashContext)
                }
            }
        }
        // If nothing visible was found, any earlier entry for this activity stays as it was.
        if (highestPriorityContainerId != -1 && hashContext != null) {
            highestPriorityContainerIds[hashContext] = highestPriorityContainerId
        }
    }

    /**
     * Reuses the first model with this placement, or creates one. fallbackList and ruleLoadAds
     * reach loadAdUnitIds only when the model is created, and an existing model keeps its ids.
     * Either way it enqueues loading at priority 50.
     */
    fun preloadNative(
        context: Context,
        idApplovinNative: String,
        fallbackList: ArrayList<String>?,
        ruleLoadAds: Int
    ) {
        // Get or create model
        var model = models.find { it.adPlacement == idApplovinNative }

        if (model == null) {
            // Create new model
            model = NativeApplovinModel()
            model.loadAdUnitIds(context, idApplovinNative, fallbackList, ruleLoadAds)
            models.add(model)
        }
        Timber.d("preloadNative ${model.adPlacement}")
        // Start loading ads
        loadAdsNative(context, model, 50)
    }

    fun loadAdsNative(
        context: Context, model: NativeApplovinModel?,
        priorityTask: Int = 50
    ) {
        val appContext = context.applicationContext
        // Only the first caller fills the cache, so later contexts never replace a live one.
        if (weakAppContext?.get() == null) {
            weakAppContext = WeakReference(appContext.applicationContext)
        }

        model?.let {
            Log.d("NativeAdApplovin", "loadAdsNative isLoading ${it.loaded} mIdsAds size ${it.idList.size}")
            // Work is enqueued only when the model has ad unit ids and Common.isEnabledByTag
            // returns true for its placement. A null model does nothing.
            if (it.idList.isNotEmpty()) {
                val adPlacement = it.adPlacement
                if (Common.isEnabledByTag(adPlacement)) {
                    // Starts the pool's consumer before each enqueue, so a consumer is running for
                    // the new task.
                    NativeApplovinPool.startConsumer()

                    // priorityTask goes to the pool unchanged. Callers here use 100 for a new or
                    // visible container, 50 for a preload, 0 for a hidden container and -50 to top
                    // up while the container already shows an ad.
                    NativeApplovinPool.enqueue(
                        WeakReference(context.applicationContext),
                        model,
                        priorityTask,
                        0,
                        false
                    )

                }
            }
        }
    }

    /**
     * Releases and removes every container with this idView in every model. Only in a model that
     * lost such a container, and that still has an unreleased one, a reload starts. It needs
     * canLoadMoreAds(), the process at least STARTED, and a native config for the removed
     * container's tag that is not disabled.
     */
    fun releaseWithContainerId(containerId: Int) {

        models.forEach { model ->
            val containers = model.containers
            // Stays null in models without a matching container, so those models never reload
            // here.
            var tag: String? = null
            containers.filter {
                it.idView == containerId
            }.forEach {
                tag = it.getTagString()
                Timber.d("releaseWithContainerId real ${containerId}")
                it.release()
            }
            // Removal follows the loop over the filtered copy, so the list is not changed while it
            // is being walked.
            containers.removeAll { it.idView == containerId }

            if (containers.isNotEmpty()) {
                containers.firstOrNull { !it.released }?.let {
                    if (model.canLoadMoreAds() && tag != null) {
                        // Any exception while reading the process lifecycle counts as not started,
                        // so nothing reloads.
                        val isOn = try {
                            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        } catch (_: Exception) {
                            false
                        }
                        if (isOn) {
                            weakAppContext?.get()?.let { ctx ->
                                val adsConfig = Common.getAdsConfig(tag, "native", null, true)
                                val ids = Common.getNativeAdIds(tag, "applovin", adsConfig)
                                if (!Common.isAdsStateDisabled(tag, "native", adsConfig, false)) {
                                    // The model is already in models, so preloadNative finds a
                                    // model for this placement and only enqueues a load at
                                    // priority 50. ids and rule 0 are used only if no such model
                                    // remains.
                                    preloadNative(ctx, model.adPlacement, ids, 0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun onActivityDestroyed(hashContext: Int) {
        Timber.d("onActivityDestroyed hashContext=$hashContext")

        // Drops impression entries recorded for this activity. Keys are collected first and
        // removed afterwards.
        val impressions = ImpressionTrackerApplovin.entries
        impressions.values.filter {
            it.hashContext == hashContext
        }.map { it.adKey }.forEach {
            impressions.remove(it)
        }

        val toReload = mutableListOf<Pair<NativeApplovinModel, String>>()

        // For each model, four steps: release this activity's containers, purge containers already
        // released, clean the ad store under lock, and queue a reload if live containers remain.
        models.forEach { model ->
            var tag: String? = null

            var releasedContainers: MutableList<NativeApplovinContainer> = mutableListOf()
            model.containers.forEach { container ->
                if (!container.released) {
                    // A container belongs to the destroyed activity if its priorityRef matches.
                    // Failing that, its parent layout's context is unwrapped through
                    // ContextWrapper.baseContext, and it belongs if that reaches an Activity with
                    // the same hashCode.
                    val hash = container.priorityRef
                    if (hash != null && hash == hashContext) {
                        releasedContainers.add(container)
                    } else {
                        val containerActivity =
                            container.parentLayout?.context?.let { ctx ->
                                var c: Context? = ctx
                                // Stops at the first Activity. A context that is not a wrapper
                                // ends the loop and gives null, unless it is itself an Activity.
                                while (c is ContextWrapper) {
                                    if (c is Activity) break
                                    c = c.baseContext
                                }
                                (c as? Activity)?.hashCode()
                            }
                        if (containerActivity != null && containerActivity == hashContext) {
                            releasedContainers.add(container)
                        }
                    }
                }
            }
            if (releasedContainers.isNotEmpty()) {
                releasedContainers.forEach {
                    // Ends up as the tag of the last container released in this model, and is used
                    // for the reload below.
                    tag = it.getTagString()
                    it.release()
                }
                model.containers.removeAll(releasedContainers)
            }

            // Also clears containers that other paths released but never removed.
            val deadContainers = model.containers.filter { it.released }
            if (deadContainers.isNotEmpty()) {
                model.containers.removeAll(deadContainers)
            }

            var destroyedAds = 0
            // Holds the model's lock, the same one softRefresh takes when it counts spare ads, so
            // the store is not counted while half-cleaned.
            synchronized(model) {
                val hasActiveContainers = model.containers.any { !it.released }

                var keptAds = 0

                val keysToRemove = mutableListOf<String>()
                val unboundAds = mutableListOf<Pair<String, AdsStoreItem>>()
                // Sorts each stored ad by its hash (0 for a null ad). Ads bound now are left
                // alone. Ads in destroyedHashes are dropped. Ads with a positive bindCounts entry,
                // once shown and now unbound, are destroyed. Ads never bound are kept. Example:
                // bindCounts[h] = 2 with h not in boundHashes means the ad is destroyed.
                for ((id, items) in model.storeItems) {
                    val itemsToRemove = mutableListOf<AdsStoreItem>()
                    for (item in items) {
                        val nativeAd = item.nativeMax
                        val adHash = nativeAd?.hashCode() ?: 0

                        if (model.boundHashes.containsKey(adHash)) continue

                        if (model.destroyedHashes.contains(adHash)) {
                            itemsToRemove.add(item)
                            continue
                        }

                        val containerCount = model.bindCounts[adHash] ?: 0
                        if (containerCount > 0) {
                            unboundAds.add(id to item)
                        } else {
                            keptAds++
                        }
                    }

                    items.removeAll(itemsToRemove.toSet())

                    if (items.isEmpty()) {
                        keysToRemove.add(id)
                    }
                }

                // Empty keys are removed after the loop, so the map is not changed while it is
                // being iterated.
                for (id in keysToRemove) {
                    model.storeItems.remove(id)
                }

                // Takes each unbound ad out of its list, drops the emptied key, then destroys the
                // ad through the model.
                for ((id, item) in unboundAds) {
                    val items = model.storeItems[id]
                    if (items != null) {
                        items.remove(item)
                        if (items.isEmpty()) {
                            model.storeItems.remove(id)
                        }
                    }
                    item.nativeMax?.let { model.safeDestroyAd(it) }
                    destroyedAds++
                }

                // With no stored and no bound ads left, destroyedHashes and bindCounts refer to
                // nothing live and are reset.
                if (model.storeItems.isEmpty() && model.boundHashes.isEmpty()) {
                    model.destroyedHashes.clear()
                    model.bindCounts.clear()
                }

                Timber.d(
                    "destroyUnboundAdsInStore: model=${model.adPlacement} destroyed=$destroyedAds kept=$keptAds hasActiveContainers=$hasActiveContainers remaining=${model.storeItems.values.sumOf { it.size }}"
                )
            }

            if (destroyedAds > 0 || releasedContainers.isNotEmpty() || deadContainers.isNotEmpty()) {
                Timber.d(
                    "onActivityDestroyed: model=${model.adPlacement} releasedContainers=${releasedContainers.size} purgedStale=${deadContainers.size} destroyedAds=$destroyedAds remainingContainers=${model.containers.size} remainingStore=${model.storeItems.values.sumOf { it.size }}"
                )
            }

            // Prefers the tag of a container released above, and otherwise the last entry of
            // idList2. A reload is queued only while unreleased containers remain and the model
            // can load more.
            val reloadId = tag ?: model.idList2.lastOrNull()
            if (model.containers.isNotEmpty() && !model.containers.all { it.released }) {
                if (reloadId != null && model.canLoadMoreAds()) {
                    toReload.add(model to reloadId)
                }
            }
        }

        // Reloads run after every model is cleaned, only when a context is cached and the process
        // is at least STARTED. Each one is skipped if its tag's native config is disabled.
        weakAppContext?.get()?.let { ctx ->
            if (toReload.isNotEmpty()) {
                val isOn = try {
                    ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                } catch (_: Exception) {
                    false
                }
                if (isOn) {
                    toReload.forEach { pair ->
                        val tag = pair.second
                        val adsConfig = Common.getAdsConfig(tag, "native", null, true)
                        val ids = Common.getNativeAdIds(tag, "applovin", adsConfig)
                        if (!Common.isAdsStateDisabled(tag, "native", adsConfig, false)) {
                            preloadNative(ctx, pair.first.adPlacement, ids, 0)
                        }
                    }
                }
            }
        }

        // Drops this activity's priority and dismissal state, so a later activity with an equal
        // hash starts clean.
        highestPriorityContainerIds.remove(hashContext)
        dismissStateById.remove(hashContext)
    }

    /**
     * Shortcut for a TemplateViewApplovin. typeAds, enableAdsLocal, shimmerAnimation and
     * autoRelease are read from the view, and the view itself is used as the container.
     */
    fun showNativeAd(
        activity: AppCompatActivity,
        idApplovinNative: String,
        applovin: TemplateViewApplovin,
        nativeShow: Boolean,
        showNativeAdsListener: ShowNativeAdsListener?
    ) {
        showNativeAdOnLayout(
            activity = activity,
            idApplovinNative = idApplovinNative,
            container = applovin,
            typeAds = applovin.typeAds,
            nativeShow = nativeShow,
            enableAdsLocal = applovin.enableAdsLocal,
            shimmerAnimation = applovin.shimmerAnimation,
            autoRelease = applovin.autoRelease,
            showNativeAdsListener = showNativeAdsListener
        )
    }

    /**
     * Main show path: check config, then find or create the model and container. An existing model
     * is rebound through softRefresh. A new model is registered, shows a shimmer and is loaded at
     * priority 100.
     */
    fun showNativeAdOnLayout(
        activity: AppCompatActivity,
        idApplovinNative: String,
        container: FrameLayout,
        typeAds: Int,
        nativeShow: Boolean,
        enableAdsLocal: Boolean,
        shimmerAnimation: Boolean = false,
        autoRelease: Boolean = true,
        showNativeAdsListener: ShowNativeAdsListener?
    ) {
        if (weakAppContext?.get() == null) {
            weakAppContext = WeakReference(activity.applicationContext.applicationContext)
        }

        // The config, the network id and the disabled state are all looked up by the container
        // view's tag.
        val adsConfig = Common.getAdsConfig(container.tag?.toString(), "native", null, true)
        val adUnitId =
            Common.getAdsNetwork(container.tag?.toString(), "native", adsConfig, false)
        // A disabled state or an empty network id hides the container, and a TemplateViewMultiAds
        // parent too, with GONE, and nothing is loaded.
        if (Common.isAdsStateDisabled(container.tag?.toString(), "native", adsConfig, false) || adUnitId.isEmpty()) {
            Log.e("NativeAdApplovin", "native ads ${container.tag} container $container parent ${container.parent} is disable")
            container.setVisibility(View.GONE)
            val parent = container.parent
            if (parent is TemplateViewMultiAds) {
                parent.setVisibility(View.GONE)
            }
            return
        }

        // Media is expected if the ad type needs it, the layout already holds an ad_media view, or
        // nativeShow is set.
        val hasMediaView =
            Utils.checkAdsNativeHasMedia(typeAds) || container.findViewById<View>(com.jaldeza.trueads.R.id.ad_media) != null || nativeShow

        val model =
            models.filter { it.adPlacement == idApplovinNative }

        if (model.isNotEmpty()) {
            val currentModel = model.first()
            // A container is identified by the view's hashCode, so repeat calls for the same view
            // reuse its container.
            val currentContainer = currentModel.findContainerById(container.hashCode())
            if (currentContainer == null) {
                val newContainer = NativeApplovinContainer(
                    idView = container.hashCode(),
                    parentLayout = container,
                    typeAds = typeAds,
                    isMediaView = hasMediaView,
                    enableAdsLocal = enableAdsLocal,
                    listener = showNativeAdsListener
                )
                // priorityRef links the container to this activity for every priority, dismissal
                // and destroy step.
                newContainer.priorityRef = activity.hashCode()
                newContainer.autoRelease = autoRelease
                newContainer.sizeCheckEnabled = shimmerAnimation
                newContainer.adStatus = findZOrderWindow(container)

                currentModel.addContainer(newContainer)
            }
            val targetForAudit = currentModel.findContainerById(container.hashCode())
            if (targetForAudit != null) {
                // The z-order is read again on every call, for new and existing containers alike.
                targetForAudit.adStatus = findZOrderWindow(container)
            }

            // Try to bind any available ad
            softRefresh(currentModel, targetForAudit, container, true)
        }

        // First use of this placement: ad unit ids and the load rule come from the container tag's
        // config. softRefresh is not called here, and loading is enqueued directly.
        if (model.isEmpty()) {
            val currentModel = NativeApplovinModel()
            val adsConfig = Common.getAdsConfig(container.tag?.toString(), "native", null, true)
            val adUnitIds = Common.getNativeAdIds(container.tag?.toString(), "applovin", adsConfig)
            val loadRule = Common.getRuleLoadAds(container.tag?.toString(), "native", adsConfig)
            currentModel.loadAdUnitIds(
                activity.applicationContext,
                idApplovinNative,
                adUnitIds,
                loadRule
            )
            val newContainer = NativeApplovinContainer(
                idView = container.hashCode(),
                parentLayout = container,
                typeAds = typeAds,
                isMediaView = hasMediaView,
                enableAdsLocal = enableAdsLocal,
                listener = showNativeAdsListener
            )
            newContainer.priorityRef = activity.hashCode()
            newContainer.autoRelease = autoRelease
            newContainer.sizeCheckEnabled = shimmerAnimation
            newContainer.adStatus = findZOrderWindow(container)

            currentModel.addContainer(newContainer)
            // Add to cache
            models.add(currentModel)

            updateShimmer(container, currentModel)

            loadAdsNative(activity.applicationContext, currentModel, 100)
        }

        Timber.d("showNativeAdApplovin $container context $activity")
    }

    /**
     * Returns zOrderWindow from the view itself if it is an AdsFrameLayout or
     * TemplateViewApplovin. Otherwise it uses the nearest such ancestor within four parent levels,
     * and 0 if there is none or the chain ends. Example: a FrameLayout inside a LinearLayout
     * inside an AdsFrameLayout whose zOrderWindow is 2 gives 2.
     */
    private fun findZOrderWindow(view: FrameLayout): Int {
        if (view is AdsFrameLayout) return view.zOrderWindow
        if (view is TemplateViewApplovin) return view.zOrderWindow
        var current: android.view.View? = view.parent as? android.view.View
        // Look up at most four ancestors for a view that knows its z-order
        repeat(4) {
            if (current == null) return 0
            // The explicit casts are needed because current is a var changed inside the repeat
            // lambda, so Kotlin cannot smart-cast it.
            if (current is AdsFrameLayout) return (current as AdsFrameLayout).zOrderWindow
            if (current is TemplateViewApplovin) return (current as TemplateViewApplovin).zOrderWindow
            current = current?.parent as? android.view.View
        }
        return 0
    }

    /**
     * Picks a stored ad for one container, binds it, and enqueues more loading when needed. It has
     * three paths: a collapsible replacement, keeping the current ad, and the normal bind. It
     * returns at once without a cached context or a model.
     */
    fun softRefresh(
        model: NativeApplovinModel?,
        container: NativeApplovinContainer?,
        containerView: FrameLayout?,
        calledFromShow: Boolean = false
    ) {
        val context = weakAppContext?.get() ?: return
        if (model == null) return

        val currentNativeAd = container?.nativeMaxAd

        // The collapsible path applies only to a container inside a TemplateViewMultiAds with
        // isViewCollapsibleAds set that has no ad yet.
        val isCollapsibleReplacement = containerView?.parent is TemplateViewMultiAds
                && (containerView.parent as TemplateViewMultiAds).isViewCollapsibleAds
                && currentNativeAd == null

        // A retryCount of 1 to 3 forces a rebind even when an ad is already shown, and always
        // triggers loading in the normal path.
        val hasRetry = model.retryCount == 1 || model.retryCount == 2 || model.retryCount == 3

        if (isCollapsibleReplacement) {
            var storeItem: AdsStoreItem? = null

            // First other container holding an ad that is not collapsible itself
            val sourceContainer = model.containers.find { c ->
                if (c.nativeMaxAd == null || (container != null && c.idView == container.idView)) {
                    false
                } else {
                    val sourceParent = c.parentLayout?.parent
                    !(sourceParent is TemplateViewMultiAds && sourceParent.isViewCollapsibleAds)
                }
            }
            if (sourceContainer != null) {
                val storeAdsCount = synchronized(model) {
                    model.storeItems.values.sumOf { items -> items.count { item -> !model.boundHashes.containsKey(item.nativeMax?.hashCode() ?: 0) && !model.destroyedHashes.contains(item.nativeMax?.hashCode() ?: 0) } }
                }
                // If the store holds an ad that is neither bound nor destroyed, the main container
                // keeps its ad. storeItem stays null, and getNativeAdStoreItem supplies the ad
                // below.
                if (storeAdsCount > 0) {
                    Timber.d(
                        "softRefresh: collapsible uses store ad, main keeps its ad (unbound=$storeAdsCount)"
                    )
                } else {
                    // With no spare ad, the main container's ad is taken over. Its store item is
                    // kept as that container's pendingAd, the ad is unbound from it and its
                    // nativeMaxAd is cleared. If that ad is not in the store, the fallback below
                    // picks one.
                    val fromStore = model.storeItems.values.flatten()
                        .firstOrNull { it.nativeMax == sourceContainer.nativeMaxAd }
                    storeItem = fromStore
                    sourceContainer.pendingAd = storeItem
                    model.unbindAd(sourceContainer.nativeMaxAd, sourceContainer.idView)
                    sourceContainer.nativeMaxAd = null
                    Timber.d(
                        "softRefresh: unbound main container ${sourceContainer.idView} ad for collapsible (sharing)"
                    )
                }
            }
            if (storeItem == null) storeItem = model.getNativeAdStoreItem(currentNativeAd)
            val targetFromStore = storeItem
            if (container != null && !container.released) {
                bindNativeView(context, model, container, targetFromStore)
            }
            val needMoreAds = model.canLoadMoreAds()
            // More loading is enqueued when nothing could be bound or canLoadMoreAds() is true.
            // The priority is 100 for a visible container and 0 otherwise.
            if (targetFromStore?.nativeMax == null || needMoreAds) {
                if (targetFromStore?.nativeMax == null && containerView != null) {
                    updateShimmer(containerView, model)
                }
                val adsConfig = Common.getAdsConfig(containerView?.tag?.toString(), "native", null, true)
                val ids = Common.getNativeAdIds(containerView?.tag?.toString(), "applovin", adsConfig)
                model.updateIdList(ids)
                val priority = if (container != null && container.isContainerVisible()) 100 else 0
                loadAdsNative(context, model, priority)
            }
            return
        }

        // A container that already shows an ad, outside a retry and not called from a show, is not
        // rebound. Only a background top-up at -50 may run.
        if (currentNativeAd != null && !hasRetry && !calledFromShow) {
            val needMoreAdsForCollapsibles = model.canLoadMoreAds()
            Timber.d(
                "softRefresh: container ${containerView?.hashCode()} already has ad, skip bind (needToPreload=$needMoreAdsForCollapsibles)"
            )
            if (needMoreAdsForCollapsibles) {
                val adsConfig = Common.getAdsConfig(containerView?.tag?.toString(), "native", null, true)
                val ids = Common.getNativeAdIds(containerView?.tag?.toString(), "applovin", adsConfig)
                model.updateIdList(ids)
                loadAdsNative(context, model, -50)
            }
            return
        }

        val storeItem = model.getNativeAdStoreItem(currentNativeAd)
        val needMoreAds = model.canLoadMoreAds()
        Timber.d("softRefresh refresh=${model.retryCount} calledFromShow=$calledFromShow container=${containerView?.hashCode()} nativeAd=${storeItem?.nativeMax?.hashCode()} needToPreload=$needMoreAds")

        // Called from a show while an ad is displayed: if the store offers nothing, or the same
        // ad, the current one stays.
        if (calledFromShow && currentNativeAd != null && (storeItem?.nativeMax == null || storeItem.nativeMax == currentNativeAd)
        ) {
            Timber.d("softRefresh: calledFromShow but no new ad in store, keeping current ad")
            // Just preload more if needed
            if (needMoreAds) {
                val adsConfig = Common.getAdsConfig(containerView?.tag?.toString(), "native", null, true)
                val ids = Common.getNativeAdIds(containerView?.tag?.toString(), "applovin", adsConfig)
                model.updateIdList(ids)
                loadAdsNative(context, model, -50)
            }
            return
        }

        // The old ad is unbound before a different stored ad is bound, so the model's bound
        // bookkeeping does not keep both for this view.
        if (currentNativeAd != null && storeItem?.nativeMax != null && currentNativeAd != storeItem.nativeMax) {
            model.unbindAd(currentNativeAd, container?.idView ?: 0)
        }

        // Bind the store ad to this container
        if (container != null && !container.released) {
            bindNativeView(context, model, container, storeItem)
        }

        // Only preload if needed
        if (storeItem?.nativeMax == null || needMoreAds || hasRetry) {
            if (storeItem?.nativeMax == null && containerView != null) {
                updateShimmer(containerView, model)
            }

            val adsConfig = Common.getAdsConfig(containerView?.tag?.toString(), "native", null, true)
            val ids = Common.getNativeAdIds(containerView?.tag?.toString(), "applovin", adsConfig)
            model.updateIdList(ids)

            // Higher priority for visible container
            val priority = if (container != null && container.isContainerVisible()) 100 else 0
            loadAdsNative(context, model, priority)
        }

    }

    /**
     * For a TemplateViewApplovin, it calls showShimmer when its container already has an ad and
     * showLoadingShimmer when it has none. Other layouts change only if their container and an
     * existing ad view are found: backgrounds are cached, then the shimmer is turned on.
     */
    private fun updateShimmer(
        container: FrameLayout,
        model: NativeApplovinModel?
    ) {
        if (container is TemplateViewApplovin) {
            val hasAd =
                model?.findContainerById(container.hashCode())?.nativeMaxAd != null
            if (hasAd) {
                container.showShimmer()
            } else {
                container.showLoadingShimmer()
            }
        } else {
            model?.findContainerById(container.hashCode())?.let {
                val adView =
                    NativeApplovinContainer.findAdView(it.parentLayout)
                if (adView != null) {
                    it.cacheBackgrounds(adView)
                    it.toggleShimmer(true, true)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    fun bindNativeView(
        context: Context?,
        model: NativeApplovinModel?,
        container: NativeApplovinContainer?,
        storeItem: AdsStoreItem?
    ) {
        // Does nothing unless there is a container with a layout, a context, and a store item
        // holding an ad.
        val containerView = container?.parentLayout
        if (container == null
            || containerView == null
            || context == null
            || storeItem == null
            || storeItem.nativeMax == null
        ) return

        val type = container.typeAds
        val layoutId = Utils.getLayoutIdFromTypeApplovin(type)

        val currentAdView =
            NativeApplovinContainer.findAdView(containerView)
        Timber.d("setViewNativeApplovin typeAdsNative $type id container : ${containerView.hashCode()} currentAdView: $currentAdView")

        // Reuses an ad view already inside the layout, first normalizing it for
        // TemplateViewApplovin, and passes true to addViewToContainer.
        if (currentAdView != null) {
            if (containerView is TemplateViewApplovin) {
                containerView.normalizeApplovinNativeView(currentAdView)
                containerView.scheduleNormalizeApplovinNativeView(currentAdView)
            }
            if (model != null) {
                container.addViewToContainer(
                    currentAdView,
                    model,
                    storeItem,
                    true
                )
            }
        }

        // Without an existing ad view, a TemplateViewApplovin supplies its own nativeAdView. If
        // that is null, nothing is bound.
        if (currentAdView == null) {
            if (containerView is TemplateViewApplovin) {
                containerView.normalizeApplovinNativeView()
                containerView.scheduleNormalizeApplovinNativeView()
                val directNativeView = containerView.nativeAdView
                if (directNativeView != null && model != null) {
                    container.addViewToContainer(
                        directNativeView,
                        model,
                        storeItem,
                        false
                    )
                    return
                }
            } else {
                // Other layouts get a new MaxNativeAdView built from the layout for typeAds, with
                // each ad field mapped to the template's view ids.
                val binder = MaxNativeAdViewBinder.Builder(layoutId)
                    .setTitleTextViewId(R.id.ad_headline)
                    .setBodyTextViewId(R.id.ad_body)
                    .setAdvertiserTextViewId(R.id.advertiser)
                    .setIconImageViewId(R.id.ad_app_icon)
                    .setMediaContentViewGroupId(R.id.ad_media)
                    .setCallToActionButtonId(R.id.ad_call_to_action)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .build()

                val adView = MaxNativeAdView(binder, containerView.context)
                adView.id = R.id.max_native_ad_view
                if (model != null) {
                    // The media flag is raised when the built layout contains an ad_media view,
                    // even if the container did not expect media.
                    if (adView.findViewById<View>(R.id.ad_media) != null) {
                        container.isMediaView = true
                    }
                    container.addViewToContainer(
                        adView, model, storeItem, false
                    )
                }
            }
        }

    }

    /**
     * Show the ad at the given priority, stepping down to lower priorities if none is eligible
     */
    fun showNativeByPriority(
        idView: Int, priority: Int,
        hashContext: Int?
    ) {
        // Find best eligible native to decide show target, mirroring check logic
        var targetContainer: NativeApplovinContainer? = null
        // Walks each model's containers from last added to first. It takes the first other
        // container of this activity that is attached, at exactly this priority, and visible in
        // its parents, and the first model with a match wins.
        for (model in models) {
            val c = model.containers
            for (i in c.indices.reversed()) {
                val cand = c[i]
                val parent = cand.parentLayout
                if (parent != null && parent.isAttachedToWindow() && cand.idView != idView && cand.priority == priority && cand.priorityRef == hashContext && cand.isVisibleInParents(
                        parent
                    )
                ) {
                    targetContainer = cand
                    break
                }
            }
            if (targetContainer != null) break
        }

        if (targetContainer != null) {
            targetContainer.showAdsView()
        } else {
            // No eligible container at requested priority; step down to next lower priority
            val nextPriority = getNextLowerPriority(priority, hashContext)
            if (nextPriority > 0) {
                // Recursion ends because each step asks for a strictly smaller positive priority.
                // Example: 5 has no eligible container, getNextLowerPriority gives 3, so 3 is
                // tried. getNextLowerPriority ignores attachment and idView, so a level may be
                // found and still yield nothing, and the step repeats lower.
                showNativeByPriority(idView, nextPriority, hashContext)
            } else {
                // Nothing with a priority left; show containers without priority
                models.forEach { model ->
                    model.containers.forEach { container ->
                        if (container.priority == 0 && container.priorityRef == hashContext) {
                            // Last resort: every container of this activity without a priority is
                            // shown.
                            container.showAdsView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores natives after a full-screen ad closes. It first tries the container recorded by
     * markAdsDismissed, then the highest visible priority, then the containers without one. At the
     * end it clears the dismissal flag.
     */
    fun showAdsNativeWhenDismissAdsOpen(hashContext: Int?) {
        if (!Common.isHideAdsNativeBellow()) return

        Timber.d("showAdsNativeWhenDismissAdsOpen idHighestPriorityContainer $highestPriorityContainerIds")

        // First try to show the ad that was highest priority before dismissal
        val shouldShowHighestPriority = if (highestPriorityContainerIds.containsKey(hashContext)) {
            // Once an id is stored, this branch gives true even if no model still holds that
            // container. In that case nothing is shown and the lower-priority search is skipped.
            val targetContainerId = highestPriorityContainerIds[hashContext]
            if (targetContainerId != -1) {
                var targetContainer: NativeApplovinContainer? = null
                for (model in models) {
                    targetContainer = model.findContainerById(highestPriorityContainerIds[hashContext]!!)
                    if (targetContainer != null) {
                        break
                    }
                }
                if (targetContainer != null) {
                    val idview = targetContainer.idView
                    val tag = targetContainer.getTagString()
                    val priority = targetContainer.priority
                    Timber.d("showAdsNativeWhenDismissAdsOpen container idview $idview tag $tag priority $priority")
                    targetContainer.showAdsView()
                }
                // The stored id is used once and then removed.
                highestPriorityContainerIds.remove(hashContext)
                true
            } else {
                false
            }
        } else {
            false
        }

        // If no highest priority container was stored, find and show next lower priority
        if (!shouldShowHighestPriority) {
            // Int.MAX_VALUE makes getNextLowerPriority return the highest priority visible in this
            // activity. Example: visible priorities 4 and 2 give 4.
            val nextPriority = getNextLowerPriority(Int.MAX_VALUE, hashContext)
            if (nextPriority > 0) {
                // Find first visible container with this priority
                var foundContainer: NativeApplovinContainer? = null
                for (model in models) {
                    val c = model.containers
                    // Same reverse scan as showNativeByPriority, without excluding any idView.
                    for (i in c.indices.reversed()) {
                        val cand = c[i]
                        val parent = cand.parentLayout
                        if (parent != null && parent.isAttachedToWindow() && cand.priority == nextPriority && cand.priorityRef == hashContext && cand.isVisibleInParents(
                                parent
                            )
                        ) {
                            foundContainer = cand
                            break
                        }
                    }
                    if (foundContainer != null) break
                }
                foundContainer?.showAdsView()
            } else {
                // No positive priority is visible, so every container of this activity without a
                // priority is shown.
                models.forEach { model ->
                    model.containers.forEach { container ->
                        if (container.priority == 0 && container.priorityRef == hashContext) {
                            container.showAdsView()
                        }
                    }
                }
            }
        }
        // Clearing the flag lets canShowNativeByPriority allow this activity's natives again.
        hashContext?.let {
            dismissStateById[it] = false
        }
    }
}

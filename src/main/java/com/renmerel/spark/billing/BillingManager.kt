/*
 * Keeps the pro state over Play Billing by querying purchases and product details whenever the
 * connection allows. initialize builds the client once and connects; connection callbacks,
 * refreshes and resumes become actions launched on scope, so they run one at a time on its thread,
 * while a lost service schedules reconnects on the main-thread retryHandler with a growing delay.
 * Each connection attempt takes a new token from currentToken and queries carry it, so answers
 * from an older connection are dropped. A purchase refresh clears productStates, queries in-app
 * and subscription purchases, and publishes proState once both have answered; product details
 * arrive in batches and become the BillingModel list.
 */
package com.renmerel.spark.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/** How a refresh runs: [updateMode] is the refresh after a connection or a resume. */
data class RefreshData(val forceRefresh: Boolean, val showLoading: Boolean) {
    companion object {
        @JvmField
        val updateMode = RefreshData(forceRefresh = false, showLoading = false)
    }
}

/**
 * The one source of the pro state, over Play Billing. State changes run on one daemon thread
 * ([scope]); listeners and [PremiumLiveData] are served on the main thread. Nothing is stored:
 * the state is unpaid (false) until the store reports a purchased pro product.
 */
object BillingManager : DefaultLifecycleObserver {

    interface OnBillingListener {
        fun onProductSelected(productId: String)
        fun onProStatusChecked(isPro: Boolean, canRestore: Boolean, checkedRemote: Boolean)
    }

    /**
     * One thread runs every launched task in order; the SupervisorJob keeps one failing task from
     * cancelling the rest.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor(BillingThreadFactory()).asCoroutineDispatcher())
    /**
     * Null until initialize posts false.
     */
    @JvmField
    val proState: PremiumLiveData = PremiumLiveData.getInstance()
    /**
     * Once set, startConnection starts nothing.
     */
    @JvmField
    val isReleased = AtomicBoolean(false)
    @JvmField
    val cooldown = AtomicBoolean(false)
    /**
     * Taken by compareAndSet in startConnection, so a second call while an attempt is open returns
     * at once.
     */
    @JvmField
    val connecting = AtomicBoolean(false)
    @JvmField
    val billingBlocked = AtomicBoolean(false)
    /**
     * True from refreshPurchases until both purchase types answered or a query failed; while true
     * a non-forced refresh is skipped.
     */
    @JvmField
    val purchaseRefreshPending = AtomicBoolean(false)
    /** The connection's token; every callback carries the token it was issued under. */
    @JvmField
    val currentToken = AtomicLong(0)
    /**
     * Set to the current token when a purchase screen opens and to 0 by resetPurchaseFlow.
     */
    @JvmField
    val purchaseRequestId = AtomicLong(0)
    /**
     * Token under which the current purchase refresh began.
     */
    @JvmField
    val purchaseRequestToken = AtomicLong(0)
    @JvmField
    val lastRefreshTime = AtomicLong(0)
    /**
     * Guards productStates and models, which are touched from the billing thread and from callers.
     */
    @JvmField
    val stateLock = Any()
    /** Product type to whether its purchases hold a pro product, for the refresh under way. */
    @JvmField
    val productStates = HashMap<String, Boolean>()
    @JvmField
    var blockedCode: Int? = null
    /**
     * Delay of the next reconnect in ms; scheduleReconnect doubles it.
     */
    @JvmField
    var reconnectDelay = 1000L
    /**
     * Held weakly so a listening screen can be collected; restorePurchases and launchBillingFlow
     * replace it.
     */
    @JvmField
    var listenerRef: WeakReference<OnBillingListener>? = null
    /**
     * Main-thread handler for reconnects, timeouts and LiveData work that must run there.
     */
    @JvmField
    val retryHandler = Handler(Looper.getMainLooper())
    @JvmField
    val reconnectRunnable: Runnable = BillingRunnable(0)
    /**
     * Null until the first answer for its type, which makes refreshData query product details.
     */
    @JvmField
    val mLiveDataSkuInApp = MutableLiveData<List<ProductDetails>>()
    @JvmField
    val mLiveDataSkuSubs = MutableLiveData<List<ProductDetails>>()
    @JvmStatic
    val billingModels = MutableLiveData<List<BillingModel>>()

    var proProductIds: Set<String> = emptySet()
    var subscriptionIds: Set<String> = emptySet()
    var consumableIds: Set<String> = emptySet()

    private var billingClient: BillingClient? = null
    private val updateListener = BillingUpdateListener()
    /**
     * Keyed by product id in first-arrival order; a repeated id replaces its model in place.
     */
    private val models = LinkedHashMap<String, BillingModel>()
    /**
     * Set by refreshPurchases so that a forced refresh reports when it ends.
     */
    private var reportRefresh = false

    @JvmStatic
    val listener: OnBillingListener?
        get() = listenerRef?.get()

    /**
     * Ids are replaced on each call; the client and the observers are made only on the first, and
     * a connection is attempted every time.
     */
    @JvmStatic
    fun initialize(app: Application, proIds: List<String>, subsIds: List<String>) {
        proProductIds = proIds.toSet()
        subscriptionIds = subsIds.toSet()
        // LiveData.setValue needs the main thread; a state already known is not overwritten.
        retryHandler.post { if (proState.value == null) proState.value = false }
        if (billingClient == null) {
            // observeForever must also be called on the main thread.
            retryHandler.post {
                mLiveDataSkuInApp.observeForever(BillingListObserver(0))
                mLiveDataSkuSubs.observeForever(BillingListObserver(1))
            }
            // Pending one-time purchases are enabled so the store may report them.
            billingClient = BillingClient.newBuilder(app)
                .setListener(updateListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
        startConnection()
    }

    /**
     * A null state counts as not pro.
     */
    @JvmStatic
    fun isPremium(): Boolean = proState.value == true

    @JvmStatic
    fun isPurchased(): Boolean = isPremium()

    @JvmStatic
    fun isSubscribed(): Boolean = isPremium()

    @JvmStatic
    fun isReady(): Boolean = billingClient?.isReady == true

    @JvmStatic
    fun isConnecting(): Boolean = connecting.get()

    @JvmStatic
    fun startConnection() {
        val client = billingClient ?: return
        // Returns when released, already connected or while another attempt is open.
        if (isReleased.get() || client.isReady || !connecting.compareAndSet(false, true)) return
        // A fresh token per attempt, so callbacks of earlier attempts no longer match.
        val token = currentToken.incrementAndGet()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The result is handled on scope, in order with other billing work.
                scope.launch { SetupFinishedAction(token, billingResult)() }
            }

            override fun onBillingServiceDisconnected() {
                scope.launch {
                    ServiceDisconnectedAction()()
                    scheduleReconnect()
                }
            }
        })
    }

    fun reconnect() = startConnection()

    fun isCurrentToken(token: Long): Boolean = token == currentToken.get()

    /**
     * Codes treated as transient.
     */
    fun isRetryableCode(code: Int): Boolean = code == BillingResponseCode.SERVICE_DISCONNECTED ||
        code == BillingResponseCode.SERVICE_UNAVAILABLE || code == BillingResponseCode.NETWORK_ERROR ||
        code == BillingResponseCode.ERROR

    fun isRetryBlocked(): Boolean = billingBlocked.get()

    /**
     * True only once this refresh has stored both the in-app and the subscription answer.
     */
    fun isRefreshAll(): Boolean = synchronized(stateLock) {
        productStates.containsKey(BillingClient.ProductType.INAPP) && productStates.containsKey(BillingClient.ProductType.SUBS)
    }

    fun recordEvent(event: String) {
        Log.w("BillingManager", "event: $event")
    }

    fun enqueue(task: () -> Any?) {
        scope.launch { task() }
    }

    /** Reports the pro state to the listener and, while the store is away, schedules a reconnect. */
    fun checkProStatus() {
        scheduleReconnect()
        retryHandler.post { BillingTask(3).invoke() }
    }

    /** Reconnects after [reconnectDelay], doubled each time up to a minute; not while blocked. */
    private fun scheduleReconnect() {
        // Nothing is scheduled, and the delay does not grow, while connected or blocked.
        if (isReady() || isRetryBlocked()) return
        // Drops a reconnect already waiting so only one is queued.
        retryHandler.removeCallbacks(reconnectRunnable)
        retryHandler.postDelayed(reconnectRunnable, reconnectDelay)
        // Delays run 1, 2, 4, 8, 16, 32 s and then 60 s on every later try.
        reconnectDelay = min(reconnectDelay * 2, 60000L)
    }

    fun refreshWithMode(source: String, mode: RefreshData) {
        scope.launch { RefreshDataAction(source, mode.forceRefresh, mode.showLoading)() }
    }

    fun refreshData(source: String, forceRefresh: Boolean, showLoading: Boolean) {
        Log.d("BillingManager", "refreshData source=$source force=$forceRefresh showLoading=$showLoading")
        // Without a connection it only reconnects; nothing is queried.
        if (!isReady()) {
            reconnect()
            return
        }
        // Product details are queried when forced or while either list has never arrived;
        // purchases are refreshed either way.
        if (forceRefresh || mLiveDataSkuInApp.value == null || mLiveDataSkuSubs.value == null) {
            queryProductDetails(BillingClient.ProductType.INAPP, proProductIds, BillingLambda(0))
            queryProductDetails(BillingClient.ProductType.SUBS, subscriptionIds, BillingLambda(3))
        }
        refreshPurchases(forceRefresh)
    }

    /** Queries both purchase types; a forced refresh reports its result to the listener. */
    @JvmStatic
    fun refreshPurchases(force: Boolean) {
        // Not connected: checkProStatus takes over, scheduling a reconnect and reporting.
        if (!isReady()) {
            checkProStatus()
            return
        }
        // A forced refresh starts over even while one is pending; a non-forced one waits for it.
        if (!force && purchaseRefreshPending.get()) return
        reportRefresh = force
        val token = currentToken.get()
        // The current token marks this refresh.
        purchaseRequestToken.set(token)
        // Cleared so isRefreshAll waits for both answers of this refresh.
        synchronized(stateLock) { productStates.clear() }
        purchaseRefreshPending.set(true)
        lastRefreshTime.set(System.currentTimeMillis())
        // A timeout runnable posted 15 s out with this refresh's token.
        retryHandler.postDelayed(PurchaseTimeoutRunnable(token), 15000L)
        scope.launch { QueryPurchaseStateAction()() }
    }

    fun queryPurchaseState(token: Long) {
        val client = billingClient ?: return
        // Two independent queries whose answers may arrive in either order; the listener's 0 or 1
        // tells in-app from subscription.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            PurchasesQueryListener(token, 0)
        )
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            PurchasesQueryListener(token, 1)
        )
    }

    fun queryPurchaseStateInternal1(token: Long, result: BillingResult, purchases: MutableList<Purchase>) =
        InappPurchaseStateAction(token, result, purchases)()

    fun queryPurchaseStateInternal2(token: Long, result: BillingResult, purchases: MutableList<Purchase>) =
        SubsPurchaseStateAction(token, result, purchases)()

    fun processPurchases(token: Long, result: BillingResult, purchases: MutableList<Purchase>?, productType: String) {
        // A late answer is dropped: a refresh begun under token 3 whose answer comes after a
        // reconnect made the token 4 does nothing here, and neither does one after the refresh was
        // abandoned.
        if (!isCurrentToken(token) || !purchaseRefreshPending.get()) return
        // Any failed type abandons the whole refresh, leaving proState as it was.
        if (result.responseCode != BillingResponseCode.OK) {
            Log.w("BillingManager", "queryPurchases $productType responseCode=${result.responseCode}")
            abandonPurchaseRefresh()
            return
        }
        var pro = false
        for (purchase in purchases.orEmpty()) {
            // Pending or otherwise unpurchased items do not count.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            if (purchase.products.any { it in proProductIds || it in subscriptionIds }) {
                pro = true
                // A pro purchase not yet acknowledged is acknowledged here.
                if (!purchase.isAcknowledged) acknowledgePurchase(purchase.purchaseToken)
            }
        }
        synchronized(stateLock) { productStates[productType] = pro }
        // The first type to answer stops here; the second publishes.
        if (!isRefreshAll()) return
        purchaseRefreshPending.set(false)
        // Pro if either type holds a pro product: in-app false and subscriptions true give true.
        val isPro = synchronized(stateLock) { productStates.values.any { it } }
        // postValue because this runs off the main thread.
        proState.postValue(isPro)
        if (reportRefresh) retryHandler.post { BillingTask(3).invoke() }
    }

    fun abandonPurchaseRefresh() {
        purchaseRefreshPending.set(false)
        checkProStatus()
    }

    fun purchasesUpdatedListener1(requestId: Long, result: BillingResult, purchases: MutableList<Purchase>?) =
        PurchasesUpdatedAction(requestId, result, purchases)()

    fun resetPurchaseFlow() {
        purchaseRequestId.set(0)
    }

    fun acknowledgePurchase(purchaseToken: String) {
        billingClient?.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        ) { result -> Log.d("BillingManager", "acknowledgePurchase ${result.responseCode}") }
    }

    fun consumePurchase(purchaseToken: String) {
        // The result goes to updateListener.
        billingClient?.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), updateListener)
    }

    /** Queries [ids] in batches of 20; [callback] gets every batch's products once all have answered. */
    private fun queryProductDetails(productType: String, ids: Collection<String>, callback: Function1<Any, Any>) {
        val client = billingClient ?: return
        // With no client or no ids the callback is never called.
        if (ids.isEmpty()) return
        // 45 ids make batches of 20, 20 and 5, so counter starts at 3.
        val batches = ids.chunked(20)
        val results = ArrayList<ProductDetails>()
        val counter = Ref.IntRef().apply { element = batches.size }
        @Suppress("UNCHECKED_CAST")
        val onDone = callback as Function1<Any?, Any?>
        for (batch in batches) {
            val products = batch.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            }
            // Each batch carries the token current when it was sent.
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                ProductDetailsBatchListener(currentToken.get(), productType, onDone, results, counter)
            )
        }
    }

    fun queryProductDetailsInBatches1(
        token: Long, productType: String, result: BillingResult, queryResult: QueryProductDetailsResult,
        callback: Function1<Any?, Any?>, results: ArrayList<ProductDetails>, counter: Ref.IntRef
    ) {
        @Suppress("UNCHECKED_CAST")
        ProductDetailsBatchResultAction(
            token, productType, result, queryResult, callback as (MutableList<ProductDetails>) -> Unit, results, counter
        )()
    }

    fun finishBatch(
        callback: (MutableList<ProductDetails>) -> Unit, results: ArrayList<ProductDetails>,
        counter: Ref.IntRef, productDetails: List<ProductDetails>? = null
    ) {
        productDetails?.let { results.addAll(it) }
        // A batch with no details still counts down, so a failed batch does not stall the rest;
        // the third of three calls hands the callback a copy of everything gathered.
        counter.element--
        if (counter.element == 0) callback(ArrayList(results))
    }

    fun handleProductDetails(productType: String, products: List<ProductDetails>) {
        Log.d("BillingManager", "handleProductDetails $productType ${products.map { BillingLambda(1)(it) }}")
        // Any type other than in-app goes to the subscription list.
        if (productType == BillingClient.ProductType.INAPP) mLiveDataSkuInApp.postValue(products)
        else mLiveDataSkuSubs.postValue(products)
    }

    /** Makes the product's plan a [BillingModel] and publishes the list of all plans. */
    fun cacheProductDetails(details: ProductDetails) {
        val model = BillingModel(details.productId, details.productType, details, title = details.name)
        // Only the first subscription offer is used.
        val offer = details.subscriptionOfferDetails?.firstOrNull()
        if (offer != null) {
            val phases = offer.pricingPhases.pricingPhaseList
            // The last pricing phase gives the shown price and period.
            val base = phases.last()
            model.offerToken = offer.offerToken
            model.pricingPhases = ArrayList(phases)
            model.formattedPrice = base.formattedPrice
            model.billingPeriod = base.billingPeriod
            // Micros to units: 4990000 becomes 4.99.
            model.priceAmount = base.priceAmountMicros / 1_000_000f
        } else details.oneTimePurchaseOfferDetails?.let {
            // Products without a subscription offer take the one-time price and no period.
            model.formattedPrice = it.formattedPrice
            model.billingPeriod = null
            model.priceAmount = it.priceAmountMicros / 1_000_000f
        }
        // Stored and listed under the lock; the published list follows the map's order.
        val list = synchronized(stateLock) {
            models[details.productId] = model
            models.values.map { it.duplicate() }
        }
        billingModels.postValue(list)
    }

    @JvmStatic
    fun getBillingModel(productId: String, productType: String): BillingModel? = synchronized(stateLock) {
        // Null when the id is unknown or cached under another product type.
        models[productId]?.takeIf { it.productType == productType }?.duplicate()
    }

    /** Each pricing phase as "price/period", a free phase as the free word; a one-time price alone. */
    @JvmStatic
    fun getPriceForDisplay(context: Context, model: BillingModel): List<String> {
        // No phases: the one-time price alone, dropped if it has no text.
        if (model.pricingPhases.isEmpty()) return listOf(model.formattedPrice).filter { it.isNotEmpty() }
        // Phases at 0 micros for P3D and at 4.99 for P1M give the free string over 3 days, then
        // 4.99 over the month string.
        return model.pricingPhases.map { phase ->
            val price = if (phase.priceAmountMicros == 0L) context.getString(R.string.free) else phase.formattedPrice
            "$price/${periodText(context, phase.billingPeriod)}"
        }
    }

    private fun periodText(context: Context, isoPeriod: String): String {
        // Week counts are rewritten before the day, month or year match.
        val period = isoPeriod.replace(Regex("(\\d+)W")) { BillingLambda(2)(it) as String }
        // Text with no P, number and D, M or Y is returned as it is.
        val match = Regex("P(\\d+)([DMY])").find(period) ?: return period
        val count = match.groupValues[1].toInt()
        val unit = when (match.groupValues[2]) {
            "Y" -> R.string.year
            "M" -> if (count == 1) R.string.month else R.string.months
            else -> if (count == 1) R.string.day else R.string.days
        }
        // A count of 1 gives the unit word alone: P1M gives the month string, P3M gives 3 and the
        // months string.
        return if (count == 1) context.getString(unit) else "$count ${context.getString(unit)}"
    }

    /** Asks the store for the pro purchases again; the listener hears the result. */
    @JvmStatic
    fun restorePurchases(activity: Activity, listener: OnBillingListener) {
        Log.d("BillingManager", "restorePurchases from ${activity.localClassName}")
        // The weak listener is replaced, and the forced refresh reports to it once both purchase
        // types have answered.
        listenerRef = WeakReference(listener)
        refreshPurchases(true)
    }

    /**
     * Opens the store's purchase screen for [model]; with no store or no product (a null model, as
     * the upgrade screen's buy button passes before the store answered), says so and reports unpaid.
     */
    @JvmStatic
    fun launchBillingFlow(activity: Activity, model: BillingModel?, listener: OnBillingListener) {
        listenerRef = WeakReference(listener)
        // The listener hears the product before any check, even when the flow cannot start.
        model?.let { listener.onProductSelected(it.productId) }
        val client = billingClient
        val details = model?.productDetails
        // No ready client, no model or no details: a toast, an unpaid report and a new connection
        // attempt.
        if (client == null || !client.isReady || model == null || details == null) {
            Toast.makeText(activity, R.string.billing_error_connection, Toast.LENGTH_SHORT).show()
            listener.onProStatusChecked(false, false, false)
            startConnection()
            return
        }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only models built from a subscription offer carry an offer token.
        model.offerToken?.let { product.setOfferToken(it) }
        // Marks the flow with the token of the connection it began under.
        purchaseRequestId.set(currentToken.get())
        val result = client.launchBillingFlow(
            activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
        )
        // An OK launch reports nothing here; the outcome comes back through updateListener.
        if (result.responseCode != BillingResponseCode.OK) {
            Toast.makeText(activity, R.string.billing_error, Toast.LENGTH_SHORT).show()
            listener.onProStatusChecked(false, false, false)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Each resume queues a refresh on scope.
        scope.launch { LifecycleRefreshAction()() }
    }
}

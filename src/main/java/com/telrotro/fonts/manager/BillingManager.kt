/*
 * Tracks through the billing client whether the user owns a pro product, and mirrors that into the
 * shared ProStatusLiveData. The constructor seeds the status from the "is_pro" preference, reads
 * the pro, permanent and subscription ids from resources, and calls billingClient.d(this). When
 * callback a gets code 0 it queries owned purchases and product details; on any other code it
 * retries with a growing delay. Purchase handling sets the status to true and acknowledges
 * unacknowledged purchases, while refreshPurchase resets refreshedTypes and both has-purchase
 * flags so checkRefreshComplete can tell the listener when both types found nothing.
 */
package com.telrotro.fonts.manager

import android.app.Application
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.telrotro.fonts.R
import com.google.android.gms.internal.play_billing.zzb
import com.google.gson.Gson

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs
import kotlin.math.min

import status.ProStatusLiveData

import x.b_2
import x.c
import x.f
import x.j_2
import x.k_2
import x.l_2
import x.q_2
import x.v_2

class BillingManager(app: Application, private val prefs: SharedPreferences): j_2, c, LifecycleEventObserver  {
    /**
     * Reconnect delay in ms. It starts at 5000, doubles after each scheduled retry and is capped
     * at 60000, so retries wait 5, 10, 20, 40, then 60 seconds. Nothing resets it after a
     * successful setup.
     */
    private var retryDelay = 5000L
    /**
     * While this is set, scheduleReconnect does nothing. It is cleared by callback a, by
     * onBillingServiceDisconnected, or when the constructor's setup call throws.
     */
    private var isSetupPending = false
    open interface PurchaseRefreshListener{
        fun onRefreshPurchase(isProcessSuccess: Boolean )
    }

    /**
     * Reuses ProStatusLiveData.instance, creating and storing one if it is absent, so every reader
     * sees the same status; isProUser resolves it the same way.
     */
    private val proStatus = (ProStatusLiveData.instance ?: ProStatusLiveData()).also { ProStatusLiveData.instance = it }
    private var proProductId = ""
    private var permanentProductId = ""
    private val inAppDetails = MutableLiveData<List<f>>()
    private val subsDetails = MutableLiveData<List<f>>()
    private val billingClient: b_2 = b_2(app, this)
    private val subscriptionIds: List<String>
    private var listener: PurchaseRefreshListener?= null
    private var refreshAll = false
    private var hasPurchaseInApp = false
    private var hasPurchaseSub = false
    /**
     * Time of the last queryPurchases that reached the client; 0 means none yet, and then
     * onStateChanged skips its periodic refresh. refreshPurchase treats a time 25 seconds or more
     * in the past as stale.
     */
    private var lastRefreshTime: Long = 0
    /**
     * The keys "inapp" and "subs" are added when the matching purchase query answers, whether it
     * succeeded or not. refreshPurchase clears the map so checkRefreshComplete waits for both
     * answers again.
     */
    private val refreshedTypes = HashMap<String, Boolean>()

    init {
        proStatus.setValue(prefs.getBoolean("is_pro", false))
        proProductId = app.resources.getString(R.string.purchase_pro_id)
        permanentProductId = app.resources.getString(R.string.purchase_pro_id_permanently)
        subscriptionIds = listOf(*app.resources.getStringArray(R.array.subscription_list))
        isSetupPending = true
        try {
            billingClient.d(this)
        } catch (e: Exception) {
            isSetupPending = false
        }
        // The last constructed manager replaces any earlier one in the companion's instance.
        instance = this
    }

    companion object {
        private val retryHandler = Handler(Looper.getMainLooper())
        private val mainHandler = Handler(Looper.getMainLooper())
        var instance: BillingManager? = null
    }

    /**
     * Clears the pending flag first so scheduleReconnect is not blocked. On code 0 it starts the
     * purchase and product queries; any other code schedules a retry.
     */
    override fun a(billingResult: BillingResult) {
        isSetupPending = false
        P5.a_2.a.c("mBillingClientStateListener code %s result %s ", billingResult.a, billingResult.b)
        if (billingResult.a == 0) {
                queryPurchases()
                querySubscriptionProducts()
                queryInAppProducts()
        } else {
            scheduleReconnect() // Thử kết nối lại
        }
    }

    /**
     * Only product ids equal to the pro, permanent or a subscription id count, and a purchaseState
     * of 4 (the isPending case) neither sets the status nor gets acknowledged. With code 0 and a
     * non-null list, a settled matching purchase sets the status to true, and no match posts
     * nothing. Every other case except code 1 tells the listener false, including code 0 with a
     * null list.
     */
    override fun b(billingResult: BillingResult, list: List<Purchase>?) {
        P5.a_2.a.c("purchasesUpdatedListener %s ", billingResult.a)
        if (billingResult.a == 0 && list != null) {

            var itemPurchased = 0
            for (purchase in list) {
                P5.a_2.a.c("purchases %s ", purchase.a)
                for (it in purchase.a()) {
                if(it == proProductId || it == permanentProductId || subscriptionIds.contains(it)){
                    val jsonTemp = purchase.c
                    val isPending = jsonTemp.optInt(
                        "purchaseState",
                        1
                    ) == 4
                    if (!isPending && !jsonTemp.optBoolean(
                            "acknowledged",
                            true
                        )
                    ) {
                        P5.a_2.a.c("acknowledgePurchase %s ", purchase.a())
                        val purchaseToken =
                            jsonTemp.optString("token", jsonTemp.optString("purchaseToken"))
                        acknowledgePurchase(purchaseToken)
                    }
                    if (!isPending) {
                        itemPurchased = 1
                    }
                }
                }
            }
            if(itemPurchased != 0){
                // LiveData.setValue must run on the main thread, so the write is posted rather
                // than made on the callback's thread.
                mainHandler.post { proStatus.setValue(true) }
            }
        } else if (billingResult.a != 1) {
            mainHandler.post { listener?.onRefreshPurchase(false) }
        }
    }


    /**
     * Builds the body with the token, then checks in order billingClient.a(), a non-empty token
     * and billingClient.l. The first failing check reports one code and calls
     * responseListener.a(). When all pass, the work goes to billingClient.h with 30000L, and only
     * a null return from h leads to the final report. A token for which neither "token" nor
     * "purchaseToken" yields text stops at the second check.
     */
    fun acknowledgePurchase(token: String) {
        val body = v3.a_2()
        body.a = token
        val responseListener = androidx.constraintlayout.core.state.a_2(
            token
        )
        // Each failed precondition is reported to the billing logger before notifying the listener
        if (!billingClient.a()) {
            billingClient.f.a(v_2.a(2, 3, com.android.billingclient.api.b_2.j))
            responseListener.a()
        } else if (TextUtils.isEmpty(body.a)) {
            zzb.zzk("BillingClient", "Please provide a valid purchase token.")
            billingClient.f.a(v_2.a(26, 3, com.android.billingclient.api.b_2.g))
            responseListener.a()
        } else if (!billingClient.l) {
            billingClient.f.a(v_2.a(27, 3, com.android.billingclient.api.b_2.b))
            responseListener.a()
        } else if (billingClient.h(
                q_2(billingClient, body, responseListener, 0),
                30000L,
                com.facebook.datasource.b_2(3, billingClient, responseListener),
                billingClient.e()
            ) == null
        ) {
            val result = billingClient.g()
            billingClient.f.a(v_2.a(25, 3, result))
            responseListener.a()
        }
    }

    fun isBillingReady(): Boolean {
        return billingClient.a()
    }



    /**
     * Calls the listener with true only once both purchase types have answered and neither found a
     * matching purchase. When a pro purchase was found, the listener is not called here; proStatus
     * carries the result instead.
     */
    fun checkRefreshComplete(){
        P5.a_2.a.c("checkEndRefreshPurchase hasPurchaseInApp " + hasPurchaseInApp + "  hasPurchaseSub " + hasPurchaseSub + " isRefreshAll " + (refreshedTypes.containsKey("inapp") && refreshedTypes.containsKey("subs")))
        val isRefreshAll = refreshedTypes.containsKey("inapp") && refreshedTypes.containsKey("subs");
        if(isRefreshAll && !hasPurchaseSub && !hasPurchaseInApp){
            mainHandler.post {  listener?.onRefreshPurchase(true) }
        }
    }


    /**
     * Prefers the shared LiveData value and falls back to the "is_pro" preference only while that
     * value is null.
     */
    fun isProUser(): Boolean {
    val status = (ProStatusLiveData.instance ?: ProStatusLiveData()).also { ProStatusLiveData.instance = it }
    if(status.value == null){
        return prefs.getBoolean("is_pro", false)
    }
        return status.value!!
    }



        /**
         * Skips any purchase whose purchaseState is 4. For each matching product id, it flags the
         * purchase type, which stops checkRefreshComplete from reporting, and posts a true status.
         * The acknowledge check sits outside the id match, so any settled, unacknowledged purchase
         * in the list is acknowledged, unlike in b.
         */
        fun processPurchases(type: String, list: List<Purchase>?) {
        list?.forEach { purchase ->
            if(purchase.c.optInt("purchaseState", 1) != 4) {
                var isRecheckSelect = false
                for (it in purchase.a()) {
                    if (it == proProductId || it == permanentProductId || subscriptionIds.contains(it)) {
                        if(!isRecheckSelect){
                            isRecheckSelect = true
                        }
                        if (type == "inapp") {
                            hasPurchaseInApp = true
                        }else{
                            hasPurchaseSub = true
                        }
                        P5.a_2.a.c("processListPurChase  %s", purchase.a)
                        mainHandler.post { proStatus.setValue(true) }
                    }
                }
                val jsonTemp = purchase.c
                if(!jsonTemp.optBoolean("acknowledged", true)) {
                    val purchaseToken =
                        jsonTemp.optString("token", jsonTemp.optString("purchaseToken"))
                    acknowledgePurchase(purchaseToken)
                }
            }
        }
    }

    /**
     * Logs each entry as JSON, then publishes the list with postValue, which may be called from
     * any thread. Any type other than "inapp" goes to the subscription data.
     */
    fun processProductDetails(type: String, list: ArrayList<f>) {
        val gson = Gson()
        list.forEach { productDetails ->
            P5.a_2.a.c(
                "processListSKuDetail  %s ProductDetails \n %s",
                productDetails.c,
                gson.toJson(productDetails)
            )
        }
        if(type == "inapp"){
            inAppDetails.postValue(list)
        }
        else {
            subsDetails.postValue(list)
        }
    }

    /**
     * Asks for details of the pro and permanent ids as "inapp". The result is used only on code 0
     * with a non-null list, so a failed query leaves inAppDetails unset and the next resume
     * queries again.
     */
    fun queryInAppProducts() {
        val skuList: MutableList<String> = ArrayList()
        skuList.add(proProductId)
        skuList.add(permanentProductId)
        val productList: MutableList<k_2.b_2> = ArrayList<k_2.b_2>()
        for (product in skuList) {
            val productBuilder: k_2.b_2.a_2 = k_2.b_2.a_2()
                productBuilder.a = product
                productBuilder.b = "inapp"
                productList.add(productBuilder.a())
        }
        val queryProductDetailsParams = k_2.a_2()
        queryProductDetailsParams.a(productList)
        billingClient.b(
            k_2(
                queryProductDetailsParams
            ),
            { billingResult, productDetailsList ->
                if (billingResult.a == 0 && productDetailsList != null) {
                    processProductDetails("inapp" ,productDetailsList)
                }
            }
        )
    }



    fun querySubscriptionProducts() {
        // With no subscription ids configured, no request is made, so subsDetails stays null and
        // every resume repeats both product queries.
        if (subscriptionIds.isNotEmpty()) {
            val productList: MutableList<k_2.b_2> = ArrayList<k_2.b_2>()
                for (id in subscriptionIds) {
                    val productBuilder: k_2.b_2.a_2 = k_2.b_2.a_2()
                        productBuilder.a = id
                        productBuilder.b = "subs"
                        productList.add(productBuilder.a())
                }
            val queryProductDetailsParams = k_2.a_2()
            queryProductDetailsParams.a(productList)
            billingClient.b(k_2(queryProductDetailsParams)) { billingResult, list ->
                if (billingResult.a == 0 && list != null) {
                    processProductDetails("subs", list)
                }
            }
        }
    }

    fun queryPurchases() {
        // Does nothing unless billingClient.a() returns true. In that case lastRefreshTime is
        // unchanged and refreshedTypes stays incomplete, so a waiting listener gets no answer.
        if (billingClient.a()) {
            lastRefreshTime = System.currentTimeMillis()
            val inAppParams = l_2.a_2()
            inAppParams.a =/* productType = */ "inapp" // "inapp" or "subs"
            billingClient.c(
                l_2(inAppParams)
            ) { billingResult, list ->
                if (billingResult.a == 0) {
                    processPurchases("inapp", list)
                }
                // Marked even when the query fails, so checkRefreshComplete can still finish once
                // both types have answered.
                refreshedTypes["inapp"] = true
                checkRefreshComplete()
            }
            val subsParams = l_2.a_2()
            subsParams.a = /* productType = */ "subs" // "inapp" or "subs"
            // Subscription purchases
            billingClient.c(
                l_2(subsParams)
            ) { billingResult, list ->
                if (billingResult.a == 0) {
                    processPurchases("subs", list)
                }
                refreshedTypes["subs"] = true
                checkRefreshComplete()
            }

        }
    }

    fun refreshPurchase(refreshAll: Boolean, force: Boolean, listener: PurchaseRefreshListener?) {
        // abs stops a clock set backwards from blocking refreshes. Without force, a call within
        // 25000 ms of the last query is ignored and its listener is not stored; for example, a
        // call 10 s after the last query does nothing.
        val timeDiff = abs(System.currentTimeMillis() - lastRefreshTime)
        if(timeDiff >= 5000L * 5 || force) {
            P5.a_2.a.c("refreshPurchase")
            this.listener = listener
            this.refreshAll = refreshAll
            refreshedTypes.clear()
            hasPurchaseInApp = false
            hasPurchaseSub = false
            queryPurchases()
        }

    }

    /**
     * Queues one delayed call to billingClient.d(this) using the current delay, then doubles the
     * delay for the next call.
     */
    fun scheduleReconnect() {
        // Ngăn việc reconnect khi đang có một setup đang chờ xử lý
        if (isSetupPending) return

        // Lên lịch thử lại với độ trễ hiện tại
        retryHandler.postDelayed({
            // Đánh dấu là một kết nối đang xử lý
            isSetupPending = true
            // Kích hoạt kết nối lại
            billingClient.d(this)
        }, retryDelay)
        // Không bao giờ tăng độ trễ lên hơn 1 phút
        retryDelay = min(retryDelay * 2, 60000L)
    }

    /**
     * Clears the pending flag before scheduling; otherwise scheduleReconnect would return without
     * queuing a retry.
     */
    override fun onBillingServiceDisconnected() {
        isSetupPending = false
        P5.a_2.a.c("onBillingServiceDisconnected")
        scheduleReconnect()
    }

    /**
     * Acts only on events whose target state is at least RESUMED. It re-queries missing product
     * details, and after a first query it refreshes purchases at most every 120000 ms, reusing the
     * stored listener.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState.isAtLeast(Lifecycle.State.RESUMED) ) {
            P5.a_2.a.c("onStateChanged billing")
            if (inAppDetails.value == null || subsDetails.value == null) {
                queryInAppProducts()
                querySubscriptionProducts()
            }
            if (lastRefreshTime > 0 && abs(System.currentTimeMillis() - lastRefreshTime) >= 60000 * 2  ) {
                // Skips only when "inapp" has answered but "subs" has not; with neither key or
                // both keys, it refreshes. Since 2 minutes exceeds the 25-second gate in
                // refreshPurchase, the query does run.
                if(!refreshedTypes.containsKey("inapp") || refreshedTypes.containsKey("subs")  ) {
                    refreshPurchase(false, false, listener)
                }
            }
        }
    }
}

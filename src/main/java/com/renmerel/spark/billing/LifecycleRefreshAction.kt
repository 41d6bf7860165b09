/*
 * Decides whether a lifecycle event may start a billing refresh. It skips when retries are blocked
 * and throttles refreshes to one per 120000 ms using the shared lastRefreshTime. It claims the
 * refresh slot with compareAndSet, so when callers race, only one of them refreshes.
 */
package com.renmerel.spark.billing

import android.util.Log
import kotlin.math.abs

@Suppress("unused")
internal class LifecycleRefreshAction {
    operator fun invoke() {
        if (BillingManager.isRetryBlocked()) {
            Log.d(
                "BillingManager",
                "Lifecycle refresh skipped: billing retry blocked code=${BillingManager.blockedCode}"
            )
            return
        }
        val now = System.currentTimeMillis()
        val oldTimestamp = BillingManager.lastRefreshTime.get()
        // abs keeps elapsed positive if the clock moved back below the stored time; with now=1000
        // and old=5000, elapsed is 4000 ms, so the throttle still skips.
        val elapsed = abs(now - oldTimestamp)
        val ready = BillingManager.isReady()
        Log.d(
            "BillingManager",
            "Lifecycle refresh check ready=$ready connecting=${BillingManager.connecting.get()} blocked=false lastRefresh=$oldTimestamp elapsed=${elapsed}ms threshold=120000ms"
        )
        // 节流逻辑：如果已有时间戳且距离上次刷新太近，直接跳过
        // 注意：第一次生命周期触发时（oldTimestamp == 0），放行以执行初始 refresh。
        if (oldTimestamp > 0 && elapsed < 120000L) {
            Log.d("BillingManager", "Lifecycle refresh skipped by throttle elapsed=${elapsed}ms")
            return
        }
        // 原子更新时间戳，确保只有一个线程能获取刷新权限
        if (!BillingManager.lastRefreshTime.compareAndSet(oldTimestamp, now)) {
            val newTimestamp = BillingManager.lastRefreshTime.get()
            Log.d(
                "BillingManager",
                "Lifecycle refresh skipped: timestamp changed old=$oldTimestamp current=$newTimestamp"
            )
            return
        }
        // A ready client refreshes in the configured RefreshData.updateMode; otherwise refreshData
        // is forced with loading shown.
        if (ready) {
            BillingManager.refreshWithMode("lifecycle", RefreshData.updateMode)
        } else {
            BillingManager.refreshData("lifecycle", forceRefresh = true, showLoading = true)
        }
    }
}

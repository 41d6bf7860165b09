/*
 * Callable wrapper that delegates straight to BillingManager.reconnect.
 */
package com.renmerel.spark.billing

internal class ReconnectAction {
    operator fun invoke() {
        BillingManager.reconnect()
    }
}

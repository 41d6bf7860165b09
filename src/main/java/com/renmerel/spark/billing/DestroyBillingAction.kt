/*
 * Declares a private callable action whose invoke body performs no work.
 */
package com.renmerel.spark.billing

@Suppress("unused")
private class DestroyBillingAction {
    operator fun invoke() {
    }
}

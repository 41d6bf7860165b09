package com.renmerel.spark.billing

private class CheckProAction {
    operator fun invoke() {
        // Runs the check directly instead of enqueuing BillingTask.CheckPro.
        BillingManager.checkProStatus()
    }
}

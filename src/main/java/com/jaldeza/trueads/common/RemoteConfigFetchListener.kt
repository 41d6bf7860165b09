/*
 * Callback that fetch callers register to learn when fetching ends.
 */
package com.jaldeza.trueads.common

interface RemoteConfigFetchListener {
    /**
     * Called at most once per registration, whether the fetch succeeded or failed.
     */
    fun onComplete()
}

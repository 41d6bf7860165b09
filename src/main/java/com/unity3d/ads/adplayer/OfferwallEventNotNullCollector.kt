/*
 * Unwraps each OfferwallEventData and forwards its OfferwallEvent to the wrapped collector,
 * dropping entries whose event is null.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.offerwall.OfferwallEventData
import com.unity3d.services.ads.offerwall.OfferwallEvent

import kotlinx.coroutines.flow.FlowCollector

internal class OfferwallEventNotNullCollector(
    private val collector: FlowCollector<OfferwallEvent>
) : FlowCollector<OfferwallEventData> {
    override suspend fun emit(value: OfferwallEventData) {
        value.offerwallEvent?.let {
            // Suspends until the downstream collector finishes, so events stay in order.
            collector.emit(it)
        }
    }
}

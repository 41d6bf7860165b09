/*
 * Unwraps each GmaEventData and passes its GMAEvent to the wrapped collector, skipping entries
 * that have none.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.scar.GmaEventData
import com.unity3d.scar.adapter.common.GMAEvent

import kotlinx.coroutines.flow.FlowCollector

internal class GmaEventNotNullCollector(
    private val collector: FlowCollector<GMAEvent>
) : FlowCollector<GmaEventData> {
    override suspend fun emit(value: GmaEventData) {
        value.gmaEvent?.let {
            // Suspends until the downstream collector has handled the event, so order is kept.
            collector.emit(it)
        }
    }
}

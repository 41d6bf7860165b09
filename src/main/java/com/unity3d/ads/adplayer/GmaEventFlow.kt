/*
 * Turns a flow of GmaEventData into a flow of GMAEvent, passing on only entries that hold an
 * event.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.scar.GmaEventData
import com.unity3d.scar.adapter.common.GMAEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GmaEventFlow(
    private val flow: Flow<GmaEventData>
): Flow<GMAEvent> {
    override suspend fun collect(collector: FlowCollector<GMAEvent>) {
        // Each collect call starts a new collection of the source flow.
        flow.collect(GmaEventNotNullCollector(collector))
    }
}

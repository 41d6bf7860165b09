/*
 * End collector that hands each GMAEvent it receives to the web view ad player's sendGmaEvent.
 */
package com.unity3d.ads.adplayer

import com.unity3d.scar.adapter.common.GMAEvent

import kotlinx.coroutines.flow.FlowCollector

internal class GmaEventSender(
    private val player: WebViewAdPlayer
): FlowCollector<GMAEvent> {
    override suspend fun emit(value: GMAEvent) {
        player.sendGmaEvent(value)
    }
}

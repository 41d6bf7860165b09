/*
 * End collector that delivers each OfferwallEvent to the web view ad player through
 * sendOfferwallEvent.
 */
package com.unity3d.ads.adplayer

import com.unity3d.services.ads.offerwall.OfferwallEvent

import kotlinx.coroutines.flow.FlowCollector

internal class OfferwallEventSender(
    private val player: WebViewAdPlayer
): FlowCollector<OfferwallEvent> {
    override suspend fun emit(event: OfferwallEvent) {
        player.sendOfferwallEvent(event)
    }
}

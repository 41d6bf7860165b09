/*
 * After the start signal, signals display readiness, waits for the SCAR Show event, then relays
 * GMA events to the web view.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.scar.GmaEventData

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

internal suspend fun showScarEvents(
    listenerStarted: CompletableDeferred<Unit>,
    player: AndroidFullscreenWebViewAdPlayer,
    scarEvents: SharedFlow<GmaEventData>,
    showOptions: ShowOptions,
) {
    // Suspends until listenerStarted completes, and rethrows if it completed with an exception.
    listenerStarted.await()

    // Wait until the SCAR ad reports that it is shown before forwarding GMA events
    player
        .onScarEvent
        .onStart { emitDisplayReady(player, showOptions) }
        .first(::isShowScarEvent)

    // A SharedFlow never completes, so this runs until the calling coroutine is cancelled.
    GmaEventFlow(scarEvents)
        .collect(GmaEventSender(player.webViewAdPlayer))
}

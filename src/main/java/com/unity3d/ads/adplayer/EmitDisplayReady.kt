/*
 * Emits a DisplayReady message with the player's opportunity id on the shared display message
 * stream.
 */
package com.unity3d.ads.adplayer

internal suspend fun emitDisplayReady(
    player: AndroidFullscreenWebViewAdPlayer,
    showOptions: ShowOptions,
) {
    AndroidFullscreenWebViewAdPlayer.displayMessages.emit(
        DisplayMessage.DisplayReady(
            player.opportunityId,
            (showOptions as AndroidShowOptions).unityAdsShowOptions
        )
    )
}

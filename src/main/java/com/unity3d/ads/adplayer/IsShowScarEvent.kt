/*
 * Predicate that is true only for ScarEvent.Show; showScarEvents uses it to wait for display.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.ScarEvent

suspend fun isShowScarEvent(event: ScarEvent) = event == ScarEvent.Show

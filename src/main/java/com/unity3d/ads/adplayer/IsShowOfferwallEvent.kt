/*
 * Predicate that is true only for OfferwallShowEvent.Show.
 */
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.OfferwallShowEvent

suspend fun isShowOfferwallEvent(event: OfferwallShowEvent) = event == OfferwallShowEvent.Show

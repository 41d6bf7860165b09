/*
 * Holds a pool of ad unit ids and hands out one per call under the object's lock, choosing it by
 * loadRule. The other fields are plain state with no logic here.
 */
package com.jaldeza.trueads.common

import android.util.Log
import kotlin.random.Random

open class BaseAds {
    var loadRule = 0
    var randomPicked = false
    var loaded = false
    var lastIndex: Int? = null

    var retryCount = 0
    var isUpdating = false
    @Volatile
    var idList: List<String> = emptyList()
    /**
     * Index of the last id handed out; -1 makes the first sequential pick index 0.
     */
    var indexLoaded = -1

    /**
     * With three ids, rule 0 returns indexes 0, 1, 2, 0. Rule 2 starts at a random index, say 1,
     * then gives 2, 0, 1. Rule 1 draws a new random index on each call. An empty list gives an
     * empty string.
     */
    @Synchronized
    fun nextAdId(): String {
        if (idList.isEmpty()) return ""
        var adsId = ""
        // 1: random index, 2: loop starting at a random index, otherwise: loop
        when (loadRule) {
            1 -> {
                indexLoaded = Random.nextInt(idList.size)
            }
            2 -> {
                indexLoaded =
                    if (randomPicked) {
                        (indexLoaded + 1) % idList.size
                    } else {
                        randomPicked = true
                        Random.nextInt(idList.size)
                    }
            }
            else -> {
                indexLoaded = (indexLoaded + 1) % idList.size
            }
        }
        adsId = idList[indexLoaded]
        Log.d(
            "GetIdForLoadAds",
            "getIdForLoadAds ${this} ruleLoadAds $loadRule indexLoaded $indexLoaded mIdAds $adsId"
        )
        return adsId
    }

    /**
     * A null or empty list is ignored and the current ids stay. Otherwise a copy replaces them,
     * and the modulo picks keep indexLoaded in range.
     */
    @Synchronized
    fun updateIdList(idAds: ArrayList<String>?) {
        if (!idAds.isNullOrEmpty()) {
            idList = ArrayList(idAds)
            for (mIdAds in idList)
                Log.d("UpdateListIdAds", "updateListIdAds idAds $mIdAds")
        }
    }
}

/*
 * One app-wide Boolean LiveData, created lazily by getInstance.
 */
package com.renmerel.spark.billing

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.JvmStatic

class PremiumLiveData : MutableLiveData<Boolean>() {

    companion object {
        @Volatile
        private var instance: PremiumLiveData? = null

        @JvmStatic
        fun getInstance(): PremiumLiveData {
            // The volatile field and the second check under the lock keep concurrent first calls
            // from creating two instances.
            return instance ?: synchronized(this) {
                instance ?: PremiumLiveData().also { instance = it }
            }
        }
    }
}

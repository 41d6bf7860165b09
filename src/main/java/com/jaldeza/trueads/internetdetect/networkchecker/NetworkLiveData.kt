/*
 * Keeps one process-wide LiveData of NetworkState, so InternetManager posts to it and every
 * observer reads from the same stream; the private constructor forces access through getInstance.
 */
package com.jaldeza.trueads.internetdetect.networkchecker

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

class NetworkLiveData private constructor() : MutableLiveData<NetworkState>() {

    companion object {
        private var instance: NetworkLiveData? = null

        @JvmStatic
        @MainThread
        fun getInstance(): NetworkLiveData {
            if (instance == null)
                instance = NetworkLiveData()
            return instance as NetworkLiveData
        }
    }
}

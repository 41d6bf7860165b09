/*
 * One connectivity snapshot; InternetManager sets connected before posting it.
 */
package com.jaldeza.trueads.internetdetect.networkchecker

class NetworkState {
    @kotlin.jvm.JvmField
    var connected = false
}

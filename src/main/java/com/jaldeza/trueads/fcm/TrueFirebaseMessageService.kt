/*
 * Receives FCM messages and republishes only those that carry a notification payload. They go
 * through a shared, lazily created LiveData holder so observers elsewhere can react. Data-only
 * messages are ignored.
 */
package com.jaldeza.trueads.fcm

import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class TrueFirebaseMessageService : FirebaseMessagingService() {
    /**
     * Marked final so subclasses cannot alter this routing. postValue is used because the callback
     * may run off the main thread, and LiveData delivers only the latest value if several messages
     * arrive before dispatch.
     */
    final override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        remoteMessage.notification?.let {
            if (MakeNotification.instance == null) {
                MakeNotification.instance = MakeNotification()
            }
            MakeNotification.instance?.remoteMessageLiveData?.postValue(remoteMessage)
        } ?: return
    }

    final override fun onNewToken(token: String) {
    }

    class MakeNotification {
        val remoteMessageLiveData = MutableLiveData<RemoteMessage>()
        companion object {
            var instance: MakeNotification? = null
        }
    }

}

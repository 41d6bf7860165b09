/*
 * Receives Firebase Cloud Messaging pushes and republishes those with a notification part through
 * a LiveData kept in a static holder.
 */
package com.renmerel.trueads.fcm

import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class TrueFirebaseMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Messages carrying only a data payload are ignored.
        if (remoteMessage.notification != null) {
            if (MessageHolder.instance == null) {
                MessageHolder.instance = MessageHolder()
            }
            // postValue is used because this callback runs off the main thread; a value not yet
            // delivered is replaced by a newer one.
            MessageHolder.instance?.messages?.postValue(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
    }

    class MessageHolder {

        val messages = MutableLiveData<RemoteMessage>()

        companion object {
            var instance: MessageHolder? = null
        }
    }
}

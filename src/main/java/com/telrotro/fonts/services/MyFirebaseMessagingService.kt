/*
 * Turns each incoming FCM data message into a one-time PushWorker job that shows a notification.
 * Title and body come from the message's notification part. Type, url, icon and cover come from
 * the data map and are packed into WorkManager input data. Work is enqueued only in two cases: the
 * keyboard is showing on API 26 or lower, or no keyboard is showing and a tracked
 * AppCompatActivity is resumed. A message counts as high priority when its FCM priority is 1 or
 * its data sets "priority" to "high". High priority chooses expedited work.
 */
package com.telrotro.fonts.services

import android.app.Activity
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.android.inputmethod.keyboard.KeyboardSwitcher
import com.telrotro.fonts.App
import com.telrotro.fonts.common.models.DataFromPushNoti
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * With RUN_AS_NON_EXPEDITED_WORK_REQUEST, a job that exceeds the expedited quota runs as
     * ordinary work rather than being rejected.
     */
    fun enqueueHighPriorityWork(data: Data) {
        Log.d("PushDebug", "enqueueHighPriorityWork: ")
        val request = OneTimeWorkRequest.Builder(PushWorker::class.java)
            .setInputData(data)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) // Ưu tiên cao
            .build()
        WorkManager.getInstance(applicationContext).enqueue(request)
    }

    fun enqueueNormalWork(data: Data) {
        Log.d("PushDebug", "enqueueNormalWork: ")

        val request = OneTimeWorkRequest.Builder(PushWorker::class.java)
            .setInputData(data)
            .build() // Không thêm Expedited
        WorkManager.getInstance(applicationContext).enqueue(request)
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d(
            " PushDebug FCM received: ${remoteMessage.data} ${remoteMessage.data.isNotEmpty()}"
        )
        if (remoteMessage.data.isNotEmpty()) {
            val parseData = remoteMessage.data
            // A type of "3" gives 3. A missing or non-numeric type such as "abc" falls back to 1,
            // the same default PushWorker uses.
            val type = parseData["type"]?.toIntOrNull() ?: 1
            // Title and body are both required; without either, nothing is enqueued.
            // The gcm.notification.* keys are left out of data; the message's notification holds them.
            val title = remoteMessage.notification?.title ?: return
            val content = remoteMessage.notification?.body ?: return
            val url = parseData["url"]
            val icon =
                parseData["icon"] ?: remoteMessage.notification?.imageUrl?.toString()
            val cover = parseData["cover"]

            val dataPush = DataFromPushNoti(
                type = type,
                title = title,
                content = content,
                url = url,
                icon = icon,
                cover = cover
            )

            // These keys must match the ones PushWorker reads. Null url, icon or cover are stored
            // as absent and read back as null.
            val dataPushMap = workDataOf(
                Pair("type", type),
                Pair("title", title),
                Pair("content", content),
                Pair("url", url),
                Pair("icon", icon),
                Pair("cover", cover)
            )

            Timber.d("PDX FCM received+++++++++++++")
            val keyboardSwitcher = KeyboardSwitcher.getInstance()
            // 1 is RemoteMessage.PRIORITY_HIGH, so either the FCM delivery priority or the data
            // flag marks the push as urgent.
            val isHighPriority = remoteMessage.priority == 1 || remoteMessage.data["priority"] == "high"
            if (keyboardSwitcher != null && keyboardSwitcher.isShowKeyboard) {
                // While the keyboard is showing on API 27 or higher, neither branch enqueues
                // anything.
                if (Build.VERSION.SDK_INT <= 26) {
                    if (isHighPriority) {
                        enqueueHighPriorityWork(dataPushMap)
                    }
                    else enqueueNormalWork(dataPushMap)
                }
            } else {
                var activityCurrent: Activity? = null
                // The !! throws if the application instance is not set.
                val app = App.getInstance()!!
                val activities = app.activityCallBack.activities
                if (activities.size > 0) {
                    // HashMap order is unspecified, so when several tracked activities are
                    // resumed, whichever is met first stops the search.
                    for (key in activities.keys) {
                        val activity = activities[key]
                        if (activity != null && activity is AppCompatActivity) {
                            val activityResume: AppCompatActivity = activities[key] as AppCompatActivity
                            if (activityResume.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                activityCurrent = activities[key]
                                break
                            }
                        }
                    }
                }

                // With no resumed activity, for example when the app is in the background, the
                // push enqueues nothing here.
                if (activityCurrent != null) {
                    if(isHighPriority)  enqueueHighPriorityWork(dataPushMap)
                    else enqueueNormalWork(dataPushMap)
                }
            }
        }

    }

    override fun onNewToken(token: String) {
        Timber.d("onNewToken: $token")
        super.onNewToken(token)
    }

}

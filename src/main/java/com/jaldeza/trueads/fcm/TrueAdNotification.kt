/*
 * Builds and posts a system notification from a Firebase Cloud Messaging message. showNotification
 * wraps the caller's intent in a PendingIntent and fills a NotificationCompat builder with the
 * message's title and body. If the data payload has a picture URL, it downloads that image into a
 * big-picture style. On Android O and later it registers channels, then loads the notification's
 * image URL with Glide as the large icon. Posting happens only in Glide's ready or failed
 * callback, and always with ID 0, so each new message replaces the one shown before it.
 */
package com.jaldeza.trueads.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jaldeza.trueads.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import java.net.URL

object TrueAdNotification {
    /**
     * Pre-incremented on every call, so the first notification shows badge number 1 and the second
     * shows 2. Nothing in this object resets it, so it lasts for the life of the process.
     */
    @JvmField
    var notificationCount = 0
    const val PICTURE_KEY = "picture"
    const val CHANNEL_DESCRIPTION = "Firebase Cloud Messaging"
    const val CHANNEL_NAME = "FCM"

    @JvmStatic
    fun showNotification(context: Context, remoteMessage: RemoteMessage, intent: Intent) {
        val bundle = Bundle()
        bundle.putString(PICTURE_KEY, remoteMessage.data[PICTURE_KEY])
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot for matching
        // intents and overwrites its extras with the latest call's extras.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        var mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel ID comes from the same string resource used for the channel created below,
        // so on O and later the notification is posted to that channel.
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context,context.getString(R.string.notification_channel_id))
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setColor(ContextCompat.getColor(context, R.color.purple_200))
            .setLights(Color.RED, 1000, 300)
            .setDefaults(Notification.DEFAULT_VIBRATE)
            .setNumber(++notificationCount)
            .setSmallIcon(android.R.drawable.sym_action_email)
            .setContentIntent(pendingIntent)
        try {
            val picture = remoteMessage.data[PICTURE_KEY]
            // A null or empty picture skips the big-picture style. A malformed URL throws
            // MalformedURLException, which is an IOException, so it is handled like a failed
            // download.
            if (!picture.isNullOrEmpty()) {
                val url = URL(picture)
                // The use block closes the stream even if decoding throws. decodeStream returns
                // null for data it cannot decode.
                val bigPicture = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bigPicture)
                        .setSummaryText(remoteMessage.notification?.body)
                )
            }
        } catch (e: IOException) {
            // A failure here only drops the big picture. The rest of the builder is kept and the
            // notification is still posted.
            e.printStackTrace()
        }
        // createNotificationChannel on an existing ID does not recreate it, so lights, vibration
        // and importance keep the values from the first registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                context.getString(R.string.notification_channel_id),
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = CHANNEL_DESCRIPTION
            channel.setShowBadge(true)
            channel.canShowBadge()
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // The values are alternating off and on durations in milliseconds: wait 100, vibrate
            // 200, wait 300, vibrate 400, wait 500.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            mNotificationManager.createNotificationChannel(channel)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(CHANNEL_NAME, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        // The notification is posted once the large icon has loaded or failed to load.
        Glide.with(context).asBitmap().load(remoteMessage.notification?.imageUrl).into(object :
            CustomTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                notificationBuilder.setLargeIcon(resource)
                mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.notify(0, notificationBuilder.build())
            }
            // A null or unloadable image URL ends up here, so the notification still posts, just
            // without a large icon.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                mNotificationManager.notify(0, notificationBuilder.build())
            }
            override fun onLoadCleared(placeholder: Drawable?) {
                TODO("Not yet implemented")
            }
        })
    }
}

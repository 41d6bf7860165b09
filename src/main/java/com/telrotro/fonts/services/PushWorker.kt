/*
 * Runs the job queued by MyFirebaseMessagingService. It reads the same input keys, rebuilds a
 * DataFromPushNoti with type defaulting to 1, and hands it to CommonUtil.showNotification along
 * with SplashActivity's class and an empty Bundle.
 */
package com.telrotro.fonts.services

import android.content.Context
import android.os.Bundle

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.telrotro.fonts.common.models.DataFromPushNoti
import com.telrotro.fonts.ui.splash.SplashActivity
import com.telrotro.fonts.util.CommonUtil

class PushWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A missing title or content ends the work with failure, and no notification is shown.
        val title = inputData.getString("title")?: return Result.failure()
        val content = inputData.getString("content")?: return Result.failure()
        val clazz = SplashActivity::class.java
        val type = inputData.getInt("type", 1)
        val url = inputData.getString("url")
        val icon = inputData.getString("icon")
        val cover = inputData.getString("cover")

        val dataPush =
            DataFromPushNoti(type, title, content, url, icon, cover)
        CommonUtil.showNotification(clazz, dataPush, applicationContext, Bundle())

        return Result.success()
    }
}

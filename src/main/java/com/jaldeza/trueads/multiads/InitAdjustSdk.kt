/*
 * Starts the Adjust SDK with the application context and the given app token, always in the
 * production environment, with verbose logging and background sending enabled.
 */
package com.jaldeza.trueads.multiads

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import android.app.Application

internal fun initAdjustSdk(app: Application, appToken: String) {
    val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
    val config = AdjustConfig(app.applicationContext, appToken, environment)
    config.setLogLevel(LogLevel.VERBOSE)
    config.enableSendingInBackground()
    Adjust.initSdk(config)
}

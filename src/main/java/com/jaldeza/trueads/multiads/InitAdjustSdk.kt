package com.jaldeza.trueads.multiads

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.telrotro.fonts.App

/**
 * Always targets the production environment with verbose logging.
 */
internal fun initAdjustSdk(app: App, appToken: String) {
    val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
    val config = AdjustConfig(app.applicationContext, appToken, environment)
    config.setLogLevel(LogLevel.VERBOSE)
    // Lets events keep sending while the app is in the background.
    config.enableSendingInBackground()
    Adjust.initSdk(config)
}

/*
 * Runs one startup step per instance, chosen by step. Step 0 preloads emoji data, stores the
 * screen size as portrait, measures and caches the navigation bar height, configures Realm and
 * starts TaskRunner(11) on a one-off thread. Step 3 installs the crash handler and then schedules
 * step 5 on the app's background executor. Step 4 initializes billing and, under billingLock,
 * either releases the pending billing tasks to the main thread or drops them. Steps 1 and 2 hand
 * off TaskRunner(7) and initialize Hawk, and any step outside 0..4 runs the native IME check.
 */
package com.telrotro.fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.Display
import android.view.WindowManager
import app.tasks.TaskRunner
import com.android.inputmethod.latinh.utils.UncachedInputMethodManagerUtils
import com.telrotro.fonts.data.local.MySharePreferences
import com.telrotro.fonts.data.local.db.MyMigration
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import com.telrotro.fonts.manager.AnalyticsManager
import com.telrotro.fonts.util.IgnorableFrameworkExceptionHandler
import com.telrotro.fonts.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renmerel.spark.billing.BillingManager
import com.orhanobut.hawk.HawkInitializer
import com.orhanobut.hawk.LazyConcealEncryption
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * Each step value maps to one branch, and every value outside 0..4 falls into the IME check.
 */
internal class AppInitTask(private val app: App, private val step: Int) : Runnable {
    override fun run() {
        when (this.step) {
            0 -> {
                val application = app
                LazyConcealEncryption.warmUp(application.getApplicationContext())
                try {
                    // blockingGet holds this thread until the emoji data has loaded; any failure
                    // is logged and startup goes on.
                    application.emojiRepository.loadAllDataEmojiForApp().blockingGet()
                } catch (t: Throwable) {
                    Timber.e(t, "Failed to preload emoji data")
                }
                application.premiumPhaseUpdated = MySharePreferences.getBoolean2("update_font_premium_phase_19")
                App.appPackageName = application.getApplicationContext().getPackageName()
                App.screenHeight = App.appContext.getResources().getDisplayMetrics().heightPixels
                val screenWidth: Int = Utils.getScreenWidth(App.appContext)
                App.screenWidth = screenWidth
                val height = App.screenHeight
                // Swaps the two values so screenHeight is always the longer side: a landscape
                // reading of 2400 wide by 1080 high becomes height 2400 and width 1080.
                if (screenWidth > height) {
                    App.screenHeight = screenWidth
                    App.screenWidth = height
                }
                val identifier: Int = application.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) {
                    application.getResources().getDimensionPixelSize(identifier)
                }
                // getSize gives the size usable by the app, which stays (0,0) when there is no
                // default display.
                val defaultDisplay: Display? = (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
                val point: Point = Point()
                if (defaultDisplay != null) {
                    defaultDisplay.getSize(point)
                }
                val windowManager: WindowManager? =
                    application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val realSize: Point
                // getRealSize gives the full physical size, and (0,0) is used when there is no
                // window manager or no display.
                realSize = if (windowManager == null) {
                    Point(0, 0)
                } else {
                    val realDisplay: Display? = windowManager.getDefaultDisplay()
                    if (realDisplay == null) {
                        Point(0, 0)
                    } else {
                        val realPoint: Point = Point()
                        realDisplay.getRealSize(realPoint)
                        realPoint
                    }
                }
                var dimensionPixelSize: Int
                // A real width larger than the usable width takes the first case. A larger real
                // height means a bottom bar, whose height comes from the navigation_bar_height
                // dimen, or 0 if that dimen is missing. Equal sizes give 0; for example, usable
                // 1080×2280 against real 1080×2400 takes the second case.
                if (point.x < realSize.x) {
                    dimensionPixelSize = Point(
                        realSize.x - point.x, point.y
                    ).y
                } else if (point.y < realSize.y) {
                    val resources: Resources = application.getResources()
                    val navIdentifier: Int =
                        resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    dimensionPixelSize =
                        if (navIdentifier > 0) resources.getDimensionPixelSize(navIdentifier) else 0
                } else {
                    dimensionPixelSize = 0
                }
                // Fall back to the saved height when the measured one equals the screen width
                if (dimensionPixelSize == App.screenWidth) {
                    // Reads 0 when no height has been saved yet.
                    dimensionPixelSize = App.getInstance().prefs!!.getInt("height_nav_bar", 0)
                }
                App.navBarHeight = dimensionPixelSize
                // A height equal to or above the screen width is never saved, so it cannot come
                // back later as the stored fallback.
                if (dimensionPixelSize < App.screenWidth) {
                    application.prefs!!.edit().putInt("height_nav_bar", App.navBarHeight).apply()
                }
                FirebaseAnalytics
                    .getInstance(application)
                AnalyticsManager()
                try {
                    // If Realm setup throws, the stack trace is printed and the remaining step-0
                    // work still runs.
                    Realm.init(application)
                    // Files at an older schema are upgraded to version 8 through MyMigration, and
                    // compactOnLaunch lets Realm shrink the file when it is opened.
                    Realm.setDefaultConfiguration(
                        RealmConfiguration.Builder()
                            .name("fontTextRealm.realm")
                            .schemaVersion(8L)
                            .migration(MyMigration())
                            .compactOnLaunch()
                            .build()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // shutdown does not cancel the queued TaskRunner(11); the thread finishes it and
                // then ends.
                val initExecutor = Executors.newSingleThreadExecutor()
                initExecutor.execute(TaskRunner(11))
                initExecutor.shutdown()
            }
            1 -> app.executeTask(TaskRunner(7))
            2 -> {
                val context: Context = app
                HawkInitializer.init(context)
            }
            3 -> {
                val application = app
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

                // Wrap the current default handler unless it is already wrapped
                val existingHandler = Thread.getDefaultUncaughtExceptionHandler()
                // The type check stops repeated runs of step 3 from wrapping the handler inside
                // another wrapper.
                if (existingHandler !is IgnorableFrameworkExceptionHandler) {
                    Thread.setDefaultUncaughtExceptionHandler(
                        IgnorableFrameworkExceptionHandler(existingHandler)
                    )
                }

                val executor: Executor = application.backgroundExecutor
                // Queued only after the crash handler is installed, so the IME check runs with
                // that handler in place.
                executor.execute(AppInitTask(application, 5))
            }
            4 -> {
                val application = app

                // Init billing
                val result = runCatching {
                    BillingManager.initialize(
                        application,
                        listOf(
                            application.getString(R.string.productID),
                            application.getString(R.string.purchase_pro_id_permanently)
                        ),
                        listOf<String>(
                            *application.getResources().getStringArray(R.array.subscription_list)
                        )
                    )
                }
                result.onFailure { throwable ->
                    Timber.e(throwable, "Billing init failed")
                }

                val inited = result.isSuccess

                // The state change and the draining of the queue happen together under
                // billingLock. The queue is copied before it is cleared so its tasks can run
                // outside the lock; on failure the tasks are dropped and the state returns to
                // IDLE.
                val pendingItems = synchronized(application.billingLock) {
                    if (inited) {
                        application.billingInitState = App.BillingInitState.READY
                        val nextItems = ArrayList(application.pendingBillingTasks)
                        application.pendingBillingTasks.clear()
                        nextItems
                    } else {
                        application.billingInitState = App.BillingInitState.IDLE
                        application.pendingBillingTasks.clear()
                        emptyList()
                    }
                }
                if (pendingItems.isNotEmpty()) {
                    // All released tasks run in their queued order inside a single posted block on
                    // the main handler.
                    application.mainHandler.post {
                        for (task in pendingItems) {
                            task.run()
                        }
                    }
                }
            }
            else -> {
                val application = app
                // Reads false when the key has never been written.
                val isFirstInit = application.prefs!!.getBoolean(
                    "is_first_init_language",
                    false
                )
                // If the key is unset, the native IME is disabled. If it is set, the IME is
                // disabled only when this IME is enabled, and any error during that check leaves
                // it on.
                var shouldDisableNativeIme: Boolean = !isFirstInit
                if (isFirstInit) {
                    try {
                        val inputMethodManager = application.inputMethodManager
                        shouldDisableNativeIme = inputMethodManager != null
                            && UncachedInputMethodManagerUtils.isThisImeEnabled(
                            application,
                            inputMethodManager
                        )
                    } catch (t: Throwable) {
                        Timber.w(t, "Skipping startup IME enabled check")
                        shouldDisableNativeIme = false
                    }
                }
                if (shouldDisableNativeIme) {
                    // This step can only turn the native IME off, never back on.
                    App.setNativeImeEnabled(false)
                }
            }

        }
    }
}

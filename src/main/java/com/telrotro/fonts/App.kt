package com.telrotro.fonts

import com.android.inputmethod.latinh.RichInputMethodManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import app.tasks.TaskRunner
import com.google.firebase.FirebaseApp
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.ShowOpenAdsListener
import com.renmerel.spark.billing.BillingManager
import com.telrotro.fonts.data.repository.ClipboardRepository
import com.telrotro.fonts.data.repository.EmojiRepository
import com.telrotro.fonts.data.repository.FontRepository
import com.telrotro.fonts.data.repository.GifRepository
import com.telrotro.fonts.data.repository.LanguageRepository
import com.telrotro.fonts.data.repository.ResourceRepository
import com.telrotro.fonts.data.repository.TranslateRepository
import com.telrotro.fonts.services.ActivityCallBack
import com.telrotro.fonts.ui.splash.SplashActivity
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * The application: holds the app-wide state that screens and the keyboard share, registers the
 * activity callbacks and runs the start-up steps of AppInitTask.
 */
@HiltAndroidApp
class App : Hilt_App() {

    enum class BillingInitState { IDLE, INITIALIZING, READY }

    /** The default SharedPreferences, injected by Hilt; prefs, preferences and sharedPreferences are the same. */
    @Inject lateinit var mPrefs: SharedPreferences
    lateinit var prefs: SharedPreferences
    lateinit var preferences: SharedPreferences
    lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var languageRepository: LanguageRepository
    @Inject lateinit var emojiRepository: EmojiRepository
    @Inject lateinit var translateRepository: TranslateRepository
    @Inject lateinit var resourceRepository: ResourceRepository
    @Inject lateinit var gifRepository: GifRepository
    @Inject lateinit var clipboardRepository: ClipboardRepository
    @Inject lateinit var fontRepository: FontRepository

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val handler = mainHandler
    /** Lets open ads show again; posted after a back press or a purchase screen. */
    @JvmField val delayedTask: Runnable = TaskRunner(7)
    @JvmField val adsRunnable: Runnable = delayedTask
    @JvmField val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()

    /** Each screen announces itself ("SPLASH", "ONBOARD", "MAIN"); the earlier screens close on another's name. */
    @JvmField val screenEvents: PublishSubject<String> = PublishSubject.create()
    @JvmField val screenEvent = screenEvents
    @JvmField val eventSubject = screenEvents
    @JvmField val splashStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    @JvmField val rxBus: PublishSubject<Boolean> = PublishSubject.create()

    @JvmField var isFirstOpen = true
    @JvmField var isFirstOpenSplash = true
    @JvmField var isSplashShowing = true
    @JvmField var isAppInForeground = false
    @JvmField var languageChanged = false
    /** Whether the premium fonts of phase 19 are locked (ItemFont reads it as i). */
    @JvmField var i = false
    var premiumPhaseUpdated = false
        set(value) {
            field = value
            i = value
        }

    @JvmField val billingLock = Any()
    @JvmField var billingInitState = BillingInitState.IDLE
    @JvmField val pendingBillingTasks = ArrayList<Runnable>()

    @JvmField val activityCallBack = ActivityCallBack()

    val inputMethodManager: InputMethodManager?
        get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    override fun onCreate() {
        instance = this
        appInstance = this
        appContext = this
        context = this
        super.onCreate()
        // Firebase's init provider does this on a device; an app started without it (a test) needs it here.
        FirebaseApp.initializeApp(this)
        // The app's font rules read the keyboard's current subtype, also while the keyboard isn't running.
        RichInputMethodManager.init(this)
        prefs = mPrefs
        preferences = mPrefs
        sharedPreferences = mPrefs
        isFirstOpen = prefs.getBoolean("KEY_FIRST_OPEN_SPLASH", true)
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        maxWidth = screenWidth
        RxJavaPlugins.setErrorHandler(RxErrorHandler)
        registerActivityLifecycleCallbacks(activityCallBack)
        AppInitTask(this, 2).run()
        AppInitTask(this, 1).run()
        AppInitTask(this, 3).run()
        backgroundExecutor.execute(AppInitTask(this, 0))
        billingInitState = BillingInitState.INITIALIZING
        backgroundExecutor.execute(AppInitTask(this, 4))
    }

    /** Runs a start-up task after the current one on the main thread (the ad objects it reaches observe lifecycles). */
    fun executeTask(task: Runnable) {
        mainHandler.post(task)
    }

    fun runTask(task: Runnable) {
        executeTask(task)
    }

    /** Keeps the open ad from showing when the user comes back from a screen the app opened itself. */
    fun disableAdOpenForeground() {
        MultiAdsControl.setAppOpenAdsFlag(this, false)
    }

    /** The splash's open ad; a premium user goes on at once. */
    fun showSplashAd(activity: SplashActivity, listener: ShowOpenAdsListener) {
        if (BillingManager.isPremium()) {
            listener.onAdClosed()
        } else {
            activity.showOpenAds()
        }
    }

    companion object {
        @JvmField var instance: App? = null
        @JvmField var appInstance: App? = null
        @JvmStatic lateinit var appContext: Context
        @JvmField var context: Context? = null

        @JvmField var screenWidth = 0
        @JvmField var screenHeight = 0
        @JvmField var navBarHeight = 0
        @JvmField var maxWidth = 0
        @JvmField var appPackageName: String? = null
        @JvmField var backgroundServerFailed = false
        @JvmField var backgroundOffline = false
        @JvmField var isFontDisabled = false
        @JvmField var isLoadingBackgrounds = false
        @JvmField var userTouched = false
        @JvmField var flag = false
        @JvmField var nativeImeEnabled = true

        @JvmStatic fun getInstance(): App = instance!!
        @JvmStatic fun get(): App = getInstance()
        @JvmStatic fun getContext(): Context = getInstance()
        @JvmStatic fun c(): App = getInstance()

        @JvmStatic fun setFlag(value: Boolean) {
            flag = value
        }

        @JvmStatic fun setNativeImeEnabled(enabled: Boolean) {
            nativeImeEnabled = enabled
        }
    }
}

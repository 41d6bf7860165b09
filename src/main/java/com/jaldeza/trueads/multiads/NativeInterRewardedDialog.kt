package com.jaldeza.trueads.multiads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldeza.trueads.R
import com.jaldeza.trueads.common.Common
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber

/**
 * Full-screen dialog showing a native ad for an inter or reward placement. Close mode, countdown
 * and button positions come from the ad config for its tag, with remote values as the fallback.
 */
class NativeInterRewardedDialog(
    activity: Activity,
    private val placement: String?,
    private val adType: String?,
    private val requestCode: Int
) :
    Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    /**
     * The cast throws ClassCastException unless the caller passes an AppCompatActivity.
     */
    private val activity = activity as AppCompatActivity
    /**
     * Set by the caller after showing. dismissSafely acts only while this is true and clears it,
     * so the dismiss work runs at most once per show.
     */
    var shown = false
    private var adView: TemplateViewMultiAds? = null
    private var tagAds = "native_inter_"

    // CountdownTimer
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only one pending close is kept: releaseAds and setupCountDown remove this task before
     * anything posts it again.
     */
    private val dismissTask = Runnable {
        dismissSafely()
        releaseAds()
    }
    /**
     * 0 closes after the countdown with no button, 1 shows the countdown number then closes, and 2
     * shows the close button. Any other value shows neither and schedules nothing.
     */
    private var typeShowClose: Int = 0
    /**
     * Seconds before the auto-close. It stays 5 until onCreate reads the config; zero or less
     * closes on the next main-loop pass.
     */
    private var countdownSeconds: Long = 5
    private var loadEnabled: Boolean = false
    /**
     * 0 pins to the end side and 1 to the start side. Mode 2 picks one of them at random.
     */
    private var closePosition = 0
    private var countdownPosition = 0

    /**
     * Focus can toggle quickly, so a gain within 300 ms of the last handled one is ignored and
     * immersive mode is applied once per burst.
     */
    private var lastFocusTime = 0L
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val dialogWindow = window
            if (dialogWindow != null) {
                val decorView = dialogWindow.decorView
                if (decorView != null) {
                    val now = SystemClock.uptimeMillis()
                    if (now - lastFocusTime < 300L) return // debounce 300ms
                    lastFocusTime = now

                    // Posted so the insets are applied after this focus callback has returned.
                    decorView.post {
                        NavigationBarHelper.applyImmersive(dialogWindow)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.native_inter_activity)

        // Fullscreen style
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER)
            // The alpha byte 0x50 (80/255, about 31%) gives a translucent black behind the ad.
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#50000000")))
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        adView = findViewById(R.id.frame_layout_ads_native_inter)
        Timber.d("NativeInterDialog onCreate viewAds: $adView")
        // The tag selects both the ad units and the config. For example, "reward" with placement
        // "home" gives "native_reward_home"; a null placement adds the text "null".
        tagAds =
            if (adType == "reward")
                "native_reward_$placement"
            else
                "native_inter_$placement"
        adView?.let {
            it.tagAds = tagAds
        }
        val adsPrimary = HashMap<String, String>().apply {
            put("admob", tagAds)
            put("applovin", tagAds)
        }
        adView?.let { viewAds ->
            MultiAdsControl.showNativeAds(
                activity = activity,
                adsPrimary = adsPrimary,
                frAds = viewAds,
                isCollapsible = true,
                adSize = null,
                listener = null
            )
            // The later calls pass this config back with false. Their non-null results override
            // the remote defaults.
            val controlAdConfig =
                Common.instance.getAdsConfig(tagAds, "native", null, true)
            countdownSeconds =
                Common.instance.getNumberCountdownNativeFull(tagAds, controlAdConfig).toLong()
            val controlAdCutConfig =
                Common.instance.getAdsConfig(tagAds, "native", controlAdConfig, false)
            val defaultTypeShowClose =
                Common.instance.getRemoteLong("type_show_button_close_native_full")
            typeShowClose =
                (controlAdCutConfig?.type_show_button_close_native_full?.toLong()
                    ?: defaultTypeShowClose).toInt()
            loadEnabled =
                Common.instance.isPreShowButtonCloseNativeFull(tagAds, controlAdConfig)
            val controlAdCutConfigClose =
                Common.instance.getAdsConfig(tagAds, "native", controlAdConfig, false)
            var positionClose =
                Common.instance.getRemoteLong("position_button_close_native_full")
            if (controlAdCutConfigClose != null) {
                positionClose = controlAdCutConfigClose.position_button_close_native_full
            }
            val controlAdCutConfigCountDown =
                Common.instance.getAdsConfig(tagAds, "native", controlAdConfig, false)
            var positionCountDown =
                Common.instance.getRemoteLong("position_countdown_native_full")
            if (controlAdCutConfigCountDown != null) {
                positionCountDown = controlAdCutConfigCountDown.position_countdown_native_full
            }
            val controlAdConfigMargin =
                Common.instance.getAdsConfig(tagAds, "native", controlAdConfig, false)
            // The margin is applied only when positive; zero or less keeps the layout's own
            // margin.
            var marginTop =
                Common.instance.getRemoteLong("margin_top_native_inter_reward")
            if (controlAdConfigMargin != null) {
                marginTop = controlAdConfigMargin.margin_top_native_full
            }
            adView?.let {
                if (marginTop > 0) {
                    // The cast requires the ad view's parent to be a ConstraintLayout. The margin
                    // is converted from dp to px.
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    val marginPx = Common.instance.dpToPx(marginTop)
                    layoutParams.setMargins(0, marginPx, 0, 0)
                }
            }
            Timber.d(
                 "setupAds: " +
                    "numberCount=" + countdownSeconds +
                    ", typeShowClose=" + typeShowClose +
                    ", positionClose=" + positionClose +
                    ", positionCountDown=" + positionCountDown
            )
            val imgClose = adView?.findViewById<ImageView>(R.id.imgExitNative)
            if (imgClose != null) {
                val lp = imgClose.layoutParams as ConstraintLayout.LayoutParams
                // Values other than 0 to 2 leave the constraints as laid out and closePosition at
                // 0.
                when (positionClose.toInt()) {
                    0 -> {
                        closePosition = 0
                        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        lp.startToStart = ConstraintLayout.LayoutParams.UNSET
                    }

                    1 -> {
                        closePosition = 1
                        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }

                    2 -> {
                        // A new random side is picked each time the dialog is created.
                        closePosition = (0..1).random()
                        if (closePosition == 0) {
                            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            lp.startToStart = ConstraintLayout.LayoutParams.UNSET
                        } else {
                            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                }
            }

            val tvCount = adView?.findViewById<TextView>(R.id.tv_count_down)
            if (tvCount != null) {
                val lp = tvCount.layoutParams as ConstraintLayout.LayoutParams
                when (positionCountDown.toInt()) {
                    0 -> {
                        countdownPosition = 0
                        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        lp.startToStart = ConstraintLayout.LayoutParams.UNSET
                    }

                    1 -> {
                        countdownPosition = 1
                        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }

                    2 -> {
                        countdownPosition = (0..1).random()
                        if (countdownPosition == 0) {
                            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            lp.startToStart = ConstraintLayout.LayoutParams.UNSET
                        } else {
                            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                }
            }
            if (imgClose == null) {
                // Without a close button the dialog can be cancelled with back
                setCancelable(true)
            }
        } ?: run {
            // If the layout has no ad view, the dialog closes and the slot is released at once.
            dismissSafely()
            releaseAds()
        }
    }

    /**
     * Cancels any pending auto-close and tells MultiAdsControl this request is no longer showing.
     * The owner is keyed by the activity's hash code, the same key OverlayManager uses.
     */
    fun releaseAds() {
        mainHandler.removeCallbacks(dismissTask)
        val ownerId = activity.hashCode()
        MultiAdsControl.closeShowingNativeInterReward(
            adType,
            requestCode,
            ownerId
        )
    }

    /**
     * Reads the values set in onCreate; called before it, this runs mode 0 with 5 seconds.
     */
    fun setupCountDown() {
        mainHandler.removeCallbacks(dismissTask)
        val view = adView
        val imageViewExit = view?.findViewById<ImageView>(R.id.imgExitNative)
        val tvCountDown = adView?.findViewById<View?>(R.id.tv_count_down) as TextView?
        Timber.d(
                "setupCountDown: numberCount=" + countdownSeconds +
                 ", typeShowClose=" + typeShowClose +
                 " viewAds " + adView +
                 " imgClose " + imageViewExit
        )

        when (typeShowClose) {
            0 -> {
                imageViewExit?.visibility = View.GONE
                if (countdownSeconds > 0) {
                    // Seconds become milliseconds, so 5 gives 5000.
                    mainHandler.postDelayed(dismissTask, countdownSeconds * 1000)
                } else {
                    // fallback: close immediately
                    mainHandler.post(dismissTask)
                }
            }

            1 -> {
                imageViewExit?.visibility = View.GONE
                if (countdownSeconds > 0) {
                    mainHandler.removeCallbacks(dismissTask)
                    // show the countdown, then close when it ends
                    tvCountDown?.postDelayed({
                        tvCountDown.text = countdownSeconds.toString()
                        mainHandler.postDelayed(dismissTask, countdownSeconds * 1000)
                    }, 300)
                } else {
                    // fallback: close immediately
                    mainHandler.post(dismissTask)
                }
            }

            2 -> {
                imageViewExit?.visibility = View.VISIBLE
                tvCountDown?.visibility = View.GONE
                setupCloseButton()
            }
        }
    }

    /**
     * A tap closes the dialog and releases the slot. Without a close button in the template,
     * nothing is wired.
     */
    fun setupCloseButton() {
        val view = adView
        val imgClose = view?.findViewById<ImageView>(R.id.imgExitNative)
        if (imgClose != null) {
            imgClose.setOnClickListener {
                dismissSafely()
                releaseAds()
            }
        }
    }

    /**
     * Destroys every NativeAdView under the ad view and detaches it first. Errors here are only
     * printed, so super.dismiss always runs.
     */
    override fun dismiss() {
        Timber.d("NativeInterDialog dismiss")
        try {
            val view = adView
            if (view != null) {
                destroyAdViews(view)
                (view.parent as? ViewGroup)?.removeView(view)
            }
            adView = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    /**
     * Dismisses once per show and restores the activity's navigation bar. Window errors from a
     * detached or finished activity are logged instead of thrown.
     */
    fun dismissSafely() {
        try {
            if (shown && isShowing) {
                dismiss()
                NavigationBarHelper.restoreNavigationBar(activity)
                shown = false
            }
        } catch (e: IllegalArgumentException) {
            Log.w("NativeInterDialog", "dismiss() called after detach", e)
        } catch (e: WindowManager.BadTokenException) {
            Log.w("NativeInterDialog", "Bad token on dismiss", e)
        } catch (e: Exception) {
            Log.e("NativeInterDialog", "Unexpected error on dismiss", e)
        }
    }

    companion object {

        @JvmStatic
        fun destroyAdViews(view: View) {
            if (view is NativeAdView) {
                view.destroy()
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    destroyAdViews(view.getChildAt(i))
                }
                view.removeAllViews()
            }
        }
    }
}

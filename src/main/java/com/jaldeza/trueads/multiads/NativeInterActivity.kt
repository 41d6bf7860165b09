/*
 * Reads the tag, type, ads type and caller hash from the intent, shows a native ad for the derived
 * tag in the TemplateViewMultiAds, and then runs one of three close paths chosen by typeShowClose.
 * Every timer runs on one main-thread handler, and onDestroy clears it so no close or countdown
 * step runs after the activity is gone.
 */
package com.jaldeza.trueads.multiads

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ads.nativetemplates.TemplateViewMultiAds
import com.jaldeza.trueads.R
import com.jaldeza.trueads.common.Common

/**
 * The full-screen native ad shown between screens in place of an interstitial or reward
 * (remote type_show_native_inter_reward 1). Its close (button or timeout) reports to MultiAdsControl
 * with the caller's hash, so the caller's flow goes on.
 * typeShowClose: 0 closes by itself after the countdown, 1 counts down and then shows the close
 * button, 2 shows the close button at once.
 */
class NativeInterActivity : AppCompatActivity() {
    @JvmField var typeShowClose = 0
    @JvmField var hashCodeContext: Int? = null
    @JvmField var adType: String = ""
    @JvmField var adsType = 0
    @JvmField var adsView: View? = null
    @JvmField var numberCount = 5L
    /**
     * Countdown steps taken so far; countDown subtracts it from numberCount.
     */
    @JvmField var pendingFlag = 0
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * The timed close passes 0 where the close button passes 1.
     */
    @JvmField val finishRunnable = Runnable { CloseActivityClickListener(this, 0).onClick(adsView) }
    private val countdownRunnable: Runnable = Runnable { countDown() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.native_inter_activity)
        val tag = intent.getStringExtra("tag_inter_reward")
        adType = intent.getStringExtra("type") ?: ""
        adsType = intent.getIntExtra("ads_type", 0)
        // 0 when the caller sent no hash.
        hashCodeContext = intent.getIntExtra("hash_code_context", 0)
        // The reward prefix is used only for type "reward"; the same tag keys both networks below.
        val tagAds = (if (adType == "reward") "native_reward_" else "native_inter_") + tag
        val view = findViewById<TemplateViewMultiAds>(R.id.frame_layout_ads_native_inter)!!
        adsView = view
        view.setTagAds(tagAds)
        MultiAdsControl.showNativeAds(this, hashMapOf("admob" to tagAds, "applovin" to tagAds), view, true, null, null)
        val config = Common.getAdsConfig(tagAds, "native", null, true)
        numberCount = Common.getNumberCountdownNativeFull(tagAds, config)
        // The ad config's value comes first; the remote value is the fallback.
        typeShowClose = (config?.type_show_button_close_native_full?.toLong()
            ?: Common.getRemoteLong("type_show_button_close_native_full")).toInt()
        when (typeShowClose) {
            0 -> handler.postDelayed(finishRunnable, numberCount * 1000)
            1 -> handler.post(countdownRunnable)
            else -> showClose()
        }
    }

    private fun countDown() {
        // With numberCount 5 the label shows 5, 4, 3, 2, 1 a second apart, and the sixth step, at
        // left 0, shows the close button.
        val left = numberCount - pendingFlag++
        if (left <= 0) {
            showClose()
        } else {
            adsView?.findViewById<TextView>(R.id.tv_count_down)?.text = left.toString()
            handler.postDelayed(countdownRunnable, 1000)
        }
    }

    private fun showClose() {
        // The countdown label stays hidden once the close button shows.
        adsView?.findViewById<View>(R.id.tv_count_down)?.visibility = View.GONE
        adsView?.findViewById<ImageView>(R.id.imgExitNative)?.visibility = View.VISIBLE
        setupCloseClick()
    }

    fun setupCloseClick() {
        adsView?.findViewById<ImageView>(R.id.imgExitNative)?.setOnClickListener(CloseActivityClickListener(this, 1))
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}

/*
 * Exercises the ad library's static state under Robolectric: the remote-config value cache, the
 * open-ad singleton and its timeout, and an open-ad load that fails. Each test records the
 * listener's callbacks in events. tearDown clears the cache and the singleton so that state set in
 * one test does not reach the next.
 */
package com.jaldeza.trueads

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.admob.open.AppOpenAdAdmob
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.RemoteConfigControl
import com.jaldeza.trueads.multiads.ShowOpenAdsListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad library's rules that the splash and the ad slots rest on, with no network and no ad served. */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val events = ArrayList<String>()
    private val listener = object : ShowOpenAdsListener {
        override fun onAdShown() { events.add("shown") }
        override fun onAdClosed() { events.add("closed") }
        override fun onAdFailed() { events.add("failed") }
    }

    @After
    fun tearDown() {
        RemoteConfigControl.valueCache.clear()
        AppOpenAdAdmob.instance = null
    }

    @Test
    fun configAdsStateAll5TurnsEveryAdOff() {
        // With config_ads_state_all at 5 in the cache, each listed type on the home slot reports
        // disabled and an empty network name.
        RemoteConfigControl.valueCache["config_ads_state_all"] = RemoteConfigControl.RemoteConfigValue(longValue = 5L)
        for (type in listOf("native", "banner", "interstitial", "reward", "open")) {
            assertTrue(type, Common.isAdsStateDisabled("home", type, null, true))
            assertEquals(type, "", Common.getAdsNetwork("home", type, null, true))
        }
    }

    @Test
    fun openAdTimeoutHandsOnOnce() {
        val admob = AppOpenAdAdmob.getInstance(app)
        admob.showListener = listener
        admob.isWaitingForAd = true
        // The timeout is posted, the looper runs 30 s past it, and then the runnable is run once
        // more by hand. A single "failed" in events shows the second run passes nothing on.
        admob.handler.postDelayed(admob.timeoutRunnable, Common.getAdmobOpenShowTimeout())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        admob.timeoutRunnable.run()
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun failedOpenAdLoadHandsOn() {
        // Set before requestAds, which this test expects to go as far as a failed load. The
        // failure reaches the listener once and leaves isLoadingAd false.
        ControlAds.admobInitialized = true
        val admob = AppOpenAdAdmob.getInstance(app)
        admob.showListener = listener
        admob.updateIdList(arrayListOf("ca-app-pub-3940256099942544/9257395921"))
        admob.requestAds()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed"), events)
        assertTrue(!admob.isLoadingAd)
    }
}

/*
 * Click handler shared by the start button and the close image of the full-screen ad. It works
 * directly on OnboardActivity's binding and reads its currentPage.
 */
package com.telrotro.fonts.ui.onboard

import android.content.Intent
import android.view.View
import com.jaldeza.trueads.common.AdTrackingFunction
import com.jaldeza.trueads.common.Common
import com.telrotro.fonts.R
import com.telrotro.fonts.ui.main.MainActivity
import com.orhanobut.hawk.Hawk

// Action 0 hides the full-screen ad; any other action moves to the next page or leaves onboarding.
class OnboardClickListener(
    private val activity: OnboardActivity,
    private val action :Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.binding.viewAdsFull.visibility = View.GONE
            }
            else -> {
                // On the last page it shows the loading overlay, may log a finish event, stores
                // the onboarding flag and opens MainActivity.
                if (activity.currentPage == 4) {
                    activity.binding.flLoading.visibility = View.VISIBLE
                    val eventName = activity.getString(R.string.adjust_event_finish_onboard)

                    val type = Common.getRemoteLong("type_analytic")
                    // The event is logged only when the remote type_analytic value is 0 or 2.
                    if (type == 0L || type == 2L) {
                        Common.runAnalyticsTask(
                            AdTrackingFunction(eventName, 1)
                        )
                    }

                    // Stored with Hawk, so the flag persists across app restarts.
                    Hawk.put("ONBOARD_STARTED", true)
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    // Moves forward one page; onPageSelected then updates currentPage, the label
                    // and the indicator.
                    activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem + 1
                }
            }
        }

    }
}

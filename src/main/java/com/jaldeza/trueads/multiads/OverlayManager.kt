/*
 * Shows or hides a loading overlay for an activity 400 ms after the call, keeping at most one
 * overlay per activity hash code.
 */
package com.jaldeza.trueads.multiads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.LinkedHashMap

object OverlayManager {

    // overlays keyed by the owning activity's hash code
    val overlays = LinkedHashMap<Int, OverlayDialog>()

    @JvmStatic
    fun showDelayed(activity: Activity, enabled: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (enabled) {
                // Checked when the delayed block runs, so an activity that closes within the 400
                // ms gets no overlay.
                if (activity.isFinishing || activity.isDestroyed) return@postDelayed
                val dialog = OverlayDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.activity = activity
                // put returns any overlay already stored for this activity, and that one is
                // dismissed so only the new one remains.
                overlays.put(activity.hashCode(), dialog)?.dismissIfShowing()
                dialog.show()
                dialog.overlayShown = true
            } else {
                overlays.remove(activity.hashCode())?.dismissIfShowing()
            }
        }, 400)
    }

}

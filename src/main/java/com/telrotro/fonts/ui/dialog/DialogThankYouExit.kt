/*
 * Full-screen black thank-you dialog that closes itself 2000 ms after it is shown and then runs
 * the exit callback. show posts dismissRunnable on a main-looper handler. dismiss removes that
 * runnable first, so an explicit dismiss cancels the pending close, and the callback runs only
 * when the timer fires. applyImmersiveWindow paints the status and navigation bars black and
 * clears their light-icon appearance; it is applied in onCreate and again after each show.
 */
package com.telrotro.fonts.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import com.telrotro.fonts.R
import com.telrotro.fonts.databinding.DialogThankYouExitBinding
import com.telrotro.fonts.ui.main.MainActivity
import com.telrotro.fonts.ui.main.ExitDialogAction

class DialogThankYouExit(@JvmField val activity: MainActivity, @JvmField val exitCallback: ExitDialogAction?) : Dialog(activity, R.style.ThemeFullScreenNight) {
    val handler = Handler(Looper.getMainLooper())
    /**
     * dismiss runs before the callback. Its removeCallbacks finds nothing to cancel, because this
     * runnable is already executing.
     */
    val dismissRunnable = Runnable {
        this.dismiss()
        exitCallback?.let { it() }
    }

    override fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        super.dismiss()
    }

    fun applyImmersiveWindow() {
        window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.BLACK
            window.navigationBarColor = Color.BLACK

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) window.navigationBarDividerColor = Color.BLACK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window.isNavigationBarContrastEnforced = false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // An appearance of 0 under a mask of both light flags turns off light status and
                // light navigation bars, so the icons stay light on the black bars.
                window.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
            } else {
                // Light navigation bar flag only exists from Android O
                @Suppress("DEPRECATION")
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From O up to Q, both light flags are masked off. For example, a value of
                    // 0x2010 becomes 0.
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    // Below O, only the light status bar flag is cleared here.
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = flags
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogThankYouExitBinding.inflate(
            layoutInflater,
            null,
            false
        )
        setContentView(binding.root)
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // timer or an explicit dismiss.
        setCancelable(false)

        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))

        applyImmersiveWindow()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun show() {
        // Without this guard, a second show would remove and re-post the runnable, which would
        // restart the 2000 ms countdown.
        if (isShowing) return

        super.show()

        applyImmersiveWindow()
        // Removing before posting keeps at most one close pending at a time.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, 2000)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

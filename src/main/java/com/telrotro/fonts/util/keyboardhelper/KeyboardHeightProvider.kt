/*
 * Measures the soft keyboard height using a zero-width, full-height popup that resizes with the
 * soft input, and reports changes to registered listeners on the main thread. The static
 * updateKeyboardHeight compares the display height, plus any top cutouts, with the bottom of the
 * popup's visible frame. On API 35 and above it uses the IME insets instead. Each change cancels
 * any pending notification and posts a new one, at once when the height is 0 and after 100 ms
 * otherwise, so a burst of readings ends in one callback with the latest height. previousHeight
 * holds the last raw reading, so repeated equal readings post nothing.
 */
package com.telrotro.fonts.util.keyboardhelper

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.WindowInsetsCompat
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.ui.main.MainActivity
import timber.log.Timber

class KeyboardHeightProvider(
    private val activity: MainActivity
) : PopupWindow(activity) {

    private var popupContent: View? = null
    var keyboardHeight = 0
    private val keyResizeContainer: View
    /**
     * Starts at -1 so that the first reading, even 0, counts as a change.
     */
    private var previousHeight = -1
    val listeners = ArrayList<KeyboardListener>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads keyboardHeight when it runs, not when it is posted, so a delayed run reports the
     * newest value.
     */
    private val heightChangeRunnable = Runnable {
        for (listener in listeners) {
            listener.onHeightChanged(keyboardHeight)
        }
    }

    init {
        contentView = View.inflate(activity, R.layout.keyboard_popup, null)

        keyResizeContainer = contentView.findViewById<View>(R.id.keyResizeContainer)!!

        // ADJUST_RESIZE makes the popup shrink above the keyboard, so the bottom of its visible
        // frame marks the keyboard top. The zero width keeps it from covering content.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
    }

    interface KeyboardListener {
        fun onHeightChanged(height: Int)
    }

    companion object {
        @JvmStatic
        fun updateKeyboardHeight(provider: KeyboardHeightProvider) {
            val point = Point()
            val activity = provider.activity
            activity.windowManager.defaultDisplay.getSize(point)
            val rect = Rect()
            provider.keyResizeContainer.getWindowVisibleDisplayFrame(rect)
            val orientation = activity.resources.configuration.orientation
            val screenHeight = point.y
            val decorView = activity.window.decorView
            var cutoutHeight = 0
            if (decorView != null) {
                val rootWindowInsets = decorView.rootWindowInsets
                if (rootWindowInsets != null && Build.VERSION.SDK_INT >= 28) {
                    val displayCutout = rootWindowInsets.displayCutout
                    if (displayCutout != null) {
                        // Add the height of every cutout that touches the top edge
                        for (cutoutRect in displayCutout.boundingRects) {
                            if (cutoutRect.top == 0) {
                                cutoutHeight += cutoutRect.bottom - cutoutRect.top
                            }
                        }
                    }
                }
            }
            // E.g. a display height of 2000, no cutout and a frame bottom of 1200 give 800. A
            // frame that reaches the display bottom gives 0.
            var height = screenHeight + cutoutHeight - rect.bottom
            // On API 35+ the height is taken from the IME insets minus the navigation bar
            if (Build.VERSION.SDK_INT >= 35 && height > 0) {
                val context = App.context!!
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val windowInsets = windowManager.currentWindowMetrics.windowInsets
                val navigationBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                Timber.d(
                    "ABC  onHeightKeyboardChange systemBars $navigationBarHeight // $statusBarHeight" +
                            " // imeHeight: $imeHeight // keyboardHeight: $height"
                )
                // With no IME inset the height becomes 0. Otherwise the navigation bar part is
                // removed from the inset, e.g. 900 - 48 = 852.
                height = if (imeHeight > 0) {
                    imeHeight - navigationBarHeight
                } else {
                    0
                }
            }
            if (height != provider.previousHeight) {
                // Negative readings are stored as 0 for listeners, while previousHeight below
                // keeps the raw value.
                provider.keyboardHeight = Math.max(0, height)
                provider.handler.removeCallbacks(provider.heightChangeRunnable)
                // A height of 0 is reported at once. Other heights wait 100 ms, and any further
                // change in that time replaces the pending post.
                if (height == 0) {
                    provider.handler.post(provider.heightChangeRunnable)
                } else {
                    provider.handler.postDelayed(provider.heightChangeRunnable, 100L)
                }
            }
            provider.previousHeight = height
        }
    }

}

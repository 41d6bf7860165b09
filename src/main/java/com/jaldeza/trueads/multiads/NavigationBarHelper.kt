/*
 * Hides a window's navigation bar in sticky immersive mode and later restores it, remembering for
 * each window whether the bar was already hidden before the first hide. applyImmersive records
 * that state only once per window, and restoreNavigationBar reads it and then removes it, so a
 * hide must come before its matching restore. From API 30 the insets controller is used; older
 * versions set systemUiVisibility flags.
 */
package com.jaldeza.trueads.multiads

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.WeakHashMap

object NavigationBarHelper {

    /**
     * Weak keys let a window be garbage-collected. The value is true when the bar was already
     * hidden before applyImmersive first ran on that window.
     */
    private val hiddenWindows = WeakHashMap<Window, Boolean>()

    @JvmStatic
    fun hideNavigationBar(activity: Activity) {
        val window = activity.window
        applyImmersive(window)
    }

    @JvmStatic
    fun applyImmersive(window: Window) {
        val decorView = window.decorView
        val hadNavBar: Boolean
        // If the insets are not available yet, the bar is assumed to be visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hadNavBar = decorView.rootWindowInsets
                ?.isVisible(WindowInsetsCompat.Type.navigationBars())
                ?: true
        } else {
            // Before API 30, the bar counts as visible unless the hide-navigation flag is set.
            @Suppress("DEPRECATION")
            hadNavBar = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
        }
        // remembers whether the navigation bar was already hidden
        if (!hiddenWindows.containsKey(window)) hiddenWindows[window] = !hadNavBar

        // Nếu vốn không có navigation bar (vd gesture navigation) → không cần ẩn
        if (!hadNavBar) return

        // Lets content draw behind the bar, hides the bar, and allows a swipe to show it briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = WindowInsetsControllerCompat(window, decorView)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }
    }

    @JvmStatic
    fun restoreNavigationBar(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        // A window never passed to applyImmersive has no entry, so it counts as not hidden and its
        // bar is shown.
        val wasHidden = hiddenWindows[window] ?: false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = WindowInsetsControllerCompat(window, decorView)
            if (wasHidden) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
                controller.hide(WindowInsetsCompat.Type.navigationBars())
            } else {
                WindowCompat.setDecorFitsSystemWindows(window, true)
                controller.show(WindowInsetsCompat.Type.navigationBars())
            }
        } else if (wasHidden) {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        } else {
            // Clears every system UI flag, not only the navigation ones.
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = 0
        }

        // Removing the entry lets the next applyImmersive record the state again.
        hiddenWindows.remove(window)
    }
}

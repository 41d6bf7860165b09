package com.jaldeza.trueads.multiads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import com.jaldeza.trueads.R
import com.bumptech.glide.Glide
import timber.log.Timber

/**
 * Full-screen white overlay that plays the loading GIF over the activity.
 */
class OverlayDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    var overlayShown = false
    /**
     * Must be assigned before use; OverlayManager sets it right after construction.
     */
    lateinit var activity: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hiển thị gif
        setContentView(R.layout.dialog_loading_ads_fullscreen)

        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        val imageView = findViewById<ImageView>(R.id.imageView)
        // The GIF load is tied to the dialog's context.
        Glide.with(context)
            .asGif()
            .load(R.drawable.loading)
            .into(imageView)
    }

    override fun dismiss() {
        Timber.d("OverlayDialog dismiss")
        super.dismiss()
    }

    /**
     * Acts only once per show: OverlayManager sets overlayShown after show() and this clears it.
     * Errors from a gone window are logged, not thrown.
     */
    fun dismissIfShowing() {
        try {
            if (overlayShown && isShowing) {
                dismiss()
                overlayShown = false
            }
        } catch (e: IllegalArgumentException) {
            // View not attached or window is gone
            Log.w("OverlayDialog", "dismiss() called after detach", e)
        } catch (e: WindowManager.BadTokenException) {
            Log.w("OverlayDialog", "Bad token on dismiss", e)
        } catch (e: Exception) {
            // Any other unexpected error
            Log.e("OverlayDialog", "Unexpected error on dismiss", e)
        }
    }
}

/*
 * Asks the user to confirm leaving, then runs confirmAction or cancelAction after the dialog has
 * closed. Each button stores its action in dismissCallback and calls dismiss. dismiss clears the
 * callback before closing and invokes it afterwards, so a dismissal from any other path, such as
 * cancelling with back, runs neither action.
 */
package com.telrotro.fonts.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.telrotro.fonts.databinding.DialogConfirmExitBinding
import com.telrotro.fonts.ui.main.MainActivity

class DialogConfirmExit(
    activity: MainActivity,
    @JvmField val confirmAction: () -> Unit,
    @JvmField val cancelAction: () -> Unit
) : Dialog(activity) {

    private val binding =
        DialogConfirmExitBinding.inflate(layoutInflater)

    @JvmField var dismissCallback: (() -> Unit)? = null

    override fun dismiss() {
        // Clearing the callback before super.dismiss means a nested or repeated dismiss finds
        // null, so the stored action runs at most once.
        val callback = dismissCallback
        dismissCallback = null
        super.dismiss()
        callback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.btnYes.setOnClickListener {
            dismissCallback = {
                confirmAction.invoke()
            }
            dismiss()
        }
        binding.btnNo.setOnClickListener {
            dismissCallback = {
                cancelAction.invoke()
            }
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismissCallback = {
                cancelAction.invoke()
            }
            dismiss()
        }
    }

    /**
     * Runs after the binding property initializer above, so binding.root already exists here.
     */
    init {
        setCancelable(true)
        setContentView(binding.root)
    }

}

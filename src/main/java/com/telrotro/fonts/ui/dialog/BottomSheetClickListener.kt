/*
 * Routes clicks from the active-keyboard bottom sheet by an integer action code, and each path
 * first debounces the clicked view for 400 ms. Code 0 opens the system input-method settings, but
 * only while the enable button is selected. Any other code shows the input-method picker, but only
 * while the switch button is selected and an input method manager is present.
 */
package com.telrotro.fonts.ui.dialog

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.telrotro.fonts.util.debounceClick

class BottomSheetClickListener(private val keyboard: DialogBottomSheetActiveKeyboard, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                view.debounceClick(400L)
                if (keyboard.binding.btnEnable.isSelected) {
                    // The flag is set before startActivity, so it stays true even when the launch
                    // throws and the catch block only prints the stack trace.
                    keyboard.adsPending = true
                    try {
                        val intent = Intent()
                        intent.action = Settings.ACTION_INPUT_METHOD_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        keyboard.startActivity(intent)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                }
            }
            else -> {
                view.debounceClick(400L)
                if (keyboard.binding.btnSwitch.isSelected && keyboard.inputMethodManager != null) {
                    keyboard.inputMethodManager?.showInputMethodPicker()
                    return
                }
            }
        }
    }
}

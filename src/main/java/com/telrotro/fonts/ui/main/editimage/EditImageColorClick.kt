/*
 * Relays color dialog callbacks to the edit fragment: dismissing clears its dialog reference, and
 * applying stores the color and posts it to the shared text color.
 */
package com.telrotro.fonts.ui.main.editimage

import com.telrotro.fonts.ui.dialog.ColorDialog

class EditImageColorClick(val fragment: EditImageFragment) : ColorDialog.DialogClick {
    override fun onDismissed() {
        fragment.colorDialog = null
    }

    override fun apply(color: Int) {
        fragment.selectedColor = color
        fragment.mainViewModel.textColor.postValue(color)
    }
}

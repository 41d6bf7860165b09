/*
 * Full-screen dialog for typing a custom theme name, capped at 20 characters as it is typed. The
 * OK button, the Cancel button and the root layout each get a SetNameCustomThemeClickListener,
 * with action codes 0, 1 and 2. The name field is emptied in initView and again on the first
 * resume while clearOnResume is true.
 */
package com.telrotro.fonts.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.telrotro.fonts.R
import com.telrotro.fonts.databinding.DialogRenameBinding
import com.telrotro.fonts.ui.base.BaseBindingDialogFullScreen

class DialogSetNameCustomTheme : BaseBindingDialogFullScreen<DialogRenameBinding>() {
    @JvmField var resultListener: DialogRename.IResultRename? = null
    @JvmField var clearOnResume: Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        binding.edtName.setText("")

        binding.tvOk.setOnClickListener(SetNameCustomThemeClickListener(this, 0))
        binding.tvCancel.setOnClickListener(SetNameCustomThemeClickListener(this, 1))
        binding.edtName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Limit the theme name to 20 characters
                if (s.length > 20) {
                    // If a paste brings the text to 25 characters, the first 20 are kept and the
                    // cursor moves to the end. The setText call runs this watcher again, but at
                    // length 20 the check fails, so it does not loop.
                    val newText = "" + s.subSequence(0, 20)
                    binding.edtName.setText(newText)
                    binding.edtName.setSelection(20)
                }
            }
        })
        binding.rootLayout.setOnClickListener(SetNameCustomThemeClickListener(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog's view is built, so that MyDialogStyle
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.MyDialogStyle)
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(binding.edtName.hasFocus()) {
            binding.edtName.clearFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the field, so only the first resume after it is set to true
        // empties the text. runCatching swallows any exception thrown here.
        if (clearOnResume) {
            runCatching {
                clearOnResume = false
                binding.edtName.setText("")
            }
        }
    }
}

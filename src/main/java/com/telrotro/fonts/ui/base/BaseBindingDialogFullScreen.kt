/*
 * Base for full-screen data-bound dialogs: onCreate sets the full-screen theme, onCreateDialog
 * makes the window transparent and fills the screen, onCreateView inflates the layout into
 * binding, and onViewCreated hands control to the subclass through initView. Because the window
 * and view callbacks are final, subclasses only customize initView.
 */
package com.telrotro.fonts.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.telrotro.fonts.R
import com.telrotro.fonts.ui.main.MainViewModel

abstract class BaseBindingDialogFullScreen<B : ViewDataBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.ThemeFullScreen)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            // The transparent background and MATCH_PARENT size let the layout cover the whole
            // screen without the default dialog frame.
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every subclass inflates R.layout.dialog_rename, so B is expected to be that layout's
        // binding class.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rename, container, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainViewModel: MainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        initView(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Called from onViewCreated after binding is set, once for each view creation, with the saved
     * state if there is one.
     */
    abstract fun initView(savedInstanceState: Bundle?)
}

package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.telrotro.fonts.R;

/**
 * Asks whether to leave the custom theme unsaved; continue tells resultContinueEditing.
 */
public class DialogDoNotSaveTheme extends Dialog {
    public static final int INITIAL_VALUE = 0;

    public IResultContinueEditing resultContinueEditing;

    /** Told when the user picks continue; the dialog is already closed then. */
    public interface IResultContinueEditing {
        void onContinueEditing();
    }

    public DialogDoNotSaveTheme(Context context) {
        super(context);
        setContentView(R.layout.dialog_do_not_save_theme);
        findViewById(R.id.tvKeepEditing).setOnClickListener(new DoNotSaveThemeClickListener(this, 0));
        findViewById(R.id.tvLeave).setOnClickListener(new DoNotSaveThemeClickListener(this, 1));
    }
}

package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.content.Context;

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
    }
}

package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.telrotro.fonts.ui.main.theme.ThemeFragment;

/**
 * Asks what to do with one of the user's themes (edit, delete or cancel). ThemeClickListener sets
 * the content and the buttons; DeleteThemeClickListener deletes the theme that fragment.myTheme
 * holds.
 */
public class DialogDeleteCustomTheme extends Dialog {
    /** The screen that hosts the dialog and hears its result. */
    public interface IResultDeleteMyTheme {
    }

    public ThemeFragment fragment;

    public DialogDeleteCustomTheme(Context context) {
        super(context);
    }
}

/*
 * Base dialog for renaming, sized to App.screenWidth and full height, with the window resizing for
 * the soft keyboard. IResultRename is the callback type for the new file name. DEFAULT_VALUE is a
 * shared constant read by NameLengthWatcher.
 */
package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.telrotro.fonts.App;

import timber.log.Timber;

public class DialogRename extends Dialog {
    public interface IResultRename {
        void onRenamed(String fileName);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Protected, so only subclasses and classes in this package can construct it.
     */
    protected DialogRename(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(App.screenWidth, WindowManager.LayoutParams.MATCH_PARENT);
            Timber.d("DEV SOFT_INPUT_ADJUST_RESIZE++++++++++++++++");
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The soft input mode is set again on each start, not only at creation, so it is in place
        // every time the dialog is shown.
        Window sWindow = getWindow();
        if (sWindow != null) {
            Timber.d("DEV SOFT_INPUT_ADJUST_RESIZE++++++++++++++++");
            sWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}

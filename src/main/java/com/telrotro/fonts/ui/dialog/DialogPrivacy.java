package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The data-privacy notice shown before the keyboard is first activated; the fragment sets its
 * content (dialog_data_privacy) and its buttons.
 */
public class DialogPrivacy extends Dialog {
    public static final int INITIAL_VALUE = 0;

    /** The fragment that is told when the user accepts the notice. */
    public interface ListenerAcceptPolicy {
        void onPrivacyAccepted();
    }

    public DialogPrivacy(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}

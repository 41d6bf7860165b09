package com.telrotro.fonts.ui.base;

import android.app.Dialog;

public class BaseDialog extends Dialog
 {
    protected BaseDialog() {
        super(null);
    }
}

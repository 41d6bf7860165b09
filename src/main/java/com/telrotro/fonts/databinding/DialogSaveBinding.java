package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class with no view fields. The views are reached through the root.
 */
public abstract class DialogSaveBinding extends ViewDataBinding {
    /**
     * Set once to 0 in the static block and constant after that.
     */
    public static final int initialValue;

    static {
        initialValue = 0;
    }

    public DialogSaveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

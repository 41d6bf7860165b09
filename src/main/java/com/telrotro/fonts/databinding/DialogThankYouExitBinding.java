package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class with no view fields.
 */
public abstract class DialogThankYouExitBinding extends ViewDataBinding {
    /**
     * Fixed at 0 once the class loads.
     */
    public static final int initialValue;

    static {
        initialValue = 0;
    }

    public DialogThankYouExitBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

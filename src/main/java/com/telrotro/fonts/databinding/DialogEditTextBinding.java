/*
 * Base type for the edit-text dialog binding; it only forwards its arguments to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogEditTextBinding extends ViewDataBinding {
    public DialogEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Base binding for a decorative text item that declares no view fields and only forwards its three
 * arguments to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDecorativeTextBinding extends ViewDataBinding {

    public ItemDecorativeTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

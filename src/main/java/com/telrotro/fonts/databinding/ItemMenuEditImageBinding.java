/*
 * Abstract binding base for a menu edit-image item that declares no view fields and forwards its
 * arguments straight to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuEditImageBinding extends ViewDataBinding {

    public ItemMenuEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

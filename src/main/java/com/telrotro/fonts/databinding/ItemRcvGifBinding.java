/*
 * Abstract binding base for a GIF list item with no view fields; its constructor passes its three
 * arguments directly to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRcvGifBinding extends ViewDataBinding {

    public ItemRcvGifBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

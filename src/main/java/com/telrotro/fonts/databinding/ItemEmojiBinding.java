/*
 * Declares no view fields and forwards the component, root and observed-field count unchanged to
 * ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemEmojiBinding extends ViewDataBinding {

    public ItemEmojiBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

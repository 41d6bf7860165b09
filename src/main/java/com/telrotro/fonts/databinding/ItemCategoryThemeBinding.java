/*
 * An abstract base that adds nothing to ViewDataBinding; it passes the component, root and local
 * field count straight through.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ItemCategoryThemeBinding extends ViewDataBinding {
    public ItemCategoryThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Base binding for the genre emoji item with no view fields; its constructor only forwards the
 * component, root and local field count.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGenreEmojiBinding extends ViewDataBinding {
    public ItemGenreEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Holds the one decorative text view of a keyboard item, passing zero observable local fields to
 * ViewDataBinding and keeping the view as a final field.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDecorativeKeyboardBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final TextView tvDecorative;

    public ItemDecorativeKeyboardBinding(DataBindingComponent _bindingComponent, View _root, TextView tvDecorative) {
        super((Object) _bindingComponent, _root, 0);
        this.tvDecorative = tvDecorative;
    }
}

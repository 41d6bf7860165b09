/*
 * Base binding for a layout with a single font-name text view. It stores that view and registers
 * no observed fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTypeListFontBinding extends ViewDataBinding {
    /**
     * Zero, matching the local field count passed to the base constructor below.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView tvFontName;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ViewTypeListFontBinding(DataBindingComponent _bindingComponent, View _root
        , TextView tvFontName
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.tvFontName = tvFontName;
    }
}

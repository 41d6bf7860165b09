/*
 * Base binding for a GIF category item that keeps a single TextView, categoryText, set once in the
 * constructor; with LOCAL_FIELD_COUNT at 0 it observes no fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRcvCategoryGifBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView categoryText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemRcvCategoryGifBinding(DataBindingComponent _bindingComponent, View _root, TextView categoryText) {
        super((Object) _bindingComponent, _root, 0);
        this.categoryText = categoryText;
    }
}

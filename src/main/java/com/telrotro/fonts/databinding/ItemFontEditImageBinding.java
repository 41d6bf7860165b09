/*
 * Holds a font choice's views for image editing, a CardView tick and a TextView name, as final
 * fields set once in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFontEditImageBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvTick;
    @NonNull
    public final TextView tvName;
    /**
     * 0 observed local fields are passed to ViewDataBinding.
     */
    public static final int defaultState = 0;

    public ItemFontEditImageBinding(DataBindingComponent bindingComponent, View root, CardView cvTick, TextView tvName) {
        super((Object) bindingComponent, root, defaultState);
        this.cvTick = cvTick;
        this.tvName = tvName;
    }
}

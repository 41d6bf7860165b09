/*
 * Holds a font color swatch's views as final fields: a CircleImageView and two plain Views for the
 * selection marks. The constructor is the only place they are set.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemFontColorBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgColor;
    @NonNull
    public final View imgSelect;
    @NonNull
    public final View imgSelectBorder;
    /**
     * Observed local field count passed to ViewDataBinding; 0 means none.
     */
    public static final int defaultState = 0;

    public ItemFontColorBinding(DataBindingComponent bindingComponent, View root, CircleImageView imgColor, View imgSelect, View imgSelectBorder) {
        super((Object) bindingComponent, root, defaultState);
        this.imgColor = imgColor;
        this.imgSelect = imgSelect;
        this.imgSelectBorder = imgSelectBorder;
    }
}

package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the keyboard font row. It holds three views as final fields, set once in the
 * constructor.
 */
public abstract class ItemFontViewKbBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgTick;
    @NonNull
    public final TextView tvFonts;

    public ItemFontViewKbBinding(DataBindingComponent _bindingComponent, View _root,
                                    ImageView imgAdd, ImageView imgTick, TextView tvFonts) {
        // With zero local fields, no observable is tracked for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.imgAdd = imgAdd;
        this.imgTick = imgTick;
        this.tvFonts = tvFonts;
    }

    public static final int includedLayoutIndex = 0;
}

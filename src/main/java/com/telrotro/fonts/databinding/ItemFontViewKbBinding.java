/*
 * Declares the three view fields of the keyboard font item: an add image, a tick image and a text
 * view, each set once by the constructor. inflate builds an instance from item_font_view_kb.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public abstract class ItemFontViewKbBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgTick;
    @NonNull
    public final TextView tvFonts;

    public ItemFontViewKbBinding(DataBindingComponent _bindingComponent, View _root,
                                    ImageView imgAdd, ImageView imgTick, TextView tvFonts) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.imgAdd = imgAdd;
        this.imgTick = imgTick;
        this.tvFonts = tvFonts;
    }

    public static final int includedLayoutIndex = 0;

    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static ItemFontViewKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_font_view_kb, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

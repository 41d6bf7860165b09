/*
 * Declares the views of a color swatch item (a tick card, an icon, a background image and a tick
 * image) and a static inflate for the item_color layout. The constructor records the four views as
 * final fields and passes zero observable local fields to the base class.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemColorBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final CardView cvTick;

    @NonNull
    public final ImageView imIcon;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgTick;

    public ItemColorBinding(DataBindingComponent _bindingComponent, View _root, CardView cvTick, ImageView imIcon, ImageView imgBg, ImageView imgTick) {
        super((Object) _bindingComponent, _root, 0);
        this.cvTick = cvTick;
        this.imIcon = imIcon;
        this.imgBg = imgBg;
        this.imgTick = imgTick;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Creates the binding through ViewDataBinding with the default component; the new view is
        // attached to root only if attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_color, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

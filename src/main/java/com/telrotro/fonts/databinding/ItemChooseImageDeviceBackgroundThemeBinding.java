/*
 * Exposes the views of a gallery-pick tile used for theme backgrounds (a card, a gallery icon, a
 * label and a ripple view) plus a static inflate. Unlike the other bindings here, the constructor
 * takes the root first and the binding component last, so subclasses must pass arguments in that
 * order.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChooseImageDeviceBackgroundThemeBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final CardView cv;

    @NonNull
    public final ImageView imgIcGallery;

    @NonNull
    public final TextView tvGallery;

    @NonNull
    public final View vRipple;

    /**
     * vRipple is typed as a plain View, so any widget class in the layout satisfies it.
     */
    public ItemChooseImageDeviceBackgroundThemeBinding(View _root, View vRipple, ImageView imgIcGallery, TextView tvGallery, CardView cv, DataBindingComponent _bindingComponent) {
        super((Object) _bindingComponent, _root, 0);
        this.cv = cv;
        this.imgIcGallery = imgIcGallery;
        this.tvGallery = tvGallery;
        this.vRipple = vRipple;
    }

    @NonNull
    public static ItemChooseImageDeviceBackgroundThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Returns the binding for item_choose_image_device_background_theme, attached to root only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_image_device_background_theme, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

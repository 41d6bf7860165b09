/*
 * Defines the view holder for the effect item layout: three CircleImageView references, an
 * ImageView and a plain View, each assigned once by the constructor and final afterwards. The
 * static inflate builds the layout and its concrete binding through the default binding component.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemEffectBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgBg;
    @NonNull
    public final CircleImageView imgBgGradient;
    @NonNull
    public final CircleImageView imgNone;
    @NonNull
    public final ImageView imgTick;
    @NonNull
    public final View vRipple;
    /**
     * Passed to the base constructor as the number of observed local fields, so 0 means no field
     * is watched.
     */
    public static final int defaultState = 0;

    public ItemEffectBinding(DataBindingComponent bindingComponent, View root, CircleImageView imgBg, CircleImageView imgBgGradient, CircleImageView imgNone, ImageView imgTick, View vRipple) {
        super((Object) bindingComponent, root, defaultState);
        this.imgBg = imgBg;
        this.imgBgGradient = imgBgGradient;
        this.imgNone = imgNone;
        this.imgTick = imgTick;
        this.vRipple = vRipple;
    }

    @NonNull
    public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates R.layout.item_effect and returns its binding. The new view is added to root
        // only when root is non-null and attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_effect, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

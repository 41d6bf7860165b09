/*
 * Base binding for a popular button item with two circular images, a tick image and a ripple view,
 * all final and set once in the constructor. Its static inflate loads R.layout.item_popular_button
 * through the data binding runtime with the default component and returns the binding for it.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemPopularButtonBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final CircleImageView imgBgGradient;

    @NonNull
    public final CircleImageView imgKey;

    @NonNull
    public final ImageView imgTick;

    @NonNull
    public final View vRipple;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The subclass passes the tick from slot 4 before the ripple from slot 3, so argument order
     * here, not slot order, decides which field gets which view.
     */
    public ItemPopularButtonBinding(DataBindingComponent _bindingComponent, View _root, CircleImageView imgBgGradient, CircleImageView imgKey, ImageView imgTick, View vRipple) {
        super((Object) _bindingComponent, _root, 0);
        this.imgBgGradient = imgBgGradient;
        this.imgKey = imgKey;
        this.imgTick = imgTick;
        this.vRipple = vRipple;
    }

    @NonNull
    public static ItemPopularButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_popular_button, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Holds the single image view of a more-fonts icon item and offers a static inflate for its
 * layout. The constructor passes zero observable local fields to ViewDataBinding and keeps the
 * image as a final field.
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

public abstract class ItemChangeFontIconBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final ImageView imgMoreFont;

    public ItemChangeFontIconBinding(DataBindingComponent _bindingComponent, View _root, ImageView imgMoreFont) {
        super((Object) _bindingComponent, _root, 0);
        this.imgMoreFont = imgMoreFont;
    }

    @NonNull
    public static ItemChangeFontIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component, so a component set globally through DataBindingUtil
        // applies here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_change_font_icon, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

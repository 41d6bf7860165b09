/*
 * Base binding for a theme list item that holds three views, a thumbnail and two text views, as
 * final fields set once in the constructor. It tracks no observable fields: LOCAL_FIELD_COUNT is 0
 * and the constructor passes 0 to the base class.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyThemeBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ImageView imgThumb;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView txtNameKeyboard;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemMyThemeBinding(DataBindingComponent _bindingComponent, View _root, ImageView imgThumb, TextView tvState, TextView txtNameKeyboard) {
        super((Object) _bindingComponent, _root, 0);
        this.imgThumb = imgThumb;
        this.tvState = tvState;
        this.txtNameKeyboard = txtNameKeyboard;
    }
}

/*
 * Base binding for a keyboard list item that exposes five child views as final fields and declares
 * no observable fields, so LOCAL_FIELD_COUNT is 0. Subclasses locate the views and pass them to
 * the constructor, which stores them unchanged.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemKeyboardBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ConstraintLayout customCusview;

    @NonNull
    public final ImageView icPro;

    @NonNull
    public final ImageView imgThumb;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView txtNameKeyboard;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemKeyboardBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout customCusview, ImageView icPro, ImageView imgThumb, TextView tvState, TextView txtNameKeyboard) {
        // The third argument is the count of observed local fields; 0 matches LOCAL_FIELD_COUNT,
        // so the base class tracks no observables.
        super((Object) _bindingComponent, _root, 0);
        this.customCusview = customCusview;
        this.icPro = icPro;
        this.imgThumb = imgThumb;
        this.tvState = tvState;
        this.txtNameKeyboard = txtNameKeyboard;
    }
}

/*
 * Holds the views of one language choice row: its root layout, a radio button, a click target view
 * and an image named vLine. There is no inflate helper, so subclasses supply all four views
 * directly to the constructor, which records them as final fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChooseLanguageTranslateBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RadioButton rBtnLanguage;

    @NonNull
    public final View vClick;

    @NonNull
    public final ImageView vLine;

    public ItemChooseLanguageTranslateBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, RadioButton rBtnLanguage, View vClick, ImageView vLine) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.rBtnLanguage = rBtnLanguage;
        this.vClick = vClick;
        this.vLine = vLine;
    }
}

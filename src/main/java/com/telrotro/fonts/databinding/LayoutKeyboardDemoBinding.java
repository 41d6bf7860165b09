package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class LayoutKeyboardDemoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBackGround;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowTwo;

    public LayoutKeyboardDemoBinding(DataBindingComponent component, View root, ImageView imgBackGround, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour) {
        super((Object) component, root, 0);
        this.imgBackGround = imgBackGround;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
    }

    @NonNull
    public static LayoutKeyboardDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_keyboard_demo, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

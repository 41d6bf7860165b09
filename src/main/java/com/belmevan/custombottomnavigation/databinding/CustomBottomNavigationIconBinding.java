/*
 * Holds the views of the bottom navigation icon layout for data binding: the card, the image, the
 * two titles and the two click areas. inflate hands the layout id and the default
 * DataBindingComponent to ViewDataBinding.inflateInternal, which creates the binding and its root;
 * the constructor only stores the views it is given.
 */
package com.belmevan.custombottomnavigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmevan.custombottomnavigation.R;

public abstract class CustomBottomNavigationIconBinding extends ViewDataBinding {
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvSelected;
    @NonNull
    public final View vClickNormal;
    @NonNull
    public final View vClickSelected;

    protected CustomBottomNavigationIconBinding(DataBindingComponent bindingComponent, View root, CardView cv,
            ImageView iv, TextView tv, TextView tvSelected, View vClickNormal, View vClickSelected) {
        // The 0 is the count of observable local fields, so this binding watches none.
        super(bindingComponent, root, 0);
        this.cv = cv;
        this.iv = iv;
        this.tv = tv;
        this.tvSelected = tvSelected;
        this.vClickNormal = vClickNormal;
        this.vClickSelected = vClickSelected;
    }

    @NonNull
    public static CustomBottomNavigationIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, a given root only supplies layout parameters to the inflated
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.custom_bottom_navigation_icon, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

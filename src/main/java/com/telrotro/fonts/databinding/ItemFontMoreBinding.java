package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class ItemFontMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgPremium;
    @NonNull
    public final ImageView imgBackground;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView lockView;
    @NonNull
    public final TextView tvDemo;
    @NonNull
    public final TextView tvTitle;

    public ItemFontMoreBinding(DataBindingComponent component, View root, ImageView imgPremium, ImageView imgBackground, ConstraintLayout itemLayout, TextView lockView, TextView tvDemo, TextView tvTitle) {
        super((Object) component, root, 0);
        this.imgPremium = imgPremium;
        this.imgBackground = imgBackground;
        this.itemLayout = itemLayout;
        this.lockView = lockView;
        this.tvDemo = tvDemo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFontMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_font_more, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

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

public abstract class ItemFontPopularBinding extends ViewDataBinding {
    @NonNull
    public final ImageView viewPremium;
    @NonNull
    public final ImageView imgBackground;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final TextView viewLock;
    @NonNull
    public final TextView tvDemo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView viewAction;

    public ItemFontPopularBinding(DataBindingComponent component, View root, ImageView viewPremium, ImageView imgBackground, ConstraintLayout layoutContent, TextView viewLock, TextView tvDemo, TextView tvTitle, ImageView viewAction) {
        super((Object) component, root, 0);
        this.viewPremium = viewPremium;
        this.imgBackground = imgBackground;
        this.layoutContent = layoutContent;
        this.viewLock = viewLock;
        this.tvDemo = tvDemo;
        this.tvTitle = tvTitle;
        this.viewAction = viewAction;
    }

    @NonNull
    public static ItemFontPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_font_popular, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

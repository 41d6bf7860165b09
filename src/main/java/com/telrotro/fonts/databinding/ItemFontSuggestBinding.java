package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class ItemFontSuggestBinding extends ViewDataBinding {
    @NonNull
    public final ImageView viewPremium;
    @NonNull
    public final ImageView imgBackground;
    @NonNull
    public final TextView viewLock;
    @NonNull
    public final TextView tvDemo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView layoutContent;

    public ItemFontSuggestBinding(DataBindingComponent component, View root, ImageView viewPremium, ImageView imgBackground, TextView viewLock, TextView tvDemo, TextView tvTitle, ImageView layoutContent) {
        super((Object) component, root, 0);
        this.viewPremium = viewPremium;
        this.imgBackground = imgBackground;
        this.viewLock = viewLock;
        this.tvDemo = tvDemo;
        this.tvTitle = tvTitle;
        this.layoutContent = layoutContent;
    }

    @NonNull
    public static ItemFontSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_font_suggest, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

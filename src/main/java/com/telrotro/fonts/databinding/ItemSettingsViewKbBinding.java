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

public abstract class ItemSettingsViewKbBinding extends ViewDataBinding {
    @NonNull
    public final View cvBg;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvAdsKb;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vPressed;

    public ItemSettingsViewKbBinding(DataBindingComponent component, View root, View cvBg, ImageView imgIcon, TextView tvAdsKb, TextView tvTitle, View vPressed) {
        super((Object) component, root, 0);
        this.cvBg = cvBg;
        this.imgIcon = imgIcon;
        this.tvAdsKb = tvAdsKb;
        this.tvTitle = tvTitle;
        this.vPressed = vPressed;
    }

    @NonNull
    public static ItemSettingsViewKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_view_kb, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

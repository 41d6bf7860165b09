package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class DialogDeleteCustomThemeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvYes;
    @NonNull
    public final View vLineHz;
    @NonNull
    public final View vLineOr;

    public DialogDeleteCustomThemeBinding(DataBindingComponent component, View root, FrameLayout frameLayout, TextView tvTitle, TextView tvNo, TextView tvYes, View vLineHz, View vLineOr) {
        super((Object) component, root, 0);
        this.frameLayout = frameLayout;
        this.tvTitle = tvTitle;
        this.tvNo = tvNo;
        this.tvYes = tvYes;
        this.vLineHz = vLineHz;
        this.vLineOr = vLineOr;
    }

    @NonNull
    public static DialogDeleteCustomThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_custom_theme, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

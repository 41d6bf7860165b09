package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telrotro.fonts.R;

public abstract class DialogColorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lnOpacity;
    @NonNull
    public final LinearLayout lnOpacityGradient;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final RecyclerView rvGradients;
    @NonNull
    public final SeekBar sbOpacity;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOpacity;
    @NonNull
    public final View tvTitle;
    @NonNull
    public final TextView tvValueOpacity;

    public DialogColorBinding(DataBindingComponent component, View root, LinearLayout lnOpacity, LinearLayout lnOpacityGradient, RecyclerView rvColor, RecyclerView rvGradients, SeekBar sbOpacity, TextView tvApply, TextView tvCancel, TextView tvOpacity, View tvTitle, TextView tvValueOpacity) {
        super((Object) component, root, 0);
        this.lnOpacity = lnOpacity;
        this.lnOpacityGradient = lnOpacityGradient;
        this.rvColor = rvColor;
        this.rvGradients = rvGradients;
        this.sbOpacity = sbOpacity;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
        this.tvOpacity = tvOpacity;
        this.tvTitle = tvTitle;
        this.tvValueOpacity = tvValueOpacity;
    }

    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_color, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}

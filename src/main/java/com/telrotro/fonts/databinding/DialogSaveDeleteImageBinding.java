package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class DialogSaveDeleteImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView img;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tvDes;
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

    public DialogSaveDeleteImageBinding(DataBindingComponent component, View root, FrameLayout rootLayout, ImageView img, TextView tvDes, TextView tvNo, TextView tvTitle, TextView tvYes, View vLineHz, View vLineOr) {
        super((Object) component, root, 0);
        this.rootLayout = rootLayout;
        this.img = img;
        this.tvDes = tvDes;
        this.tvNo = tvNo;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
        this.vLineHz = vLineHz;
        this.vLineOr = vLineOr;
    }

    @NonNull
    public static DialogSaveDeleteImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_save_delete_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSaveDeleteImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}

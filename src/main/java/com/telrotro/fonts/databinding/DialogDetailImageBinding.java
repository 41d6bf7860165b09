package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class DialogDetailImageBinding extends ViewDataBinding {
    @NonNull
    public final Group layoutPreview;
    @NonNull
    public final View btnDelete;
    @NonNull
    public final View btnDownload;
    @NonNull
    public final View btnEdit;
    @NonNull
    public final View vHandle;
    @NonNull
    public final View vLineReview;
    @NonNull
    public final View btnView;
    @NonNull
    public final View btnShare;

    public DialogDetailImageBinding(DataBindingComponent component, View root, Group layoutPreview, View btnDelete, View btnDownload, View btnEdit, View vHandle, View vLineReview, View btnView, View btnShare) {
        super((Object) component, root, 0);
        this.layoutPreview = layoutPreview;
        this.btnDelete = btnDelete;
        this.btnDownload = btnDownload;
        this.btnEdit = btnEdit;
        this.vHandle = vHandle;
        this.vLineReview = vLineReview;
        this.btnView = btnView;
        this.btnShare = btnShare;
    }

    @NonNull
    public static DialogDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_detail_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

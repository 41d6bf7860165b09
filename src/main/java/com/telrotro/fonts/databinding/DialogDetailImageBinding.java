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
    public final Group groupReview;
    @NonNull
    public final View vDelete;
    @NonNull
    public final View vDownload;
    @NonNull
    public final View vEdit;
    @NonNull
    public final View vHandle;
    @NonNull
    public final View vLineReview;
    @NonNull
    public final View vReview;
    @NonNull
    public final View vShare;

    public DialogDetailImageBinding(DataBindingComponent component, View root, Group groupReview, View vDelete, View vDownload, View vEdit, View vHandle, View vLineReview, View vReview, View vShare) {
        super((Object) component, root, 0);
        this.groupReview = groupReview;
        this.vDelete = vDelete;
        this.vDownload = vDownload;
        this.vEdit = vEdit;
        this.vHandle = vHandle;
        this.vLineReview = vLineReview;
        this.vReview = vReview;
        this.vShare = vShare;
    }

    @NonNull
    public static DialogDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_detail_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

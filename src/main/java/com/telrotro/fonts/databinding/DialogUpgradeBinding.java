package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class DialogUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final View bgViewError;
    @NonNull
    public final View imgClose;
    @NonNull
    public final View vBgSubsAnnual;
    @NonNull
    public final View vBgSubsMonth;
    @NonNull
    public final View vBgSubsYear;
    @NonNull
    public final View vHeaderBorder;
    @NonNull
    public final View vLineBottomCenter;

    public DialogUpgradeBinding(DataBindingComponent component, View root, View bgViewError, View imgClose, View vBgSubsAnnual, View vBgSubsMonth, View vBgSubsYear, View vHeaderBorder, View vLineBottomCenter) {
        super((Object) component, root, 0);
        this.bgViewError = bgViewError;
        this.imgClose = imgClose;
        this.vBgSubsAnnual = vBgSubsAnnual;
        this.vBgSubsMonth = vBgSubsMonth;
        this.vBgSubsYear = vBgSubsYear;
        this.vHeaderBorder = vHeaderBorder;
        this.vLineBottomCenter = vLineBottomCenter;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upgrade, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

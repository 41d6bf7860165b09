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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.telrotro.fonts.R;

public abstract class DialogActiveKeyboardNewBinding extends ViewDataBinding {
    @NonNull
    public final View ViewBottom;
    @NonNull
    public final TemplateViewMultiAds flAds;
    @NonNull
    public final ImageView icSw1;
    @NonNull
    public final ImageView icSw2;
    @NonNull
    public final ImageView imActivateStep1;
    @NonNull
    public final ImageView imActivateStep2;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView tvStep11;
    @NonNull
    public final TextView tvStep21;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vHandle;
    @NonNull
    public final View viewBgStep1;
    @NonNull
    public final View viewBgStep2;

    public DialogActiveKeyboardNewBinding(DataBindingComponent component, View root, View ViewBottom, TemplateViewMultiAds flAds, ImageView icSw1, ImageView icSw2, ImageView imActivateStep1, ImageView imActivateStep2, LottieAnimationView lottieView, TextView tvStep11, TextView tvStep21, TextView tvTitle, View vHandle, View viewBgStep1, View viewBgStep2) {
        super((Object) component, root, 0);
        this.ViewBottom = ViewBottom;
        this.flAds = flAds;
        this.icSw1 = icSw1;
        this.icSw2 = icSw2;
        this.imActivateStep1 = imActivateStep1;
        this.imActivateStep2 = imActivateStep2;
        this.lottieView = lottieView;
        this.tvStep11 = tvStep11;
        this.tvStep21 = tvStep21;
        this.tvTitle = tvTitle;
        this.vHandle = vHandle;
        this.viewBgStep1 = viewBgStep1;
        this.viewBgStep2 = viewBgStep2;
    }

    @NonNull
    public static DialogActiveKeyboardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_active_keyboard_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

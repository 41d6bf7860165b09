package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

/**
 * Typed view holder for the activation bottom sheet. The mapper hands the views in slot order
 * (bottom space, ad, the two toggles, the two "done" marks, the guide animation, the two step
 * labels, the title, the handle, the two step rows), named here as DialogBottomSheetActiveKeyboard
 * uses them.
 */
public abstract class DialogActiveKeyboardNewBinding extends ViewDataBinding {
    @NonNull
    public final View viewBottom;
    @NonNull
    public final TemplateViewMultiAds flAds;
    @NonNull
    public final ImageView ivToggleEnable;
    @NonNull
    public final ImageView ivToggleSwitch;
    @NonNull
    public final ImageView viewEnableDone;
    @NonNull
    public final ImageView viewSwitchDone;
    @NonNull
    public final LottieAnimationView lottieGuide;
    @NonNull
    public final TextView tvEnable;
    @NonNull
    public final TextView tvSwitchTo;
    @NonNull
    public final TextView tvSetupTitle;
    @NonNull
    public final View vHandle;
    @NonNull
    public final View btnEnable;
    @NonNull
    public final View btnSwitch;

    public DialogActiveKeyboardNewBinding(DataBindingComponent component, View root, View viewBottom,
            TemplateViewMultiAds flAds, ImageView ivToggleEnable, ImageView ivToggleSwitch, ImageView viewEnableDone,
            ImageView viewSwitchDone, LottieAnimationView lottieGuide, TextView tvEnable, TextView tvSwitchTo,
            TextView tvSetupTitle, View vHandle, View btnEnable, View btnSwitch) {
        super((Object) component, root, 0);
        this.viewBottom = viewBottom;
        this.flAds = flAds;
        this.ivToggleEnable = ivToggleEnable;
        this.ivToggleSwitch = ivToggleSwitch;
        this.viewEnableDone = viewEnableDone;
        this.viewSwitchDone = viewSwitchDone;
        this.lottieGuide = lottieGuide;
        this.tvEnable = tvEnable;
        this.tvSwitchTo = tvSwitchTo;
        this.tvSetupTitle = tvSetupTitle;
        this.vHandle = vHandle;
        this.btnEnable = btnEnable;
        this.btnSwitch = btnSwitch;
    }
}

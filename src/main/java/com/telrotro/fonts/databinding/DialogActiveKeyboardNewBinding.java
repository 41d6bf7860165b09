/*
 * Holds typed references to the views of dialog_active_keyboard_new, which inflate builds from
 * that layout with the default binding component. There is an enable set (btnEnable,
 * ivToggleEnable, viewEnableDone, tvEnable) and a switch set (btnSwitch, ivToggleSwitch,
 * viewSwitchDone, tvSwitchTo). There are also a Lottie view, a title, a handle, an ad template and
 * ViewBottom. It declares no bound variable, so whoever holds the binding changes these views
 * directly.
 */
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
    /**
     * The two button fields are typed as plain View, so the layout may use any kind of view for
     * them.
     */
    @NonNull
    public final View btnEnable;
    @NonNull
    public final View btnSwitch;

    /**
     * Arguments are assigned by position, and several share a type. Swapping ivToggleEnable and
     * ivToggleSwitch, for example, would still compile but would wire the wrong views.
     */
    public DialogActiveKeyboardNewBinding(DataBindingComponent component, View root, View ViewBottom, TemplateViewMultiAds flAds, ImageView ivToggleEnable, ImageView ivToggleSwitch, ImageView viewEnableDone, ImageView viewSwitchDone, LottieAnimationView lottieGuide, TextView tvEnable, TextView tvSwitchTo, TextView tvSetupTitle, View vHandle, View btnEnable, View btnSwitch) {
        // 0 observable local fields, which matches the lack of bound variables.
        super((Object) component, root, 0);
        this.ViewBottom = ViewBottom;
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

    @NonNull
    public static DialogActiveKeyboardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // There is no one-argument overload here, so callers pass root and attachToRoot
        // themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_active_keyboard_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

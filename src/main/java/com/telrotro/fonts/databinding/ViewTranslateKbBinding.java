/*
 * Binds the 15 views of the translate panel. They are an input field with its background, input
 * and output language labels, imgChangeLanguage, back and close icons, a Lottie view, three
 * Groups, the tvNoInternet and tvNoSupportThisLanguage texts, and two divider lines. inflate
 * builds view_translate_kb with the default component.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomEditText;

public abstract class ViewTranslateKbBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText edtInput;
    /**
     * groupNoSupport, groupShowTranslate and groupTurnOnInternet are ConstraintLayout Groups.
     * Setting visibility on one applies it to every view it references, and this class does not
     * keep them mutually exclusive.
     */
    @NonNull
    public final Group groupNoSupport;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView tvInputLanguage;
    @NonNull
    public final View vBackgroundInput;
    @NonNull
    public final TextView tvOutputLanguage;
    /**
     * lottie is a LottieAnimationView, so playback is started and stopped through its
     * playAnimation and cancelAnimation calls.
     */
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final Group groupShowTranslate;
    @NonNull
    public final ImageView imgChangeLanguage;
    @NonNull
    public final TextView tvNoInternet;
    @NonNull
    public final View vLineCenter;
    @NonNull
    public final Group groupTurnOnInternet;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final TextView tvNoSupportThisLanguage;
    @NonNull
    public final View vLineTop;

    /**
     * Parameters are grouped by type (edit field, Groups, ImageViews, the Lottie view, TextViews,
     * plain Views), not by field declaration order. Assignment is by name, so only this slot order
     * binds callers.
     */
    public ViewTranslateKbBinding(DataBindingComponent component, View root, CustomEditText edtInput, Group groupNoSupport, Group groupShowTranslate, Group groupTurnOnInternet, ImageView imgBack, ImageView imgChangeLanguage, ImageView imgClose, LottieAnimationView lottie, TextView tvInputLanguage, TextView tvNoInternet, TextView tvNoSupportThisLanguage, TextView tvOutputLanguage, View vBackgroundInput, View vLineCenter, View vLineTop) {
        super((Object) component, root, 0);
        this.edtInput = edtInput;
        this.groupNoSupport = groupNoSupport;
        this.groupShowTranslate = groupShowTranslate;
        this.groupTurnOnInternet = groupTurnOnInternet;
        this.imgBack = imgBack;
        this.imgChangeLanguage = imgChangeLanguage;
        this.imgClose = imgClose;
        this.lottie = lottie;
        this.tvInputLanguage = tvInputLanguage;
        this.tvNoInternet = tvNoInternet;
        this.tvNoSupportThisLanguage = tvNoSupportThisLanguage;
        this.tvOutputLanguage = tvOutputLanguage;
        this.vBackgroundInput = vBackgroundInput;
        this.vLineCenter = vLineCenter;
        this.vLineTop = vLineTop;
    }

    @NonNull
    public static ViewTranslateKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_translate_kb, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

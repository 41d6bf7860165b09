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
    public final CustomEditText editText;
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final View firstView;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View secondView;
    @NonNull
    public final Group thirdGroup;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final View thirdView;

    public ViewTranslateKbBinding(DataBindingComponent component, View root, CustomEditText editText, Group firstGroup, Group secondGroup, Group thirdGroup, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LottieAnimationView lottieView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, View firstView, View secondView, View thirdView) {
        super((Object) component, root, 0);
        this.editText = editText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.lottieView = lottieView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @NonNull
    public static ViewTranslateKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_translate_kb, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

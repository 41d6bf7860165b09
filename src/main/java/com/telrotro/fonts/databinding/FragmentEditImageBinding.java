package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomEditText;
import com.telrotro.fonts.views.tablayout.TabLayoutMyFonts;
import com.xiaopo.flying.sticker.StickerView;

public abstract class FragmentEditImageBinding extends ViewDataBinding {
    @NonNull
    public final TemplateViewMultiAds nativeAdView;
    @NonNull
    public final CustomEditText edtText;
    @NonNull
    public final ConstraintLayout flAdsWrap;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgBackground;
    @NonNull
    public final ImageView imgCloseInput;
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final Group layoutEditText;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final TabLayoutMyFonts tabLayout;
    @NonNull
    public final Group layoutOptions;
    @NonNull
    public final TextView tvInputDone;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBgEditText;
    @NonNull
    public final View viewDismiss;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentEditImageBinding(DataBindingComponent component, View root, ConstraintLayout layout, CustomEditText edtText, TemplateViewMultiAds nativeAdView, Group layoutOptions, Group layoutEditText, ImageView imgBack, ImageView imgShare, ImageView imgSave, ImageView imgBackground, ImageView imgCloseInput, StickerView stickerView, TabLayoutMyFonts tabLayout, TextView tvTitle, TextView tvInputDone, View viewDismiss, View vBgEditText, ConstraintLayout flAdsWrap, ViewPager2 viewPager) {
        super((Object) component, root, 0);
        this.layout = layout;
        this.edtText = edtText;
        this.nativeAdView = nativeAdView;
        this.layoutOptions = layoutOptions;
        this.layoutEditText = layoutEditText;
        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.imgSave = imgSave;
        this.imgBackground = imgBackground;
        this.imgCloseInput = imgCloseInput;
        this.stickerView = stickerView;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.tvInputDone = tvInputDone;
        this.viewDismiss = viewDismiss;
        this.vBgEditText = vBgEditText;
        this.flAdsWrap = flAdsWrap;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

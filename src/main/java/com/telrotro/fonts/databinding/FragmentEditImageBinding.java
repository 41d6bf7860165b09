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
    public final TemplateViewMultiAds adTemplate;
    @NonNull
    public final CustomEditText edtInput;
    @NonNull
    public final ConstraintLayout flAdsWrap;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgBackGround;
    @NonNull
    public final ImageView imgCloseInput;
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final Group inputTextGroup;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final StickerView sticker;
    @NonNull
    public final TabLayoutMyFonts tabEditImage;
    @NonNull
    public final Group toolbarGroup;
    @NonNull
    public final TextView tvInputDone;
    @NonNull
    public final TextView tvToolbar;
    @NonNull
    public final View vBgEditText;
    @NonNull
    public final View vClickFloating;
    @NonNull
    public final ViewPager2 vpComponent;

    public FragmentEditImageBinding(DataBindingComponent component, View root, ConstraintLayout layout, CustomEditText edtInput, TemplateViewMultiAds adTemplate, Group toolbarGroup, Group inputTextGroup, ImageView imgBack, ImageView imgShare, ImageView imgSave, ImageView imgBackGround, ImageView imgCloseInput, StickerView sticker, TabLayoutMyFonts tabEditImage, TextView tvToolbar, TextView tvInputDone, View vClickFloating, View vBgEditText, ConstraintLayout flAdsWrap, ViewPager2 vpComponent) {
        super((Object) component, root, 0);
        this.layout = layout;
        this.edtInput = edtInput;
        this.adTemplate = adTemplate;
        this.toolbarGroup = toolbarGroup;
        this.inputTextGroup = inputTextGroup;
        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.imgSave = imgSave;
        this.imgBackGround = imgBackGround;
        this.imgCloseInput = imgCloseInput;
        this.sticker = sticker;
        this.tabEditImage = tabEditImage;
        this.tvToolbar = tvToolbar;
        this.tvInputDone = tvInputDone;
        this.vClickFloating = vClickFloating;
        this.vBgEditText = vBgEditText;
        this.flAdsWrap = flAdsWrap;
        this.vpComponent = vpComponent;
    }

    @NonNull
    public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the settings tab. The mapper hands the views in slot order (premium icon;
 * the rows app language, feedback, Vietnamese input type, keyboard language, policy, rate, share,
 * premium; the switches popup, number row, special characters, suggestions, sound, vibration; the
 * divider and the loading cover), named here as SettingFragment uses them.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPremium;
    @NonNull
    public final LinearLayout btnAppLanguage;
    @NonNull
    public final LinearLayout btnFeedback;
    @NonNull
    public final LinearLayout btnInputType;
    @NonNull
    public final LinearLayout btnKeyboardLanguage;
    @NonNull
    public final LinearLayout btnPolicy;
    @NonNull
    public final LinearLayout btnRate;
    @NonNull
    public final LinearLayout btnShare;
    @NonNull
    public final LinearLayout layoutPremium;
    @NonNull
    public final ImageView imgPopup;
    @NonNull
    public final ImageView imgRowNumber;
    @NonNull
    public final ImageView imgSpecialOnKey;
    @NonNull
    public final ImageView imgSuggestWord;
    @NonNull
    public final ImageView imgSound;
    @NonNull
    public final ImageView imgVibration;
    @NonNull
    public final View vLine;
    @NonNull
    public final View viewLoading;

    public FragmentSettingBinding(DataBindingComponent component, View root, ImageView btnPremium,
            LinearLayout btnAppLanguage, LinearLayout btnFeedback, LinearLayout btnInputType,
            LinearLayout btnKeyboardLanguage, LinearLayout btnPolicy, LinearLayout btnRate, LinearLayout btnShare,
            LinearLayout layoutPremium, ImageView imgPopup, ImageView imgRowNumber, ImageView imgSpecialOnKey,
            ImageView imgSuggestWord, ImageView imgSound, ImageView imgVibration, View vLine, View viewLoading) {
        super((Object) component, root, 0);
        this.btnPremium = btnPremium;
        this.btnAppLanguage = btnAppLanguage;
        this.btnFeedback = btnFeedback;
        this.btnInputType = btnInputType;
        this.btnKeyboardLanguage = btnKeyboardLanguage;
        this.btnPolicy = btnPolicy;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.layoutPremium = layoutPremium;
        this.imgPopup = imgPopup;
        this.imgRowNumber = imgRowNumber;
        this.imgSpecialOnKey = imgSpecialOnKey;
        this.imgSuggestWord = imgSuggestWord;
        this.imgSound = imgSound;
        this.imgVibration = imgVibration;
        this.vLine = vLine;
        this.viewLoading = viewLoading;
    }
}

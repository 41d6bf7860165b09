/*
 * Binds the 23 views of the dialog_upgrade layout: plan rows for annual, month and year, buy and
 * retry buttons, a close control, blur overlays and two error views. The class holds no selection
 * or error state. Callers decide which radio, background or error view shows, and they reach those
 * views through these fields after inflate.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;
import com.telrotro.fonts.views.blurBg.RealtimeBlurViewCustom;

public abstract class DialogUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final View bgViewError;
    /**
     * blurAppName and blurClose are typed as the app's RealtimeBlurViewCustom, so callers can use
     * that class's own API without a cast.
     */
    @NonNull
    public final RealtimeBlurViewCustom blurAppName;
    @NonNull
    public final RealtimeBlurViewCustom blurClose;
    @NonNull
    public final TextView btnBuy;
    @NonNull
    public final TextView btnRetry;
    @NonNull
    public final CardView cvContinue;
    @NonNull
    public final ImageView imgBackGround;
    /**
     * imgClose is typed only as View, so image calls on it need a cast by the caller.
     */
    @NonNull
    public final View imgClose;
    @NonNull
    public final TextView tvAlreadyPro;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvSaleOff;
    /**
     * tvSubsAnnual, tvSubsMonth and tvSubsYear pair by suffix with the vBgSubs and vRadioSubs
     * fields below. Together they give three parallel sets of label, background and radio view.
     */
    @NonNull
    public final TextView tvSubsAnnual;
    @NonNull
    public final TextView tvSubsMonth;
    @NonNull
    public final TextView tvSubsYear;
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
    @NonNull
    public final View vRadioSubsAnnual;
    @NonNull
    public final View vRadioSubsMonth;
    @NonNull
    public final View vRadioSubsYear;
    @NonNull
    public final View viewError;

    /**
     * Takes the 23 views in the same order the fields are declared, after the component and root.
     * A new view in the layout needs a parameter here and an argument in the same slot at every
     * call.
     */
    public DialogUpgradeBinding(DataBindingComponent component, View root,
            View bgViewError,
            RealtimeBlurViewCustom blurAppName,
            RealtimeBlurViewCustom blurClose,
            TextView btnBuy,
            TextView btnRetry,
            CardView cvContinue,
            ImageView imgBackGround,
            View imgClose,
            TextView tvAlreadyPro,
            TextView tvPrivacy,
            TextView tvSaleOff,
            TextView tvSubsAnnual,
            TextView tvSubsMonth,
            TextView tvSubsYear,
            View vBgSubsAnnual,
            View vBgSubsMonth,
            View vBgSubsYear,
            View vHeaderBorder,
            View vLineBottomCenter,
            View vRadioSubsAnnual,
            View vRadioSubsMonth,
            View vRadioSubsYear,
            View viewError) {
        // Zero observable fields, so nothing here listens for data changes.
        super((Object) component, root, 0);
        this.bgViewError = bgViewError;
        this.blurAppName = blurAppName;
        this.blurClose = blurClose;
        this.btnBuy = btnBuy;
        this.btnRetry = btnRetry;
        this.cvContinue = cvContinue;
        this.imgBackGround = imgBackGround;
        this.imgClose = imgClose;
        this.tvAlreadyPro = tvAlreadyPro;
        this.tvPrivacy = tvPrivacy;
        this.tvSaleOff = tvSaleOff;
        this.tvSubsAnnual = tvSubsAnnual;
        this.tvSubsMonth = tvSubsMonth;
        this.tvSubsYear = tvSubsYear;
        this.vBgSubsAnnual = vBgSubsAnnual;
        this.vBgSubsMonth = vBgSubsMonth;
        this.vBgSubsYear = vBgSubsYear;
        this.vHeaderBorder = vHeaderBorder;
        this.vLineBottomCenter = vLineBottomCenter;
        this.vRadioSubsAnnual = vRadioSubsAnnual;
        this.vRadioSubsMonth = vRadioSubsMonth;
        this.vRadioSubsYear = vRadioSubsYear;
        this.viewError = viewError;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates dialog_upgrade with the default component. root and attachToRoot follow the
        // usual LayoutInflater rules, so a null root yields a view without its XML layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upgrade, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the typed view fields of a font-detail dialog, which a subclass fills once through the
 * constructor and exposes as public final references. Many parameters carry names unrelated to the
 * fields they fill. So read each view through its field name, not the parameter name.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class DialogDetailFontBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout ctlDownload;

    @NonNull
    public final TextView btnApplyTheme;

    @NonNull
    public final TemplateViewMultiAds flAds;

    @NonNull
    public final FrameLayout flFont;

    @NonNull
    public final Group groupDownload;

    @NonNull
    public final ImageView imBackground;

    @NonNull
    public final View imgClose;

    @NonNull
    public final TextView txtDemoFont;

    @NonNull
    public final TextView txtNameFont;

    /**
     * btnApplyTheme comes before ctlDownload here, so callers must keep this order and not the field
     * order.
     */
    public DialogDetailFontBinding(DataBindingComponent component, View view, TextView tvTitle,
        ConstraintLayout ctlDownload, TemplateViewMultiAds frameLayoutAds,
        FrameLayout frameLayoutAds2, Group groundBg, ImageView image, View lineView,
        TextView tvDes, TextView tvInstall) {
        // Zero observable local fields, so no field-change tracking is set up.
        super((Object) component, view, 0);
        this.btnApplyTheme = tvTitle;
        this.ctlDownload = ctlDownload;
        this.flAds = frameLayoutAds;
        // flFont is filled from the parameter named frameLayoutAds2.
        this.flFont = frameLayoutAds2;
        this.groupDownload = groundBg;
        this.imBackground = image;
        // imgClose is typed as a plain View, so it takes whatever view type the subclass passes.
        this.imgClose = lineView;
        this.txtDemoFont = tvDes;
        this.txtNameFont = tvInstall;
    }
}

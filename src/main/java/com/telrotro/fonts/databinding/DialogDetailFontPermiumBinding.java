/*
 * Exposes the views of the dialog_detail_font_permium layout as final fields, so dialog code
 * reaches them without looking them up by id. The static inflate asks the data binding library to
 * build the layout and return the concrete binding for it. The constructor only stores the seven
 * views it receives.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.telrotro.fonts.R;

public abstract class DialogDetailFontPermiumBinding extends ViewDataBinding {
    @NonNull
    public final TemplateViewMultiAds flAds;
    @NonNull
    public final FrameLayout flFont;
    @NonNull
    public final ImageView imBackground;
    @NonNull
    public final TextView tvUnlockAllFont;
    @NonNull
    public final TextView tvWatchAdToDownload;
    @NonNull
    public final TextView txtDemoFont;
    @NonNull
    public final TextView txtNameFont;

    public DialogDetailFontPermiumBinding(DataBindingComponent component, View root, TemplateViewMultiAds flAds, FrameLayout flFont, ImageView imBackground, TextView tvUnlockAllFont, TextView tvWatchAdToDownload, TextView txtDemoFont, TextView txtNameFont) {
        // The 0 is the count of observable local fields, so this binding never registers listeners
        // or reschedules itself when data changes.
        super((Object) component, root, 0);
        this.flAds = flAds;
        this.flFont = flFont;
        this.imBackground = imBackground;
        this.tvUnlockAllFont = tvUnlockAllFont;
        this.tvWatchAdToDownload = tvWatchAdToDownload;
        this.txtDemoFont = txtDemoFont;
        this.txtNameFont = txtNameFont;
    }

    @NonNull
    public static DialogDetailFontPermiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses whatever DataBindingUtil currently holds as its default component. With
        // attachToRoot true the inflated tree is added to root; with a null root the XML root's
        // layout params are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_detail_font_permium, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

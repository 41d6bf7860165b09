/*
 * Abstract base for the theme-preview fragment binding, holding final, non-null references to
 * eight views of that layout. Each is set once by the constructor and handed on to the library
 * base with no observed fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class FragmentPreviewThemeBinding extends ViewDataBinding {
    @NonNull public final LinearLayout btnBuySub;
    @NonNull public final TemplateViewMultiAds flAds;
    @NonNull public final AppCompatImageView icBack;
    @NonNull public final ImageView imgPreview;
    @NonNull public final RecyclerView rcvSuggestTheme;
    @NonNull public final TextView tvApply;
    @NonNull public final TextView tvWatchAdToDownload;
    @NonNull public final TextView tvThemeName;
    /**
     * Parameter order is not field order: tvThemeName comes before tvApply and tvWatchAdToDownload,
     * so callers must pass views by position.
     */
    public FragmentPreviewThemeBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayout btnBuySub, TemplateViewMultiAds flAds, AppCompatImageView icBack, ImageView imgPreview
        , RecyclerView rcvSuggestTheme, TextView tvThemeName, TextView tvApply, TextView tvWatchAdToDownload
        ) {
        // The trailing 0 tells ViewDataBinding that this layout registers no observable local
        // fields. That matches the subclass, whose onFieldChange returns false.
        super((Object) _bindingComponent, _root, 0);
        this.btnBuySub = btnBuySub;
        this.flAds = flAds;
        this.icBack = icBack;
        this.imgPreview = imgPreview;
        this.rcvSuggestTheme = rcvSuggestTheme;
        // tvThemeName is assigned before tvApply to follow the parameter list. The order of these
        // assignments has no effect, since each final field is written exactly once.
        this.tvThemeName = tvThemeName;
        this.tvApply = tvApply;
        this.tvWatchAdToDownload = tvWatchAdToDownload;
    }

}

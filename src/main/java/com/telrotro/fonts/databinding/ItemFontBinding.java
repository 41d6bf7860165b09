/*
 * Exposes six views of the item_font layout as imPro, imgBackGround, tvNotYetDownLoaded,
 * txtDemoFont, txtNameFont and vClick. inflate builds the layout through the data binding library.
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
import com.telrotro.fonts.R;

public abstract class ItemFontBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imPro;
    @NonNull
    public final ImageView imgBackGround;
    @NonNull
    public final TextView tvNotYetDownLoaded;
    @NonNull
    public final TextView txtDemoFont;
    @NonNull
    public final TextView txtNameFont;
    @NonNull
    public final ImageView vClick;

    /**
     * Parameter names differ from the fields they fill. ivPremium goes to imPro, ivBackground to
     * imgBackGround, ivLock to tvNotYetDownLoaded, tvDemoPreview to txtDemoFont, tvTitlePreview to
     * txtNameFont and layoutFont to vClick. Callers must therefore match positions, not names.
     */
    public ItemFontBinding(DataBindingComponent component, View root, ImageView ivPremium, ImageView ivBackground, TextView ivLock, TextView tvDemoPreview, TextView tvTitlePreview, ImageView layoutFont) {
        super((Object) component, root, 0);
        this.imPro = ivPremium;
        this.imgBackGround = ivBackground;
        this.tvNotYetDownLoaded = ivLock;
        this.txtDemoFont = tvDemoPreview;
        this.txtNameFont = tvTitlePreview;
        this.vClick = layoutFont;
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, like the other item factories here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_font, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

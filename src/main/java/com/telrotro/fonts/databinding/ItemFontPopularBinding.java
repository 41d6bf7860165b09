/*
 * Holds the views of the item_font_popular row: seven fields in all, including both the
 * ConstraintLayout lnItemFont and the ImageView vClick. inflate builds the layout through the
 * library.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class ItemFontPopularBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imPro;
    @NonNull
    public final ImageView imgBackGround;
    @NonNull
    public final ConstraintLayout lnItemFont;
    @NonNull
    public final TextView tvNotYetDownLoaded;
    @NonNull
    public final TextView txtDemoFont;
    @NonNull
    public final TextView txtNameFont;
    /**
     * vClick and lnItemFont are distinct views, so a listener must go on whichever one receives
     * the taps in this layout.
     */
    @NonNull
    public final ImageView vClick;

    /**
     * Each argument goes to the field of the same name, in declaration order. The 0 means no
     * observable fields.
     */
    public ItemFontPopularBinding(DataBindingComponent component, View root, ImageView imPro, ImageView imgBackGround, ConstraintLayout lnItemFont, TextView tvNotYetDownLoaded, TextView txtDemoFont, TextView txtNameFont, ImageView vClick) {
        super((Object) component, root, 0);
        this.imPro = imPro;
        this.imgBackGround = imgBackGround;
        this.lnItemFont = lnItemFont;
        this.tvNotYetDownLoaded = tvNotYetDownLoaded;
        this.txtDemoFont = txtDemoFont;
        this.txtNameFont = txtNameFont;
        this.vClick = vClick;
    }

    @NonNull
    public static ItemFontPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot true adds the row to root at once, and with a null root the XML root's
        // layout params are lost.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_font_popular, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

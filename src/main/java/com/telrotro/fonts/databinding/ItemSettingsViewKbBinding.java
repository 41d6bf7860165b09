/*
 * Binds the item_settings_view_kb row: llItem, an icon, a label, a second TextView named imgAds,
 * and vPressed. inflate builds it with the default component.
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

public abstract class ItemSettingsViewKbBinding extends ViewDataBinding {
    /**
     * llItem and vPressed are typed only as View, whatever class the layout uses for them.
     */
    @NonNull
    public final View llItem;
    @NonNull
    public final ImageView imgIcon;
    /**
     * imgAds holds a TextView, so text calls such as setText apply to it.
     */
    @NonNull
    public final TextView imgAds;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final View vPressed;

    public ItemSettingsViewKbBinding(DataBindingComponent component, View root, View llItem, ImageView imgIcon, TextView imgAds, TextView tvLabel, View vPressed) {
        // The 0 tells the base class that no observable fields exist.
        super((Object) component, root, 0);
        this.llItem = llItem;
        this.imgIcon = imgIcon;
        this.imgAds = imgAds;
        this.tvLabel = tvLabel;
        this.vPressed = vPressed;
    }

    @NonNull
    public static ItemSettingsViewKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_settings_view_kb, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

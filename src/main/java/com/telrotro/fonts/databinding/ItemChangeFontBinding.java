/*
 * Declares the view handles for a font list item (a card, a text label and a premium image) and a
 * static inflate entry point. Subclasses find the views and hand them to this constructor, which
 * stores them as final fields and reports zero observable local fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChangeFontBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final CardView cvFont;

    @NonNull
    public final ImageView imgPremium;

    @NonNull
    public final TextView txtItemChangeFont;

    public ItemChangeFontBinding(DataBindingComponent _bindingComponent, View _root, CardView cvFont, ImageView imgPremium, TextView txtItemChangeFont) {
        super((Object) _bindingComponent, _root, 0);
        this.cvFont = cvFont;
        this.imgPremium = imgPremium;
        this.txtItemChangeFont = txtItemChangeFont;
    }

    @NonNull
    public static ItemChangeFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates the item_change_font layout under the given parent with the default binding
        // component; attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_change_font, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

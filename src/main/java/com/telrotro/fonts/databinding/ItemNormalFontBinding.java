/*
 * Base binding for a font list item that exposes its card and font-preview text view, plus a
 * static inflate helper. Callers use inflate to build the layout, and it returns the binding that
 * the data binding runtime creates with the default component.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.views.NormalFontTextView;

public abstract class ItemNormalFontBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final CardView cvFont;

    @NonNull
    public final NormalFontTextView txtItemChangeFont;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemNormalFontBinding(DataBindingComponent _bindingComponent, View _root, CardView cvFont, NormalFontTextView txtItemChangeFont) {
        super((Object) _bindingComponent, _root, 0);
        this.cvFont = cvFont;
        this.txtItemChangeFont = txtItemChangeFont;
    }

    /**
     * Inflates R.layout.item_normal_font and attaches it to root when attachToRoot is true;
     * otherwise root only supplies layout params. root may be null.
     */
    @NonNull
    public static ItemNormalFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_normal_font, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Base binding for a language list item that holds its container, icon and name views, plus a
 * static inflate helper. The constructor takes the root first and the binding component last, and
 * stores the three views unchanged. inflate loads R.layout.item_rcv_language through the data
 * binding runtime with the default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRcvLanguageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final ConstraintLayout languageLayout;
    @NonNull
    public final ImageView languageIcon;
    @NonNull
    public final TextView languageName;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The parameter order (icon, name, layout) differs from the field declaration order, so
     * callers must pass the views by position as listed here.
     */
    public ItemRcvLanguageBinding(View _root, ImageView languageIcon, TextView languageName, ConstraintLayout languageLayout, DataBindingComponent _bindingComponent) {
        super((Object) _bindingComponent, _root, 0);
        this.languageLayout = languageLayout;
        this.languageIcon = languageIcon;
        this.languageName = languageName;
    }

    @NonNull
    public static ItemRcvLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rcv_language, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

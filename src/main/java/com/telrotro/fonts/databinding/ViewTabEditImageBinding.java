/*
 * Base binding for view_tab_edit_image that keeps four of its views, plus a factory that inflates
 * the layout into a binding.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public abstract class ViewTabEditImageBinding extends ViewDataBinding {

    /**
     * Zero observed fields, matching the 0 that the constructor passes to the base class.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ViewTabEditImageBinding(DataBindingComponent _bindingComponent, View _root
        , TextView tvBackground
        , View vBackground
        , View vClickBackground
        , View vClickText
    ) {
        // A count of 0 leaves the base class with no local field observers. The view fields are
        // set only after this call returns.
        super((Object) _bindingComponent, _root, 0);
        this.tvBackground = tvBackground;
        this.vBackground = vBackground;
        this.vClickBackground = vClickBackground;
        this.vClickText = vClickText;
    }
    @NonNull
    public final TextView tvBackground;

    @NonNull
    public final View vBackground;

    @NonNull
    public final View vClickBackground;

    @NonNull
    public final View vClickText;

    /**
     * Inflates view_tab_edit_image with the default DataBindingComponent. root may be null, and
     * the new view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static ViewTabEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_tab_edit_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

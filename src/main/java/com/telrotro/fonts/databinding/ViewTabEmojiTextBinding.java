/*
 * Base binding for view_tab_emoji_text that keeps five of its views, plus a factory that inflates
 * the layout through the default data-binding component.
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

public abstract class ViewTabEmojiTextBinding extends ViewDataBinding {

    /**
     * Zero: the same count goes to the base constructor, so nothing in this binding is observed.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView tvEmoji;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final View vBackground;

    @NonNull
    public final View vClickBackground;

    @NonNull
    public final View vClickText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ViewTabEmojiTextBinding(DataBindingComponent _bindingComponent, View _root
        , TextView tvEmoji
        , TextView tvText
        , View vBackground
        , View vClickBackground
        , View vClickText
    ) {
        // The fields are assigned after super returns, so they are still null while the base
        // constructor runs.
        super((Object) _bindingComponent, _root, 0);
        this.tvEmoji = tvEmoji;
        this.tvText = tvText;
        this.vBackground = vBackground;
        this.vClickBackground = vClickBackground;
        this.vClickText = vClickText;
    }

    /**
     * root may be null. attachToRoot decides whether the inflated view is added to it.
     */
    @NonNull
    public static ViewTabEmojiTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_tab_emoji_text, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

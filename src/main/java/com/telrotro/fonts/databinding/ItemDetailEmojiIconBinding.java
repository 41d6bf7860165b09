/*
 * Holds five views of the item_detail_emoji_icon layout, four TextViews and a divider. inflate
 * builds the layout through the data binding library.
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

public abstract class ItemDetailEmojiIconBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTitle;
    /**
     * divider is typed as plain View, so callers get no text or image API on it.
     */
    @NonNull
    public final View divider;

    /**
     * Arguments go into the fields in declared order, and the 0 passed up means no observable
     * fields are watched.
     */
    public ItemDetailEmojiIconBinding(DataBindingComponent component, View root, TextView tvContent, TextView tvNumber, TextView tvAction, TextView tvTitle, View divider) {
        super((Object) component, root, 0);
        this.tvContent = tvContent;
        this.tvNumber = tvNumber;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }

    @NonNull
    public static ItemDetailEmojiIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Returns the concrete binding for item_detail_emoji_icon as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_emoji_icon, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Holds the single TextView of an add-more-emoji list item and inflates that item layout into a
 * binding through the data binding library.
 */
package com.telrotro.fonts.databinding;

import com.telrotro.fonts.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddMoreEmojiKbBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // There are no observed local fields; the constructor passes the same 0 to the base class.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemAddMoreEmojiKbBinding(DataBindingComponent _bindingComponent, View _root,
      @NonNull TextView tvAddEmoji) {
    super((Object) _bindingComponent, _root, 0);
    this.tvAddEmoji = tvAddEmoji;
  }

  @NonNull
  public final TextView tvAddEmoji;

    @NonNull
    public static ItemAddMoreEmojiKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil. With attachToRoot false, root
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_more_emoji_kb, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}

package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Item binding holding the "add emoji" text view, with no observed fields.
 */
public abstract class ItemAddMoreEmojiKbBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // 0 matches the count passed to the superclass constructor below.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemAddMoreEmojiKbBinding(DataBindingComponent _bindingComponent, View _root,
      @NonNull TextView tvAddEmoji) {
    super((Object) _bindingComponent, _root, 0);
    this.tvAddEmoji = tvAddEmoji;
  }

  @NonNull
  public final TextView tvAddEmoji;
}

/*
 * Abstract binding that holds one RecyclerView, emojiList; it observes no fields, so the
 * superclass gets a local field count of 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutEmojiKeyboardBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView emojiList;

  public LayoutEmojiKeyboardBinding(DataBindingComponent bindingComponent, View root
          , RecyclerView emojiList) {
    super((Object) bindingComponent, root, 0);
    this.emojiList = emojiList;
  }
}

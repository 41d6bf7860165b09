package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the emoji list. A field count of 0 means no observables are tracked.
 */
public abstract class FragmentEmojiPagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView emojiList;

  public FragmentEmojiPagerBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView emojiList) {
    super((Object) _bindingComponent, _root, 0);
    // emojiList is the view found in slot 1 of the bindings array.
    this.emojiList = emojiList;
  }
}

/*
 * Abstract binding base for the emoji pager layout, exposing its RecyclerView as rcvEmoji and
 * telling ViewDataBinding that no fields are observed.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEmojiPagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvEmoji;

  public FragmentEmojiPagerBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rcvEmoji) {
    // The cast to Object selects the ViewDataBinding constructor that takes an Object component.
    super((Object) _bindingComponent, _root, 0);
    // rcvEmoji is the view found in slot 1 of the bindings array.
    this.rcvEmoji = rcvEmoji;
  }
}

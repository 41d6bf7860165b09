/*
 * Abstract binding base for a layout whose single RecyclerView is exposed as rcvFont, reporting no
 * observed fields to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListFontEditImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvFont;

  public FragmentListFontEditImageBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rcvFont) {
    super((Object) _bindingComponent, _root, 0);
    this.rcvFont = rcvFont;
  }
}

package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Three lists of the key screen. No observables are tracked (field count 0).
 */
public abstract class FragmentKeyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvSimpleButton;

  @NonNull
  public final RecyclerView rcvColorFont;

  @NonNull
  public final RecyclerView rcvPopularButton;

  public FragmentKeyBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rcvSimpleButton, RecyclerView rcvColorFont, RecyclerView rcvPopularButton) {
    // Only the RecyclerViews are kept. Their label views have no fields.
    super((Object) _bindingComponent, _root, 0);
    this.rcvSimpleButton = rcvSimpleButton;
    this.rcvColorFont = rcvColorFont;
    this.rcvPopularButton = rcvPopularButton;
  }
}

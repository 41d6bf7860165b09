package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Three lists of the key screen. No observables are tracked (field count 0). The fields bear the
 * names KeyFragment reads: simpleButtonList is the colour list, colorFontList the popular buttons
 * and popularButtonList the simple buttons.
 */
public abstract class FragmentKeyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView popularButtonList;

  @NonNull
  public final RecyclerView simpleButtonList;

  @NonNull
  public final RecyclerView colorFontList;

  public FragmentKeyBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rcvSimpleButton, RecyclerView rcvColorFont, RecyclerView rcvPopularButton) {
    // Only the RecyclerViews are kept. Their label views have no fields.
    super((Object) _bindingComponent, _root, 0);
    this.popularButtonList = rcvSimpleButton;
    this.simpleButtonList = rcvColorFont;
    this.colorFontList = rcvPopularButton;
  }
}

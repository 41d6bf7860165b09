/*
 * Holds a constraint root layout and five included tab bindings, each typed
 * ItemTabImageEditBinding, so callers reach a tab's views through that tab's binding. All six
 * references are set once in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTabCustomBackgroundBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ItemTabImageEditBinding tabOne;

  @NonNull
  public final ItemTabImageEditBinding tabTwo;

  @NonNull
  public final ItemTabImageEditBinding tabThree;

  @NonNull
  public final ItemTabImageEditBinding tabFour;

  @NonNull
  public final ItemTabImageEditBinding tabFive;

  public ViewTabCustomBackgroundBinding(DataBindingComponent _bindingComponent,
      View _root, ConstraintLayout rootLayout, ItemTabImageEditBinding tabOne,
      ItemTabImageEditBinding tabTwo, ItemTabImageEditBinding tabThree,
      ItemTabImageEditBinding tabFour, ItemTabImageEditBinding tabFive) {
    // Passes 5 as the local field count, whereas the other bindings here pass 0. The base class
    // sizes its per-field listener storage from this number.
    super((Object) _bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
  }
}

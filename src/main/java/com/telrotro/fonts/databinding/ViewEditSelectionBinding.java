/*
 * Exposes the start, top, end and bottom views of the edit-selection layout as final fields, each
 * set once by the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEditSelectionBinding extends ViewDataBinding {

  @NonNull
  public final View startView;

  @NonNull
  public final View topView;

  @NonNull
  public final View endView;

  @NonNull
  public final View bottomView;

  public ViewEditSelectionBinding(DataBindingComponent _bindingComponent,
      View _root, View startView, View topView, View endView, View bottomView) {
    // Passes zero as the local field count, so no observable fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.startView = startView;
    this.topView = topView;
    this.endView = endView;
    this.bottomView = bottomView;
  }
}

/*
 * Abstract edit-image menu binding that forwards the component, the root view and the caller's
 * local field count unchanged.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMenuEditImageBinding extends ViewDataBinding {

  public ViewMenuEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

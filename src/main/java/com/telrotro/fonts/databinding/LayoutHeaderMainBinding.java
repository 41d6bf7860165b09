/*
 * Abstract binding with no view fields that passes every constructor argument straight to the
 * superclass.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeaderMainBinding extends ViewDataBinding {

  public LayoutHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

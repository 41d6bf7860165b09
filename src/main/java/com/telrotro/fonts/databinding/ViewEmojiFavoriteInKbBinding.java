/*
 * Abstract favourite-emoji binding that passes the component, the root view and the caller's local
 * field count on to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmojiFavoriteInKbBinding extends ViewDataBinding {

  public ViewEmojiFavoriteInKbBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

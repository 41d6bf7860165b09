/*
 * Abstract binding base for the emoji layout; it exposes no view fields and passes the
 * observed-field count through to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmojiBinding extends ViewDataBinding {
  public FragmentEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

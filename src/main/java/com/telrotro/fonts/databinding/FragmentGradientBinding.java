/*
 * Abstract binding base for the gradient screen that exposes its single RecyclerView as
 * gradientList and reports no observed fields to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGradientBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gradientList;

  public FragmentGradientBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView gradientList) {
    super((Object) _bindingComponent, _root, 0);
    this.gradientList = gradientList;
  }
}

/*
 * Abstract binding that holds one text view, tvActivate; it observes no fields, so the superclass
 * gets a local field count of 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewActivateKeyboardBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvActivate;

  public ViewActivateKeyboardBinding(DataBindingComponent bindingComponent, View root
          , TextView tvActivate) {
    super((Object) bindingComponent, root, 0);
    this.tvActivate = tvActivate;
  }
}

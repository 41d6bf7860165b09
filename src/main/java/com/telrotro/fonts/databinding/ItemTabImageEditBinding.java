/*
 * Abstract binding for a tab item of the image edit screen, exposing its constraint layout as
 * layout.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTabImageEditBinding extends ViewDataBinding {

   @NonNull
   public final ConstraintLayout layout;

   /**
    * Passes zero observed fields to ViewDataBinding and keeps the layout reference as given.
    */
   public ItemTabImageEditBinding(DataBindingComponent dataBindingComponent, View root_, ConstraintLayout constraintLayout) {
      super(dataBindingComponent, root_, 0);
      this.layout = constraintLayout;
   }
}

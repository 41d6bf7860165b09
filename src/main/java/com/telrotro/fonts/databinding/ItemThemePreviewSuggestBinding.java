/*
 * Abstract binding for a theme preview suggestion item, exposing its constraint layout as layout.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThemePreviewSuggestBinding extends ViewDataBinding {

   @NonNull
   public final ConstraintLayout layout;

   /**
    * Declares zero observed fields and stores the layout reference as passed.
    */
   public ItemThemePreviewSuggestBinding(DataBindingComponent dataBindingComponent, View root_, ConstraintLayout constraintLayout) {
      super(dataBindingComponent, root_, 0);
      this.layout = constraintLayout;
   }
}

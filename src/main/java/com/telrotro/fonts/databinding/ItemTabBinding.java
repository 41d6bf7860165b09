/*
 * Abstract binding for a tab item that exposes its constraint layout as tabLayout and observes no
 * fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTabBinding extends ViewDataBinding {

   @NonNull
   public final ConstraintLayout tabLayout;

   /**
    * The third super argument, zero, is the count of observed local fields.
    */
   public ItemTabBinding(DataBindingComponent dataBindingComponent, View root_, ConstraintLayout constraintLayout) {
      super(dataBindingComponent, root_, 0);
      this.tabLayout = constraintLayout;
   }
}

/*
 * Abstract binding that holds three views of a simple button item: the key image, a selection view
 * and a ripple view.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleButtonBinding extends ViewDataBinding {

   public static final int defaultId = 0;

   @NonNull
   public final ImageView keyImage;
   @NonNull
   public final View selectImage;
   @NonNull
   public final View rippleView;

   /**
    * Views are stored in argument order, so callers must pass the image, then the selection view,
    * then the ripple view.
    */
   public ItemSimpleButtonBinding(DataBindingComponent dataBindingComponent, View root_, ImageView imageView, View view, View view1) {
      super(dataBindingComponent, root_, defaultId);
      this.keyImage = imageView;
      this.selectImage = view;
      this.rippleView = view1;
   }
}

/*
 * Declares the indicator item's three view fields, a FrameLayout container and the plain views
 * vNormal and vSelected, set once in the constructor. inflate builds an instance from
 * item_indicator.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public abstract class ItemIndicatorBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout container;
   @NonNull
   public final View vNormal;
   @NonNull
   public final View vSelected;

   public ItemIndicatorBinding(DataBindingComponent _bindingComponent, View _root,
                                  FrameLayout container, View vNormal, View vSelected) {
      // Registers no observed local fields with ViewDataBinding.
      super((Object) _bindingComponent, _root, 0);
      this.container = container;
      this.vNormal = vNormal;
      this.vSelected = vSelected;
   }

   public static final int includedLayoutIndex = 0;

   /**
    * Inflates item_indicator with the default binding component; with attachToRoot true the view
    * is added to root, otherwise root only supplies layout parameters.
    */
   @NonNull
   public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_indicator, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
   }
}

package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Indicator binding: a frame and two indicator views, all final and set once in the constructor.
 */
public abstract class ItemIndicatorBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout indicatorFrame;
   @NonNull
   public final View indicatorFirst;
   @NonNull
   public final View indicatorSecond;

   public ItemIndicatorBinding(DataBindingComponent _bindingComponent, View _root,
                                  FrameLayout indicatorFrame, View indicatorFirst, View indicatorSecond) {
      // Zero local fields, so no observable is tracked. The (Object) cast picks the superclass
      // constructor that takes Object.
      super((Object) _bindingComponent, _root, 0);
      this.indicatorFrame = indicatorFrame;
      this.indicatorFirst = indicatorFirst;
      this.indicatorSecond = indicatorSecond;
   }

   public static final int includedLayoutIndex = 0;
}

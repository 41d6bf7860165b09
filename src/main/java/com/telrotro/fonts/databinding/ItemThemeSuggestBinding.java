/*
 * Abstract binding for a theme suggestion item. It holds a layout, two image views and two text
 * views, and offers a static inflate helper for the item_theme_suggest layout.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public abstract class ItemThemeSuggestBinding extends ViewDataBinding {

   public static final int defaultId = 0;

   @NonNull
   public final ConstraintLayout layout;
   @NonNull
   public final ImageView firstImage;
   @NonNull
   public final ImageView secondImage;
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView secondText;

   /**
    * Views are assigned by parameter order: the two image views go to firstImage and secondImage,
    * then the two text views go to firstText and secondText.
    */
   public ItemThemeSuggestBinding(DataBindingComponent dataBindingComponent, View root_, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView1, TextView textView, TextView textView1) {
      super(dataBindingComponent, root_, defaultId);
      this.layout = constraintLayout;
      this.firstImage = imageView;
      this.secondImage = imageView1;
      this.firstText = textView;
      this.secondText = textView1;
   }

    @NonNull
    public static ItemThemeSuggestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate infers its return type from this method, so the layout must
        // produce a binding of this type or the cast on return throws.
        return DataBindingUtil.inflate(inflater, R.layout.item_theme_suggest, parent, attachToParent);
    }
}

/*
 * Abstract binding for a stylish fonts list item, holding its container layout, a background image
 * and two text views for the name and description.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStylishFontsBinding extends ViewDataBinding {

   public static final int defaultId = 0;

   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final ImageView backgroundImage;
   @NonNull
   public final TextView descriptionText;
   @NonNull
   public final TextView nameText;

   /**
    * The first text view becomes descriptionText and the second becomes nameText, so swapping the
    * arguments swaps the labels.
    */
   public ItemStylishFontsBinding(DataBindingComponent dataBindingComponent, View root_, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView1) {
      super(dataBindingComponent, root_, defaultId);
      this.container = constraintLayout;
      this.backgroundImage = imageView;
      this.descriptionText = textView;
      this.nameText = textView1;
   }
}

/*
 * Abstract binding for a tab layout item with a selection background and a card view, plus a
 * static inflate helper for the item_tab_layout layout.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTabLayoutBinding extends ViewDataBinding {

   public static final int defaultId = 0;

   @NonNull
   public final View selectedBackground;
   @NonNull
   public final CardView cardView;

   /**
    * The parameter order differs from the other bindings: the root comes first and the binding
    * component comes last.
    */
   public ItemTabLayoutBinding(View root_, View view, ImageView imageView, TextView textView, CardView cardView, DataBindingComponent dataBindingComponent) {
      super(dataBindingComponent, root_, defaultId);
      this.selectedBackground = view;
      this.cardView = cardView;
   }

   @NonNull
   public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
      // Inflates with the default component; inflateInternal's generic return type casts the
      // result to this type.
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_tab_layout, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
   }
}

/*
 * Abstract binding for a sound picker item. It holds two circular image views, two image views and
 * a ripple view, and offers a static inflate helper that builds the item_sound layout with the
 * default binding component.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSoundBinding extends ViewDataBinding {

   public static final int defaultId = 0;

   @NonNull
   public final CircleImageView gradientBackgroundImage;
   @NonNull
   public final ImageView effectImage;
   @NonNull
   public final CircleImageView noneImage;
   @NonNull
   public final ImageView tickImage;
   @NonNull
   public final View rippleView;

   /**
    * Arguments are assigned in order. The first circular view is the gradient background and the
    * second is the none image; of the two plain image views, the first is the effect and the
    * second is the tick.
    */
   public ItemSoundBinding(DataBindingComponent dataBindingComponent, View root_, CircleImageView circleImageView, ImageView imageView, CircleImageView circleImageView1, ImageView imageView1, View view) {
      super(dataBindingComponent, root_, defaultId);
      this.gradientBackgroundImage = circleImageView;
      this.effectImage = imageView;
      this.noneImage = circleImageView1;
      this.tickImage = imageView1;
      this.rippleView = view;
   }

   @NonNull
   public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
      // Uses the app-wide default component from DataBindingUtil; when attachToRoot is true, the
      // inflated view is added to root.
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_sound, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
   }
}

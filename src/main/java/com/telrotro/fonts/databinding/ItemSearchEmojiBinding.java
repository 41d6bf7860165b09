/*
 * Abstract binding that exposes one text view from an emoji search item layout to the code that
 * fills it.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchEmojiBinding extends ViewDataBinding {

   public static final int defaultId = 0;

   @NonNull
   public final TextView emojiSearchText;

   /**
    * Passes defaultId, zero, as the count of observed local fields, since this binding watches
    * none; the text view is stored as given.
    */
   public ItemSearchEmojiBinding(DataBindingComponent dataBindingComponent, View root_, TextView textView) {
      super(dataBindingComponent, root_, defaultId);
      this.emojiSearchText = textView;
   }
}

/*
 * Abstract binding that exposes the single emoji text view of a symbol emoji keyboard item.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSymbolEmojiKeyboardBinding extends ViewDataBinding {

   public static final int defaultId = 0;

   @NonNull
   public final TextView emojiText;

   /**
    * Declares zero observed fields and stores the text view unchanged.
    */
   public ItemSymbolEmojiKeyboardBinding(DataBindingComponent dataBindingComponent, View root_, TextView textView) {
      super(dataBindingComponent, root_, defaultId);
      this.emojiText = textView;
   }
}

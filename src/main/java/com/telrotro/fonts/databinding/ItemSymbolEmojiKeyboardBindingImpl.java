/*
 * Concrete binding for the emoji keyboard item. It receives its text view directly from the caller
 * instead of finding it by id. Unlike the id-mapping bindings, the constructor neither registers
 * on the root nor sets the dirty flag. The flag therefore starts at zero, and hasPendingBindings
 * returns false until invalidateAll is called.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemSymbolEmojiKeyboardBindingImpl extends ItemSymbolEmojiKeyboardBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.tv_emoji, 1);
   }

   /**
    * Callers must supply a non-null text view, because the parent field is annotated NonNull.
    */
   public ItemSymbolEmojiKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, TextView emojiText) {
      super(bindingComponent, root, emojiText);
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         mDirtyFlags = 0;
      }
   }
   // dirty flag
   public long mDirtyFlags;
}

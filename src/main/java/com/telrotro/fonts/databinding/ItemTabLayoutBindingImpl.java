/*
 * Concrete tab layout item binding built from views the caller has already found. It forwards them
 * unchanged to the abstract parent and tracks pending work with one dirty flag. The flag starts at
 * zero, invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it while
 * leaving every view untouched.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemTabLayoutBindingImpl extends ItemTabLayoutBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.bgSelected, 1);
      sViewsWithIds.put(R.id.imgIc, 2);
      sViewsWithIds.put(R.id.tvName, 3);
   }

   public ItemTabLayoutBindingImpl(View root, View selectedBackground, ImageView icon, TextView nameText, CardView cardView, DataBindingComponent bindingComponent) {
      // Forwards arguments in the parent's order, root first and binding component last. They must
      // not be rearranged into the component-first order that the other bindings use.
      super(root, selectedBackground, icon, nameText, cardView, bindingComponent);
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

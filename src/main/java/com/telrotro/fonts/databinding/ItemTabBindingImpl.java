/*
 * Concrete tab item binding that takes its layout from the caller and keeps one dirty flag. The
 * flag starts at zero. invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * clears it without changing any view, since setVariable stores nothing and onFieldChange reports
 * no change.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemTabBindingImpl extends ItemTabBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.tvName, 1);
      sViewsWithIds.put(R.id.imgIcon, 2);
   }

   public ItemTabBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout tabLayout) {
      super(bindingComponent, root, tabLayout);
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

   /**
    * Returns true for any id and value but keeps nothing, so a call never changes what is
    * displayed.
    */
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

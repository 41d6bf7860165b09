/*
 * Concrete binding for the theme preview suggestion item. It takes its layout from the caller and
 * keeps one dirty flag under its own lock. invalidateAll sets the flag to 1 and requests a rebind,
 * hasPendingBindings reports any non-zero flag, and executeBindings clears the flag without
 * updating a view.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemThemePreviewSuggestBindingImpl extends ItemThemePreviewSuggestBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.cvThumb, 1);
      sViewsWithIds.put(R.id.imgThumb, 2);
   }

   public ItemThemePreviewSuggestBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout) {
      super(bindingComponent, root, layout);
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
      // Locks on this object so the read sees the value that invalidateAll or executeBindings
      // wrote on another thread.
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

/*
 * Concrete binding for the image edit tab item. The layout comes from the caller, and the
 * binding's only state is a dirty flag guarded by its own monitor. That flag is zero after
 * construction and becomes 1 on invalidateAll, which also requests a rebind. It returns to zero in
 * executeBindings, which updates no view.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemTabImageEditBindingImpl extends ItemTabImageEditBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.tvName, 1);
      sViewsWithIds.put(R.id.imgIcon, 2);
   }

   public ItemTabImageEditBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout) {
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
      // Always false: no observable is registered, so field changes never schedule a rebind.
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

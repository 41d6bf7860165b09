/*
 * Concrete binding for the simple button item. mapBindings collects the root and three id-tagged
 * views into an array, and the constructor casts slots 1 to 3 into the parent's fields and
 * registers the binding on the root. The constructor and invalidateAll both set a single dirty
 * bit, and executeBindings clears it without touching any view.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemSimpleButtonBindingImpl extends ItemSimpleButtonBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.imgKey, 1);
      sViewsWithIds.put(R.id.imgSelect, 2);
      sViewsWithIds.put(R.id.vRipple, 3);
   }

   public ItemSimpleButtonBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
      // Four slots: the root at 0 and the three mapped ids at 1, 2 and 3.
      this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
   }
   private ItemSimpleButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (android.widget.ImageView) bindings[1]
              , (android.view.View) bindings[2]
              , (android.view.View) bindings[3]
      );
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      // Field initializers have already run at this point, so the all-ones initial flag is
      // replaced with 1 and a rebind is scheduled.
      invalidateAll();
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
      // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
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
   public long mDirtyFlags = 0xffffffffffffffffL;
}

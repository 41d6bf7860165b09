/*
 * Concrete binding for a settings item layout. It finds five child views by id, hands them to the
 * abstract parent in that parent's constructor order, and keeps a dirty flag. After construction
 * the flag is 1 and a rebind has been requested. executeBindings only resets the flag to zero,
 * because the layout binds no variables or observable fields.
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

public class ItemSettingsViewKbBindingImpl extends ItemSettingsViewKbBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.cvBg, 1);
      sViewsWithIds.put(R.id.vPressed, 2);
      sViewsWithIds.put(R.id.imgIcon, 3);
      sViewsWithIds.put(R.id.tvTitle, 4);
      sViewsWithIds.put(R.id.tvAdsKb, 5);
   }

   public ItemSettingsViewKbBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
      // Six slots: the root at index 0 and the five ids mapped above at indexes 1 to 5.
      this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, sViewsWithIds));
   }
   private ItemSettingsViewKbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the order 1, 3, 5, 4, 2 rather than index order, to match the parent
      // constructor's parameter list. Reordering them would put the wrong view into a field or
      // make a cast throw.
      super(bindingComponent, root, (android.view.View) bindings[1]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[4]
              , (android.view.View) bindings[2]
      );
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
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

/*
 * Concrete binding for the emoji search item. It finds the text view in an inflated tree by its
 * id, passes it to the abstract parent, and tracks a single dirty flag. Construction maps the
 * views, clears the root's tag, stores itself as the root's tag and marks itself dirty.
 * executeBindings then only clears that flag, because no variables or observed fields feed any
 * view.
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

public class ItemSearchEmojiBindingImpl extends ItemSearchEmojiBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      // Maps the text view's id to slot 1 of the bindings array; slot 0 holds the root.
      sViewsWithIds.put(R.id.txtEmojiSearch, 1);
   }

   public ItemSearchEmojiBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
      // An array length of 2 covers the root in slot 0 plus the one id-mapped view.
      this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
   }
   private ItemSearchEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (android.widget.TextView) bindings[1]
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

/*
 * Concrete binding for the stylish fonts item, whose root is a card view that wraps the mapped
 * container. It gathers four id-tagged views into slots 1 to 4, passes them to the parent,
 * registers itself on the root and starts dirty. executeBindings only clears that flag.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemStylishFontsBindingImpl extends ItemStylishFontsBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.cl, 1);
      sViewsWithIds.put(R.id.imgBg, 2);
      sViewsWithIds.put(R.id.tvName, 3);
      sViewsWithIds.put(R.id.tvDes, 4);
   }

   public ItemStylishFontsBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
      // Five slots: the card view root at 0 and the four mapped views at 1 to 4.
      this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
   }
   private ItemStylishFontsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The description view (slot 4) is passed before the name view (slot 3) because the parent
      // constructor takes the description first.
      super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
              , (android.widget.ImageView) bindings[2]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[3]
      );
      ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
      // Stores this binding as the root's tag after the cast above cleared the previous tag; that
      // cast requires the root to be a CardView.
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

/*
 * Concrete binding for the sound item. Six ids are mapped to array slots, the inflated tree is
 * walked once to fill those slots, and five of them are cast and passed to the abstract parent.
 * The binding then clears the root's tag, stores itself as that tag and sets its dirty flag. No
 * variables or observed fields exist, so executeBindings only zeroes the flag.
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

public class ItemSoundBindingImpl extends ItemSoundBinding  {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      sViewsWithIds.put(R.id.imgBgGradient, 1);
      sViewsWithIds.put(R.id.imgBgWhite, 2);
      sViewsWithIds.put(R.id.vRipple, 3);
      sViewsWithIds.put(R.id.imgEffect, 4);
      sViewsWithIds.put(R.id.imgNone, 5);
      sViewsWithIds.put(R.id.imgTick, 6);
   }

   public ItemSoundBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
      // Seven slots: the root at index 0 and the six mapped ids at 1 to 6.
      this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
   }
   private ItemSoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The parent receives the gradient background (slot 1), effect (4), none (5), tick (6), then
      // ripple (3). If a view's type differs from its cast, a ClassCastException is thrown here.
      super(bindingComponent, root, (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
              , (android.widget.ImageView) bindings[4]
              , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
              , (android.widget.ImageView) bindings[6]
              , (android.view.View) bindings[3]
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

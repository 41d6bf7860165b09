/*
 * Binds the theme-suggestion item layout. A static table gives seven view ids the slots 1 to 7,
 * and the public constructor has mapBindings fill an eight-slot array from the inflated tree. The
 * private constructor then casts the slots and passes the typed views to the base class. No
 * variables are bound, so dirtyFlags only records whether a rebind is pending: invalidateAll sets
 * it to 1 and executeBindings clears it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemThemeSuggestBindingImpl extends ItemThemeSuggestBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Starts at -1, but invalidateAll in the constructor overwrites it with 1, so a new instance
   * reports a pending binding until executeBindings runs.
   */
  public long dirtyFlags = -1L;

  static {
    // Slot 0 has no entry here; the constructor reads that slot as the CardView.
    SparseIntArray sparseIntArray = (viewIds = new SparseIntArray());
    sparseIntArray.put(R.id.customCusview, 1);
    sparseIntArray.put(R.id.cvThumb, 2);
    sparseIntArray.put(R.id.imgThumb, 3);
    sparseIntArray.put(R.id.icPro, 4);
    sparseIntArray.put(R.id.txtNameKeyboard, 5);
    sparseIntArray.put(R.id.tvState, 6);
    sparseIntArray.put(R.id.glCenterVer, 7);
  }

  public ItemThemeSuggestBindingImpl(@NonNull View root,
                                     @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, viewIds));
  }

  private ItemThemeSuggestBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
    // Slot 1 (customCusview) goes in as a ConstraintLayout, slots 4 and 3 (icPro, imgThumb) as
    // image views, and slots 6 and 5 (tvState, txtNameKeyboard) as text views, in the order the
    // base constructor takes them.
    super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
    );
    ((CardView) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

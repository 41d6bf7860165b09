/*
 * Binds the upgrade list item. mapBindings fills a six-slot array from the inflated tree using the
 * static id table, and slot 4, the tvTryPlus text view, goes to the base class. The other mapped
 * views are located but not kept. No variables are bound, so dirtyFlags only records whether a
 * rebind is pending.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemUpgradeRcvFontBindingImpl extends ItemUpgradeRcvFontBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = (viewIds = new SparseIntArray());
    sparseIntArray.put(R.id.imgBg, 1);
    sparseIntArray.put(R.id.tvTitle, 2);
    sparseIntArray.put(R.id.tvContent, 3);
    sparseIntArray.put(R.id.tvTryPlus, 4);
    sparseIntArray.put(R.id.glVer70, 5);
  }

  public ItemUpgradeRcvFontBindingImpl(@NonNull View root,
                                       @Nullable DataBindingComponent bindingComponent) {
    // A size of 6 covers slot 0 plus the five ids in the table, which are numbered 1 to 5.
    this(bindingComponent, root,
            mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, viewIds));
  }

  private ItemUpgradeRcvFontBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
    super(bindingComponent, root
            , (TextView) bindings[4]
    );
    // The constructor sets -1 here, and invalidateAll replaces it with 1 at the end of the
    // constructor.
    dirtyFlags = -1;

    ((CardView) bindings[0]).setTag(null);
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

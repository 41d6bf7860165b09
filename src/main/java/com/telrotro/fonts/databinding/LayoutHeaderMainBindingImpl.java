/*
 * Concrete header binding. A static table numbers five header view ids 1 to 5, but the class
 * exposes none of those views. It keeps only a flag saying whether a rebind is pending.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class LayoutHeaderMainBindingImpl extends LayoutHeaderMainBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Zero after construction; only invalidateAll makes hasPendingBindings return true.
   */
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = (viewIds = new SparseIntArray());
    sparseIntArray.put(R.id.header_title, 1);
    sparseIntArray.put(R.id.header_back, 2);
    sparseIntArray.put(R.id.swHeader, 3);
    sparseIntArray.put(R.id.img_show_keyboard, 4);
    sparseIntArray.put(R.id.img_add_subtype, 5);
  }

  /**
   * The caller supplies the raw component and the local field count, and both go unchanged to the
   * superclass; onFieldChange returns false whatever count is given.
   */
  public LayoutHeaderMainBindingImpl(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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

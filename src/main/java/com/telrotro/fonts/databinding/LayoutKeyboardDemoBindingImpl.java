/*
 * Concrete binding that receives an already-found background image and four LinearLayout rows and
 * forwards them to the base class. The static table numbers the background and the four rows 1 to
 * 5, but the constructor does not read it. No variables are bound: dirtyFlags, 0 after
 * construction, is set to 1 by invalidateAll and reset to 0 by executeBindings.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class LayoutKeyboardDemoBindingImpl extends LayoutKeyboardDemoBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = (viewIds = new SparseIntArray());
    sparseIntArray.put(R.id.imgBackGround, 1);
    sparseIntArray.put(R.id.rowOne, 2);
    sparseIntArray.put(R.id.rowTwo, 3);
    sparseIntArray.put(R.id.rowThree, 4);
    sparseIntArray.put(R.id.rowFour, 5);
  }

  public LayoutKeyboardDemoBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imgBackGround
          , LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour) {
    super(bindingComponent, root, imgBackGround, rowOne, rowTwo, rowThree, rowFour);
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

  /**
   * Returns true for every id and stores nothing.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

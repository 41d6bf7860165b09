/*
 * Concrete binding that takes already-found views and forwards them unchanged to the base class,
 * keeping only a flag for a pending rebind. The static table has no entry for layoutPreview, and
 * the constructor does not read the table.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.telrotro.fonts.views.demokb.PreviewKeyboardTryTheme;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class LayoutPreviewTryKeyboardBindingImpl extends LayoutPreviewTryKeyboardBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Zero after construction; invalidateAll sets it to 1 and executeBindings sets it back to 0,
   * both under the instance lock.
   */
  public long dirtyFlags;

  static {
    // previewKeyboard takes slot 1 and tvActivate slot 2.
    SparseIntArray sparseIntArray = (viewIds = new SparseIntArray());
    sparseIntArray.put(R.id.previewKeyboard, 1);
    sparseIntArray.put(R.id.tvActivate, 2);
  }

  public LayoutPreviewTryKeyboardBindingImpl(View root, PreviewKeyboardTryTheme previewKeyboard, TextView tvActivate
          , ConstraintLayout layoutPreview, DataBindingComponent bindingComponent) {
    super(root, previewKeyboard, tvActivate, layoutPreview, bindingComponent);
  }

  @Override
  public final void executeBindings() {
    // The lock is shared with invalidateAll and hasPendingBindings, so a flag written on one
    // thread is seen by another.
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

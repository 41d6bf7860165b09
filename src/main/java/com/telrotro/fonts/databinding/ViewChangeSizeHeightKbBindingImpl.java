/*
 * Concrete binding that receives five already-found views and forwards them to the base class,
 * keeping only a flag for a pending rebind. The static table numbers six ids 1 to 6; it includes
 * cvIconDrag, which has no field, and it lists progressChangeSizeKB rather than
 * progressChangeSize. The constructor does not read the table.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ViewChangeSizeHeightKbBindingImpl extends ViewChangeSizeHeightKbBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Zero after construction; invalidateAll sets it to 1 and executeBindings resets it, both under
   * the instance lock.
   */
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = (viewIds = new SparseIntArray());
    sparseIntArray.put(R.id.vDragTop, 1);
    sparseIntArray.put(R.id.vLineHz, 2);
    sparseIntArray.put(R.id.cvIconDrag, 3);
    sparseIntArray.put(R.id.btnOk, 4);
    sparseIntArray.put(R.id.progressChangeSizeKB, 5);
    sparseIntArray.put(R.id.viewGroup, 6);
  }

  public ViewChangeSizeHeightKbBindingImpl(DataBindingComponent bindingComponent,
                                           View root, TextView btnOk, ProgressBar progressChangeSize, View vDragTop, View vLineHz
          , Group viewGroup) {
    super(bindingComponent, root, btnOk, progressChangeSize, vDragTop, vLineHz, viewGroup);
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
    // Requested after the flag is set, so the scheduled pass, which ends in executeBindings, finds
    // work pending.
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

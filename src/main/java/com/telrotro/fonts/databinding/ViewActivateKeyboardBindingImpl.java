/*
 * Concrete binding that forwards an already-found text view to the base class and binds no
 * variables. dirtyFlags, 0 after construction, only records whether invalidateAll has asked for a
 * rebind that executeBindings has not yet run.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewActivateKeyboardBindingImpl extends ViewActivateKeyboardBinding {

  public long dirtyFlags;

  public ViewActivateKeyboardBindingImpl(DataBindingComponent bindingComponent,
                                         View root, TextView tvActivate) {
    super(bindingComponent, root, tvActivate);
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
   * Returns true for any id without storing the value, so executeBindings has nothing to apply.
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

/*
 * Concrete binding that forwards an already-found RecyclerView to the base class, binds no
 * variables and keeps only a flag for a pending rebind.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutEmojiKeyboardBindingImpl extends LayoutEmojiKeyboardBinding {

  /**
   * Starts at 0 because the constructor never calls invalidateAll; invalidateAll sets it to 1 and
   * executeBindings resets it to 0.
   */
  public long dirtyFlags;

  public LayoutEmojiKeyboardBindingImpl(DataBindingComponent bindingComponent,
                                        View root, RecyclerView emojiList) {
    super(bindingComponent, root, emojiList);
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

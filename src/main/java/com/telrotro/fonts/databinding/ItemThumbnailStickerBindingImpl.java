/*
 * Concrete sticker-thumbnail binding that takes views the caller has already found and forwards
 * them to the base class. It keeps only a flag saying whether a rebind is pending. The static
 * table numbers the five view ids 1 to 5, but the constructor does not read it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemThumbnailStickerBindingImpl extends ItemThumbnailStickerBinding {

  @Nullable
  public static final SparseIntArray viewIds;

  /**
   * Stays 0 after construction because this constructor does not call invalidateAll, so
   * hasPendingBindings returns false until invalidateAll sets it to 1.
   */
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = (viewIds = new SparseIntArray());
    sparseIntArray.put(R.id.container, 1);
    sparseIntArray.put(R.id.imgThumb, 2);
    sparseIntArray.put(R.id.vRipple, 3);
    sparseIntArray.put(R.id.imgIsApply, 4);
    sparseIntArray.put(R.id.imgDown, 5);
  }

  public ItemThumbnailStickerBindingImpl(DataBindingComponent bindingComponent, View root
          , CardView container, ImageView imgThumb, ImageView imgIsApply, ImageView imgDown
          , View vRipple) {
    // Argument order differs from field order: imgThumb comes before imgIsApply and imgDown, as
    // the base constructor expects.
    super(bindingComponent, root, container, imgThumb, imgIsApply, imgDown, vRipple);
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
    // The flag is set first, under the lock, so hasPendingBindings already reports true while the
    // rebind waits to run.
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

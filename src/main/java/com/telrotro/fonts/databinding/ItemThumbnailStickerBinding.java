/*
 * Abstract binding for the sticker thumbnail item that holds five view references, each set once
 * in the constructor, and observes no fields. Its inflate method builds the item_thumbnail_sticker
 * layout through the data-binding runtime with the default component.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.telrotro.fonts.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThumbnailStickerBinding extends ViewDataBinding {

  /**
   * Zero, matching the 0 passed to the superclass, because the binding observes no fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgIsApply;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final View vRipple;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemThumbnailStickerBinding(DataBindingComponent bindingComponent, View root
          , CardView container, ImageView imgThumb, ImageView imgIsApply, ImageView imgDown
          , View vRipple) {
    super((Object) bindingComponent, root, 0);
    this.container = container;
    this.imgDown = imgDown;
    this.imgIsApply = imgIsApply;
    this.imgThumb = imgThumb;
    this.vRipple = vRipple;
  }

  @NonNull
  public static ItemThumbnailStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding the runtime creates for this layout; attachToRoot has the usual
    // LayoutInflater meaning, and root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_thumbnail_sticker, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract binding for the upgrade list item that exposes only the tvTryPlus text view; it
 * observes no fields, so LOCAL_FIELD_COUNT and the count passed to the superclass are both 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUpgradeRcvFontBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView tvTryPlus;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemUpgradeRcvFontBinding(DataBindingComponent bindingComponent, View root
          , TextView tvTryPlus) {
    super((Object) bindingComponent, root, 0);
    this.tvTryPlus = tvTryPlus;
  }
}

/*
 * Holds a list item's root ConstraintLayout and two TextViews, tvNormal and tvSelected, as
 * non-null final fields set in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryFontBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // There are no observed local fields; the base constructor receives the same 0.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemCategoryFontBinding(DataBindingComponent _bindingComponent, View _root,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvNormal,
      @NonNull TextView tvSelected) {
    // Views are stored by parameter position.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.tvNormal = tvNormal;
    this.tvSelected = tvSelected;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSelected;
}

/*
 * Holds three views of one list item, the root ConstraintLayout, an AppCompatRadioButton and a
 * TextView, as non-null final fields set in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAppLanguageBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // There are no observed local fields; the base constructor also receives 0.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemAppLanguageBinding(DataBindingComponent _bindingComponent, View _root,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatRadioButton radioStatus,
      @NonNull TextView tvName) {
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.radioStatus = radioStatus;
    this.tvName = tvName;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatRadioButton radioStatus;

  @NonNull
  public final TextView tvName;
}

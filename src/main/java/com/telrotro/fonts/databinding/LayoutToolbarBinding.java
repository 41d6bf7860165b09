/*
 * Abstract toolbar binding that holds five view references, among them a constraint Group and a
 * plain separator View, each set once in the constructor. It observes no fields, so the superclass
 * gets a local field count of 0. The constructor takes the views in a different order than the
 * fields are declared.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageView imgAddSubtype;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final View vSeparator;

  public LayoutToolbarBinding(DataBindingComponent bindingComponent, View root
          , Group groupHeader, ImageView imgBack, ImageView imgAddSubtype, TextView tvHeaderTitle
          , View vSeparator) {
    super((Object) bindingComponent, root, 0);
    this.groupHeader = groupHeader;
    this.imgBack = imgBack;
    this.imgAddSubtype = imgAddSubtype;
    this.tvHeaderTitle = tvHeaderTitle;
    this.vSeparator = vSeparator;
  }
}

/*
 * Abstract binding holding a TextView, a ProgressBar, two plain Views and a constraint Group, each
 * set once in the constructor. It observes no fields, so LOCAL_FIELD_COUNT and the count given to
 * the superclass are both 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewChangeSizeHeightKbBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ProgressBar progressChangeSize;

  @NonNull
  public final View vDragTop;

  @NonNull
  public final View vLineHz;

  @NonNull
  public final Group viewGroup;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ViewChangeSizeHeightKbBinding(DataBindingComponent bindingComponent, View root
          , TextView btnOk, ProgressBar progressChangeSize, View vDragTop, View vLineHz
          , Group viewGroup) {
    super((Object) bindingComponent, root, 0);
    this.btnOk = btnOk;
    this.progressChangeSize = progressChangeSize;
    this.vDragTop = vDragTop;
    this.vLineHz = vLineHz;
    this.viewGroup = viewGroup;
  }
}

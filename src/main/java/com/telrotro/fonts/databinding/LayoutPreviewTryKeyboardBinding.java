/*
 * Holds three view references, each set once, and observes no fields, so the superclass gets a
 * local field count of 0. The constructor takes root first and the component last, with the views
 * in an order different from the field declarations, so callers must follow the parameter order
 * exactly.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import com.telrotro.fonts.views.demokb.PreviewKeyboardTryTheme;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the try-keyboard preview: the container, its keyboard preview and the activate
 * label.
 */
public abstract class LayoutPreviewTryKeyboardBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final PreviewKeyboardTryTheme previewKeyboard;

  @NonNull
  public final TextView tvActivate;

  public LayoutPreviewTryKeyboardBinding(View root, PreviewKeyboardTryTheme previewKeyboard, TextView tvActivate
          , ConstraintLayout layoutPreview, DataBindingComponent bindingComponent) {
    super((Object) bindingComponent, root, 0);
    this.layoutPreview = layoutPreview;
    this.previewKeyboard = previewKeyboard;
    this.tvActivate = tvActivate;
  }
}

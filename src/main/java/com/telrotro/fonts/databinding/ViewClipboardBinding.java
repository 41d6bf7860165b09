/*
 * Holds the clipboard screen's back image, list, progress bar, title and empty-state text as final
 * references set once by the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewClipboardBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noDataText;

  static {
    // Because it is assigned in a static block and not at the declaration, DEFAULT_VALUE is not a
    // compile-time constant. Other classes read it at run time and cannot use it as a switch case
    // label.
    DEFAULT_VALUE = 0;
  }

  public ViewClipboardBinding(DataBindingComponent _bindingComponent,
      View _root, ImageView imageBack, RecyclerView recyclerView, ProgressBar progressBar,
      TextView titleText, TextView noDataText) {
    // A local field count of zero means the base class watches no observable fields for this
    // binding.
    super((Object) _bindingComponent, _root, 0);
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.noDataText = noDataText;
  }
}

/*
 * Holds the GIF panel's grid list, empty-state text, error layout and retry text view, all
 * assigned once in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewKlipyGifBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView noDataText;

  @NonNull
  public final RecyclerView gifsGrid;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatTextView retryButton;

  public ViewKlipyGifBinding(DataBindingComponent _bindingComponent,
      View _root, AppCompatTextView noDataText, RecyclerView gifsGrid,
      LinearLayout errorLayout, AppCompatTextView retryButton) {
    // Passes a local field count of zero, because this binding carries no variables and watches no
    // fields.
    super((Object) _bindingComponent, _root, 0);
    this.noDataText = noDataText;
    this.gifsGrid = gifsGrid;
    this.errorLayout = errorLayout;
    this.retryButton = retryButton;
  }
}

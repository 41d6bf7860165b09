/*
 * Holds the emoji search panel's result list, empty-state text and two line views as final
 * references set once at construction.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewSearchEmojiBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View line;

  public ViewSearchEmojiBinding(DataBindingComponent _bindingComponent,
      View _root, RecyclerView emojiRecycler, TextView noDataText, View lineTop, View line
      ) {
    // Uses zero local fields; this binding observes no data.
    super((Object) _bindingComponent, _root, 0);
    this.emojiRecycler = emojiRecycler;
    this.noDataText = noDataText;
    this.lineTop = lineTop;
    this.line = line;
  }
}

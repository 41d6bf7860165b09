/*
 * Holds six views of one screen, four CardViews, a RecyclerView and a plain View, as non-null
 * final fields assigned once in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTypeTextBinding extends ViewDataBinding {

  public FragmentTypeTextBinding(DataBindingComponent _bindingComponent, View _root,
      @NonNull CardView fab, @NonNull CardView fab1, @NonNull CardView fab2,
      @NonNull CardView fabStatusOpen, @NonNull RecyclerView rcvFont, @NonNull View vClickFloating) {
    // 0 observed local fields means none of these views is watched for changes.
    super((Object) _bindingComponent, _root, 0);
    // Views are assigned to fields by parameter position, so callers must pass them in the order
    // of the parameter list.
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fabStatusOpen = fabStatusOpen;
    this.rcvFont = rcvFont;
    this.vClickFloating = vClickFloating;
  }

  @NonNull
  public final CardView fab;

  @NonNull
  public final CardView fab1;

  @NonNull
  public final CardView fab2;

  @NonNull
  public final CardView fabStatusOpen;

  @NonNull
  public final RecyclerView rcvFont;

  @NonNull
  public final View vClickFloating;
}

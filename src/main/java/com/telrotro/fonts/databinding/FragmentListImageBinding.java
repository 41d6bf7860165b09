/*
 * Abstract binding base for an image list screen, holding the back icon, the list and its title
 * text. It stores only the views it is given and tells ViewDataBinding that no fields are
 * observed.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcvListImage;

  @NonNull
  public final TextView tvTitleListImage;

  public FragmentListImageBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imgBack, RecyclerView rcvListImage, TextView tvTitleListImage) {
    super((Object) _bindingComponent, _root, 0);
    this.imgBack = imgBack;
    this.rcvListImage = rcvListImage;
    this.tvTitleListImage = tvTitleListImage;
  }
}

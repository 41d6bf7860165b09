/*
 * Abstract binding base for the image maker screen, exposing the search field, its delete and
 * saved-list icons, the preview list and the view behind the search field. No fields are observed,
 * so the local field count passed up is 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.views.CustomEditText;

public abstract class FragmentImageMakerBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText edtSearch;

  @NonNull
  public final ImageView imgListSaved;

  @NonNull
  public final ImageView imgDeleteSearch;

  @NonNull
  public final RecyclerView rcvPreview;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View vBgEdt;

  public FragmentImageMakerBinding(DataBindingComponent _bindingComponent, View _root,
      CustomEditText edtSearch, ImageView imgListSaved, ImageView imgDeleteSearch,
      RecyclerView rcvPreview, View vBgEdt) {
    super((Object) _bindingComponent, _root, 0);
    this.edtSearch = edtSearch;
    this.imgListSaved = imgListSaved;
    this.imgDeleteSearch = imgDeleteSearch;
    this.rcvPreview = rcvPreview;
    this.vBgEdt = vBgEdt;
  }
}

/*
 * Abstract binding that holds a root ConstraintLayout, two CardViews and two RecyclerViews, set
 * once in the constructor in the order layoutRoot, cvFirst, cvSecond, rvFirst, rvSecond. It
 * observes no fields, so the superclass gets a local field count of 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewChooseLanguageBinding extends ViewDataBinding {

  @NonNull
  public final CardView cvFirst;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  public ViewChooseLanguageBinding(DataBindingComponent bindingComponent, View root
          , ConstraintLayout layoutRoot, CardView cvFirst, CardView cvSecond,
                                   RecyclerView rvFirst, RecyclerView rvSecond) {
    super((Object) bindingComponent, root, 0);
    this.layoutRoot = layoutRoot;
    this.cvFirst = cvFirst;
    this.cvSecond = cvSecond;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
  }
}

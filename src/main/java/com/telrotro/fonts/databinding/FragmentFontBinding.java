/*
 * Abstract binding base for the font screen, holding the premium image, the two lists and the
 * included activate-keyboard binding. It passes a count of one observed field to ViewDataBinding,
 * which the subclass's onFieldChange maps to the included binding at local field 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFontBinding extends ViewDataBinding {

    @NonNull
    public final ImageView premiumImage;

    /**
     * A child binding rather than a view; its pending work is invalidated, checked and run through
     * this binding.
     */
    @NonNull
    public final ViewActivateKeyboardBinding activateKeyboard;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final RecyclerView fontList;

  public FragmentFontBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView premiumImage, ViewActivateKeyboardBinding activateKeyboard,
      RecyclerView categoryList, RecyclerView fontList) {
    super((Object) _bindingComponent, _root, 1);
    this.premiumImage = premiumImage;
    this.activateKeyboard = activateKeyboard;
    this.categoryList = categoryList;
    this.fontList = fontList;
  }
}

/*
 * Abstract binding base for the keyboard language screen, exposing the root ConstraintLayout as
 * main, a native ad template, two back icons, the language list and two plain views. It reports no
 * observed fields to ViewDataBinding and only stores the views it is given.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class FragmentKeyboardLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TemplateViewMultiAds adsView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final ImageView imgBackInvisible;

  /**
   * vBg and vLine are typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  public FragmentKeyboardLanguageBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout main, TemplateViewMultiAds adsView, ImageView imgBack,
      RecyclerView rcvLanguage, ImageView imgBackInvisible, View vBg, View vLine) {
    super((Object) _bindingComponent, _root, 0);
    this.main = main;
    this.adsView = adsView;
    this.imgBack = imgBack;
    this.rcvLanguage = rcvLanguage;
    this.imgBackInvisible = imgBackInvisible;
    this.vBg = vBg;
    this.vLine = vLine;
  }
}

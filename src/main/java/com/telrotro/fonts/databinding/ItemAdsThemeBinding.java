/*
 * Holds the TemplateViewMultiAds of one ad item layout as a non-null final field set in the
 * constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class ItemAdsThemeBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // There are no observed local fields; the constructor also passes 0 to the base class.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemAdsThemeBinding(DataBindingComponent _bindingComponent, View _root,
      @NonNull TemplateViewMultiAds templateAds) {
    super((Object) _bindingComponent, _root, 0);
    this.templateAds = templateAds;
  }

  @NonNull
  public final TemplateViewMultiAds templateAds;
}

/*
 * Holds a TemplateViewMultiAds and a plain View, vLineBottom, for one item layout as non-null
 * final fields set in the constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class ItemAdsEmojiBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // 0 observed local fields, matching the 0 passed to the base constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemAdsEmojiBinding(DataBindingComponent _bindingComponent, View _root,
      @NonNull TemplateViewMultiAds templateAds, @NonNull View vLineBottom) {
    super((Object) _bindingComponent, _root, 0);
    this.templateAds = templateAds;
    this.vLineBottom = vLineBottom;
  }

  @NonNull
  public final TemplateViewMultiAds templateAds;

  @NonNull
  public final View vLineBottom;
}

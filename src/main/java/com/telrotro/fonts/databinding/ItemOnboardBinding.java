/*
 * Base binding for an onboarding page item that holds one image view and offers a static inflate
 * method. inflate loads R.layout.item_onboard through the data binding runtime with the default
 * component and returns the binding the runtime creates for that layout.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public abstract class ItemOnboardBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final AppCompatImageView imageOnboard;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ItemOnboardBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView imageOnboard) {
    // Passing 0 observed fields matches LOCAL_FIELD_COUNT; the image is the only view kept.
    super((Object) _bindingComponent, _root, 0);
    this.imageOnboard = imageOnboard;
  }

  @NonNull
  public static ItemOnboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_onboard, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

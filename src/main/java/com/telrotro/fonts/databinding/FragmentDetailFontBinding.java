/*
 * Typed handle over the fragment_detail_font layout. It exposes the layout's views as final fields
 * and offers static inflate and bind helpers that all funnel into ViewDataBinding with
 * R.layout.fragment_detail_font. FragmentDetailFontBindingImpl does the concrete wiring, deciding
 * which inflated view lands in which field, while callers work against this abstract type.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public abstract class FragmentDetailFontBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtTest;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final View vBg;

  /**
   * The included view_advertisement layout arrives as its own binding object rather than a plain
   * View, so its views are reached through this field's fields.
   */
  @NonNull
  public final ViewAdvertisementBinding viewAdvertisement;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 1, for
   * viewAdvertisement.
   */
  public FragmentDetailFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtTest, ImageView imgBack, TextView tvToolbar, View vBg,
      ViewAdvertisementBinding viewAdvertisement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtTest = edtTest;
    this.imgBack = imgBack;
    this.tvToolbar = tvToolbar;
    this.vBg = vBg;
    this.viewAdvertisement = viewAdvertisement;
  }

  @NonNull
  public static FragmentDetailFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false lets root supply layout parameters while leaving it to the
    // caller to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDetailFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailFontBinding>inflateInternal(inflater, R.layout.fragment_detail_font, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDetailFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailFontBinding>inflateInternal(inflater, R.layout.fragment_detail_font, null, false, component);
  }

  public static FragmentDetailFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_detail_font inflation.
    return (FragmentDetailFontBinding) ViewDataBinding.bind(component, view, R.layout.fragment_detail_font);
  }
}

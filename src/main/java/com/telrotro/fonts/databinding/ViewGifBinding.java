/*
 * Typed handle over the view_gif layout, whose only exposed view is a GiphyGridView from the Giphy
 * SDK. The static inflate and bind overloads all forward to ViewDataBinding with
 * R.layout.view_gif, and ViewGifBindingImpl does the concrete field assignment.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;
import com.giphy.sdk.ui.views.GiphyGridView;

public abstract class ViewGifBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the Impl's mapping, so the grid view is also the layout's root view.
   */
  @NonNull
  public final GiphyGridView gifsGridView;

  public ViewGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GiphyGridView gifsGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifsGridView = gifsGridView;
  }

  @NonNull
  public static ViewGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, leaving the four-argument form as the single place
    // that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGifBinding>inflateInternal(inflater, R.layout.view_gif, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewGifBinding>inflateInternal(inflater, R.layout.view_gif, null, false, component);
  }

  public static ViewGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGifBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGifBinding) ViewDataBinding.bind(component, view, R.layout.view_gif);
  }
}

/*
 * Typed handle over the view_advertisement layout, which FragmentDetailFontBinding includes. Its
 * thirteen public final fields give direct access to the scroll root, the font preview card and
 * its texts, and the ad containers. The static inflate and bind helpers all resolve to
 * ViewDataBinding with R.layout.view_advertisement, and ViewAdvertisementBindingImpl decides which
 * inflated view fills which field. No variables or observed fields are tracked, so the object
 * serves only as a typed view lookup.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class ViewAdvertisementBinding extends ViewDataBinding {
  /**
   * Barrier and Guideline are ConstraintLayout helpers that position their siblings and are not
   * drawn themselves.
   */
  @NonNull
  public final Barrier barrierAds;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvBgFont;

  @NonNull
  public final CardView flAdsWrap;

  @NonNull
  public final FrameLayout frAdsIronPlaceholder;

  /**
   * Typed as TemplateViewMultiAds rather than a plain FrameLayout like the placeholder above, so
   * callers can use that class's own API on it.
   */
  @NonNull
  public final TemplateViewMultiAds frAdsPlaceholder;

  @NonNull
  public final Guideline glCenterVer;

  @NonNull
  public final ConstraintLayout lyFont;

  /**
   * This is the layout's root view, taken from slot 0 in the Impl's mapping.
   */
  @NonNull
  public final ScrollView scrollViewDetailFonts;

  @NonNull
  public final TextView tvAddInActInfo;

  @NonNull
  public final TextView txtDemoFont;

  @NonNull
  public final TextView txtNameFont;

  @NonNull
  public final View vBottom;

  /**
   * The parameter order must match the order in which ViewAdvertisementBindingImpl passes its cast
   * slots; views of the same type, such as the three TextViews, would otherwise be swapped without
   * any error.
   */
  public ViewAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierAds, ConstraintLayout container, CardView cvBgFont, CardView flAdsWrap,
      FrameLayout frAdsIronPlaceholder, TemplateViewMultiAds frAdsPlaceholder, Guideline glCenterVer,
      ConstraintLayout lyFont, ScrollView scrollViewDetailFonts, TextView tvAddInActInfo,
      TextView txtDemoFont, TextView txtNameFont, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierAds = barrierAds;
    this.container = container;
    this.cvBgFont = cvBgFont;
    this.flAdsWrap = flAdsWrap;
    this.frAdsIronPlaceholder = frAdsIronPlaceholder;
    this.frAdsPlaceholder = frAdsPlaceholder;
    this.glCenterVer = glCenterVer;
    this.lyFont = lyFont;
    this.scrollViewDetailFonts = scrollViewDetailFonts;
    this.tvAddInActInfo = tvAddInActInfo;
    this.txtDemoFont = txtDemoFont;
    this.txtNameFont = txtNameFont;
    this.vBottom = vBottom;
  }

  @NonNull
  public static ViewAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default DataBindingComponent DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAdvertisementBinding>inflateInternal(inflater, R.layout.view_advertisement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return ViewDataBinding.<ViewAdvertisementBinding>inflateInternal(inflater, R.layout.view_advertisement, null, false, component);
  }

  public static ViewAdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAdvertisementBinding) ViewDataBinding.bind(component, view, R.layout.view_advertisement);
  }
}

/*
 * Concrete binding for view_advertisement. mapBindings collects thirteen views into an array using
 * the id-to-slot table, and the private constructor casts each slot into the matching parent
 * field. The layout has no includes, variables or observed fields. The dirty-flag mask therefore
 * only records whether a rebind was requested, and executeBindings has nothing to do beyond
 * clearing it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public class ViewAdvertisementBindingImpl extends ViewAdvertisementBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root ScrollView, which needs no entry here; the other twelve ids
    // map to slots 1 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.cvBgFont, 2);
    sViewsWithIds.put(R.id.lyFont, 3);
    sViewsWithIds.put(R.id.txtNameFont, 4);
    sViewsWithIds.put(R.id.glCenterVer, 5);
    sViewsWithIds.put(R.id.txtDemoFont, 6);
    sViewsWithIds.put(R.id.fr_ads_iron_placeholder, 7);
    sViewsWithIds.put(R.id.barrier_ads, 8);
    sViewsWithIds.put(R.id.flAdsWrap, 9);
    sViewsWithIds.put(R.id.fr_ads_placeholder, 10);
    sViewsWithIds.put(R.id.tvAddInActInfo, 11);
    sViewsWithIds.put(R.id.vBottom, 12);
  }

  public ViewAdvertisementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the root plus the twelve views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ViewAdvertisementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, so onFieldChange has no field
    // to handle.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Barrier) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.cardview.widget.CardView) bindings[2]
      , (androidx.cardview.widget.CardView) bindings[9]
      , (android.widget.FrameLayout) bindings[7]
      , (com.google.android.ads.nativetemplates.TemplateViewMultiAds) bindings[10]
      , (androidx.constraintlayout.widget.Guideline) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.ScrollView) bindings[0]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.view.View) bindings[12]
      );
    // Clears the root's layout tag now that the views are mapped; setRootTag then attaches this
    // binding to the root so it can be looked up from the view.
    this.scrollViewDetailFonts.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag, and setting it marks the whole layout for a rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every field change is ignored, and false means no rebind is
    // requested.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the mask, because the layout has no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

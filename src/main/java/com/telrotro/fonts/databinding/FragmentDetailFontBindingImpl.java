/*
 * Concrete binding for fragment_detail_font. The static tables tell mapBindings which view ids to
 * collect into which array slot, and the private constructor then casts those slots into the
 * parent's fields. The included advertisement layout is bound as a child binding, so invalidation,
 * pending-binding checks, the lifecycle owner and rebinding are all forwarded to it. State is a
 * dirty-flag bitmask guarded by synchronized(this): bit 0 marks a change reported by the child,
 * and bit 1 marks a full invalidate.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telrotro.fonts.R;

public class FragmentDetailFontBindingImpl extends FragmentDetailFontBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots in total: 0 is the root ConstraintLayout, 1 is the include and 2 to 5 are the
    // views with ids below; the view_advertisement include inside slot 0 is bound into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"view_advertisement"},
        new int[] {1},
        new int[] {R.layout.view_advertisement});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vBg, 2);
    sViewsWithIds.put(R.id.imgBack, 3);
    sViewsWithIds.put(R.id.tvToolbar, 4);
    sViewsWithIds.put(R.id.edtTest, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentDetailFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns an Object[6] filled by slot index,
    // which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentDetailFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: the single tracked field is viewAdvertisement, reported as
    // localFieldId 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.EditText) bindings[5]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.view.View) bindings[2]
      , (com.telrotro.fonts.databinding.ViewAdvertisementBinding) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the child binding so that its changes reach onFieldChange under localFieldId 0.
    setContainedBinding(this.viewAdvertisement);
    setRootTag(root);
    // Replaces the all-ones initial mask with 0x2, scheduling a first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses assignment, not OR: a full invalidate discards any narrower bits already set.
      mDirtyFlags = 0x2L;
    }
    viewAdvertisement.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent still reports pending work if the included layout has unbound changes.
    if (viewAdvertisement.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewAdvertisement.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewAdvertisement((com.telrotro.fonts.databinding.ViewAdvertisementBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewAdvertisement(ViewAdvertisementBinding ViewAdvertisement, int fieldId) {
    // field id 0 stands for "all fields"
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child is rebound, so a change reported during binding sets a
      // fresh bit and is picked up on the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewAdvertisement);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewAdvertisement
      flag 1 (0x2L): null
    flag mapping end*/
}

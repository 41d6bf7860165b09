/*
 * Binds a layout with several top-level views. mapBindings scans every root in the array and fills
 * five slots from view tags, since no id table is given, and the private constructor casts each
 * slot to its view type. The tags are then cleared, the binding is stored on the roots, and
 * invalidateAll marks a rebind pending.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

  public long dirtyFlags;

  public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View[] roots) {
    // All five slots hold views; roots[0] serves as the root passed to the superclass.
    this(bindingComponent, roots,
            mapBindings(bindingComponent, roots, 5, (ViewDataBinding.IncludedLayouts) null, null));
  }

  private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View[] roots,
                                   Object[] bindings) {
    // Slots map as 0 imgBack, 1 tvHeaderTitle, 2 imgAddSubtype, 3 vSeparator and 4 groupHeader.
    super(bindingComponent, roots[0]
            , (Group) bindings[4]
            , (ImageView) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
    );
    dirtyFlags = -1;
    // The tags served only to let mapBindings place each view in its slot, so they are reset once
    // the fields are set.
    groupHeader.setTag(null);
    imgBack.setTag(null);
    imgAddSubtype.setTag(null);
    tvHeaderTitle.setTag(null);
    vSeparator.setTag(null);

    // Stores this binding on every root view, not only roots[0].
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

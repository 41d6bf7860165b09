/*
 * Builds the ad-theme item binding from an already inflated root. The public constructor looks up
 * the views, and the private one stores them, tags the root and schedules the first pass.
 * mDirtyFlags, guarded by this object's lock, uses the one bit 0x1, which invalidateAll sets and
 * executeBindings clears.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemAdsThemeBindingImpl extends ItemAdsThemeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flAds, 1);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
    public ItemAdsThemeBindingImpl(
            @NonNull  View root,
            @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 2 is the slot count: index 0 for the root ConstraintLayout and index 1 for flAds. null
        // means the layout has no includes.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
        );
    }
    private ItemAdsThemeBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (com.google.android.ads.nativetemplates.TemplateViewMultiAds) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with 0x1 and requests the first rebind, so
        // hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x1 is the only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

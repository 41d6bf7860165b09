/*
 * Binding for an indicator item whose views (a frame root and two plain views) are passed in
 * ready-made rather than looked up, so the constructor only hands them to the base class. The
 * dirty-flag methods form the rebind cycle: invalidateAll marks work and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemIndicatorBindingImpl extends ItemIndicatorBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vNormal, 1);
        sViewsWithIds.put(R.id.vSelected, 2);
    }

    /**
     * mDirtyFlags keeps its default of 0 and this constructor does not call invalidateAll, so
     * hasPendingBindings returns false until something invalidates the binding.
     */
    public ItemIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout magicIndicator, View vNormal, View vSelected) {
        super(bindingComponent, root, magicIndicator, vNormal, vSelected);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    public long mDirtyFlags;
}

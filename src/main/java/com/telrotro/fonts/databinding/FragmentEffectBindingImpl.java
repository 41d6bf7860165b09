/*
 * Binding implementation for a layout with a text view and a popup RecyclerView, holding no
 * variables or observed fields. Its dirty-flag word is the only state: invalidateAll sets bit 0x1
 * and asks ViewDataBinding to schedule a rebind, hasPendingBindings reports whether any bit is
 * set, and executeBindings clears it without touching any view.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class FragmentEffectBindingImpl extends FragmentEffectBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEffect, 1);
        sViewsWithIds.put(R.id.rcvEffectPopup, 2);
    }

    /**
     * Receives the popup RecyclerView ready-made and leaves mDirtyFlags at its default 0, so
     * hasPendingBindings returns false until invalidateAll runs.
     */
    public FragmentEffectBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView rcvEffectPopup) {
        super(bindingComponent, root, rcvEffectPopup);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, though nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

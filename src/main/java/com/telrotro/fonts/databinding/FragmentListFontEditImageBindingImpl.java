/*
 * Binds a layout with one font RecyclerView passed in by the caller, keeping no variables or
 * observed fields. Its dirty-flag word is the only state: invalidateAll sets 0x1 and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class FragmentListFontEditImageBindingImpl extends FragmentListFontEditImageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvFont, 1);
    }

    /**
     * mDirtyFlags starts at 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public FragmentListFontEditImageBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView rcvFont) {
        super(bindingComponent, root, rcvFont);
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notice is declined.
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

/*
 * Concrete favourite-emoji binding holding only a dirty flag, which invalidateAll raises and
 * executeBindings clears.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ViewEmojiFavoriteInKbBindingImpl extends ViewEmojiFavoriteInKbBinding  {

    // ids of the views in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Registers one id, rcvEmoji, at index 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvEmoji, 1);
    }

    public ViewEmojiFavoriteInKbBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // The local field count is chosen by the caller rather than fixed at zero as in most
        // bindings here. onFieldChange still returns false for any field.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set before scheduling, so once the rebind is queued, hasPendingBindings
        // already reports true.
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

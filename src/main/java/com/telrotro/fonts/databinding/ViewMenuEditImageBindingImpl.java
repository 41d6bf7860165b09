/*
 * Concrete edit-image menu binding whose behaviour is one dirty flag, set by invalidateAll along
 * with a rebind request and reset by executeBindings. No view is written during binding.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ViewMenuEditImageBindingImpl extends ViewMenuEditImageBinding  {

    // ids of the views in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ten view ids, tvBgGra through tvListSaved, to indexes 1 to 10 in insertion order. A
        // repeated key would replace its earlier index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBgGra, 1);
        sViewsWithIds.put(R.id.tvBgAssets, 2);
        sViewsWithIds.put(R.id.tvBgDevice, 3);
        sViewsWithIds.put(R.id.tvBgRandom, 4);
        sViewsWithIds.put(R.id.tvShare, 5);
        sViewsWithIds.put(R.id.tvAddText, 6);
        sViewsWithIds.put(R.id.tvListFont, 7);
        sViewsWithIds.put(R.id.tvColor, 8);
        sViewsWithIds.put(R.id.tvSave, 9);
        sViewsWithIds.put(R.id.tvListSaved, 10);
    }

    public ViewMenuEditImageBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // The local field count comes from the caller and reaches ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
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
            // True only while the flag is nonzero, which is from invalidateAll until the next
            // executeBindings.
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
        // Returns false for any field id, so observable changes never mark this binding dirty.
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

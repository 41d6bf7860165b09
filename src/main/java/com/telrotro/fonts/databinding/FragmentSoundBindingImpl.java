/*
 * Concrete sound-fragment binding with a two-slot id table, seek bar first and list second, and a
 * constructor that forwards both views. Its dirty-flag cycle updates no views: invalidateAll sets
 * 0x1 and requests a rebind, executeBindings sets zero, and hasPendingBindings tests for nonzero.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.ViewSeekbar;

public class FragmentSoundBindingImpl extends FragmentSoundBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSeekBar, 1);
        sViewsWithIds.put(R.id.rcvSound, 2);
    }

    /**
     * Parameters arrive as list then seek bar, the reverse of their slot numbers in sViewsWithIds,
     * matching the base constructor.
     */
    public FragmentSoundBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView rcvSound,
            ViewSeekbar viewSeekBar) {
        super(bindingComponent, root, rcvSound, viewSeekBar);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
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
        // Reads under the same lock that the writers use, so it sees a flag set by invalidateAll
        // on another thread.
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

    // dirty flag
    public long mDirtyFlags;
}

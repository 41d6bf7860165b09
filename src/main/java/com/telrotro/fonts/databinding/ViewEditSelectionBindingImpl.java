/*
 * Concrete edit-selection binding whose state is a single dirty flag. invalidateAll raises it and
 * schedules a rebind, and executeBindings lowers it without touching any view. The edge views
 * themselves live in the parent's fields.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ViewEditSelectionBindingImpl extends ViewEditSelectionBinding  {

    // ids of the views in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps nineteen view ids to indexes 1 through 19 in the order listed. SparseIntArray keys
        // are unique, so putting an id twice would keep only the later index and leave a gap in
        // the numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vHeader, 1);
        sViewsWithIds.put(R.id.imgLeft, 2);
        sViewsWithIds.put(R.id.img_up, 3);
        sViewsWithIds.put(R.id.tv_select, 4);
        sViewsWithIds.put(R.id.img_down, 5);
        sViewsWithIds.put(R.id.img_right, 6);
        sViewsWithIds.put(R.id.img_home, 7);
        sViewsWithIds.put(R.id.img_end, 8);
        sViewsWithIds.put(R.id.tv_select_all, 9);
        sViewsWithIds.put(R.id.tv_copy, 10);
        sViewsWithIds.put(R.id.tv_paste, 11);
        sViewsWithIds.put(R.id.img_delete, 12);
        sViewsWithIds.put(R.id.imgBack, 13);
        sViewsWithIds.put(R.id.glV67, 14);
        sViewsWithIds.put(R.id.glV23, 15);
        sViewsWithIds.put(R.id.glV46, 16);
        sViewsWithIds.put(R.id.glH25, 17);
        sViewsWithIds.put(R.id.glH50, 18);
        sViewsWithIds.put(R.id.glH75, 19);
    }

    public ViewEditSelectionBindingImpl(DataBindingComponent bindingComponent, View root, View startView, View topView,
            View endView, View bottomView) {
        super(bindingComponent, root, startView, topView, endView, bottomView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x1L marks everything stale. Since no other bits are defined, any
                // nonzero value means the same thing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it, so a concurrent invalidate is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Answers true for any variable id and value, and keeps nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, telling the base class that no observed change calls for
        // a rebind.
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

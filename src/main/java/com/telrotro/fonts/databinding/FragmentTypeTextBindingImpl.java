/*
 * Tracks whether the six-view screen needs a binding pass with one dirty bit, 0x1, under this
 * object's lock. invalidateAll sets the bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No expressions are bound, so a pass changes no view.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class FragmentTypeTextBindingImpl extends FragmentTypeTextBinding {


    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id-bearing view gets a slot from 1 to 6 for the view lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcvFont, 1);
        sViewsWithIds.put(R.id.vClickFloating, 2);
        sViewsWithIds.put(R.id.fabStatusOpen, 3);
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.fab1, 5);
        sViewsWithIds.put(R.id.fab2, 6);
    }
    // dirty flag
    public  long mDirtyFlags;
    public FragmentTypeTextBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            androidx.cardview.widget.CardView fabStatusOpen,
            androidx.cardview.widget.CardView fabTypeBoard,
            androidx.cardview.widget.CardView fabTypeScreen,
            androidx.cardview.widget.CardView fabTypeText,
            RecyclerView rcvFontTypeText,
            View vClickFloating) {
        // Passes the views on by position. Nothing here marks the binding dirty, so mDirtyFlags
        // starts at 0.
        super(bindingComponent, root,
                fabStatusOpen,
                fabTypeBoard,
                fabTypeScreen,
                fabTypeText,
                rcvFontTypeText,
                vClickFloating);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined.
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
                // Plain assignment is enough because 0x1 is the only bit.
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
}

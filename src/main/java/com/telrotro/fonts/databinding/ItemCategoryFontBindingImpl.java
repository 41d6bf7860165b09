/*
 * Tracks whether the item with a root layout and two TextViews needs a binding pass, using one
 * dirty bit, 0x1, under this object's lock. invalidateAll sets the bit and requests a rebind;
 * executeBindings clears it and binds no values.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemCategoryFontBindingImpl extends ItemCategoryFontBinding {


    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNormal, 1);
        sViewsWithIds.put(R.id.tvSelected, 2);
    }
    // dirty flag
    public  long mDirtyFlags;
    public ItemCategoryFontBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            TextView tvNormal,
            TextView tvSelected) {
        // Only forwards the views, so mDirtyFlags stays 0 until invalidateAll.
        super(bindingComponent, root,
                rootLayout,
                tvNormal,
                tvSelected);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change reports are declined.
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
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Concrete binding for view_tab_edit_image that evaluates no expressions. Its dirty flag only
 * records that a full rebind was requested.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ViewTabEditImageBindingImpl extends ViewTabEditImageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 hold the views with ids, and slot 0 is the root. glCt and tvText get slots
        // but have no field in the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBg, 1);
        sViewsWithIds.put(R.id.tvBackground, 2);
        sViewsWithIds.put(R.id.vClickBackground, 3);
        sViewsWithIds.put(R.id.glCt, 4);
        sViewsWithIds.put(R.id.tvText, 5);
        sViewsWithIds.put(R.id.vClickText, 6);
    }


    public long mDirtyFlags;
    /**
     * There is nothing to evaluate, so a rebind only resets the flag and hasPendingBindings turns
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * Sets the one bit 0x1 and schedules a rebind, which ends in executeBindings clearing it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every input, because no field is observed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewTabEditImageBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvBackground,
            View vBackground, View vClickBackground, View vClickText) {
        super(bindingComponent, root, tvBackground, vBackground, vClickBackground, vClickText);
    }
}

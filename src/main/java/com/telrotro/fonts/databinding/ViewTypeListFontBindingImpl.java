/*
 * Concrete binding for ViewTypeListFontBinding that evaluates no expressions and tracks one dirty
 * bit for full rebinds.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ViewTypeListFontBindingImpl extends ViewTypeListFontBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only tvFontName gets a slot (1), and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFontName, 1);
    }


    public long mDirtyFlags;
    /**
     * Clears the flag and binds nothing else.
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
     * Sets 0x1, so hasPendingBindings stays true until the requested rebind runs executeBindings.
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
     * Returns false for every input.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewTypeListFontBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvFontName) {
        super(bindingComponent, root, tvFontName);
    }
}

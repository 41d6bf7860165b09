/*
 * Binds the gradient screen, taking gradientList ready-made from its caller. The dirty-flag word
 * is the only state: invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports
 * whether it is non-zero, and executeBindings clears it without updating any view.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class FragmentGradientBindingImpl extends FragmentGradientBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvGradient, 1);
    }

    /**
     * mDirtyFlags starts at 0 here, so no bindings are pending until invalidateAll is called.
     */
    public FragmentGradientBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView gradientList) {
        super(bindingComponent, root, gradientList);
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
        // Accepts every variable id and keeps nothing.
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

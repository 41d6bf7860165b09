/*
 * Concrete show-more-fonts binding. Its three-entry id table numbers imgBack, tvToolbar and
 * rcvFonts from 1 to 3, and the constructor forwards the three views unchanged. The bind cycle is
 * a lone dirty flag guarded by the instance lock, which invalidateAll sets before requesting a
 * rebind and executeBindings clears.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class FragmentShowMoreFontsBindingImpl extends FragmentShowMoreFontsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.tvToolbar, 2);
        sViewsWithIds.put(R.id.rcvFonts, 3);
    }

    public FragmentShowMoreFontsBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imgBack,
            RecyclerView rcvFonts, TextView tvToolbar) {
        super(bindingComponent, root, imgBack, rcvFonts, tvToolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is written inside the lock, but requestRebind is called after leaving it, so
        // the library's scheduling runs without holding this object's monitor.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}

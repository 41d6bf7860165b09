/*
 * Concrete binding for the image-list fragment layout, with no data variables and no observed
 * fields, so its bind cycle tracks one dirty bit. invalidateAll raises the bit and asks the
 * library to rebind. executeBindings clears the bit without touching any view, and
 * hasPendingBindings reports whether it is set. All three read or write mDirtyFlags under the
 * instance lock.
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

public class FragmentListImageBindingImpl extends FragmentListImageBinding  {

    /**
     * Maps layout ids to slot numbers 1 through 5 in listing order. tvToolbar and imgBackInvisible
     * get slots even though the constructor receives only three views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.tvToolbar, 2);
        sViewsWithIds.put(R.id.imgBackInvisible, 3);
        sViewsWithIds.put(R.id.rcvListImage, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
    }

    public FragmentListImageBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imgBack,
            RecyclerView rcvListImage, TextView tvNoData) {
        super(bindingComponent, root, imgBack, rcvListImage, tvNoData);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports true, storing nothing.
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

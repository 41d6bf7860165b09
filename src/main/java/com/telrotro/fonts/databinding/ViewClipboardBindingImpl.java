/*
 * Concrete clipboard binding that only tracks whether a rebind is pending. invalidateAll sets a
 * flag and schedules a rebind, hasPendingBindings reads it, and executeBindings clears it. Every
 * access to the flag in this class happens under the instance's own lock, so a flag raised on one
 * thread is seen by the next check on another.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class ViewClipboardBindingImpl extends ViewClipboardBinding  {

    // ids of the views in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each of the five clipboard view ids an index from 1 to 5. Adding a view means one
        // more put with the next free index, because a repeated key would overwrite the earlier
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackClipboard, 1);
        sViewsWithIds.put(R.id.tvTitleClipboard, 2);
        sViewsWithIds.put(R.id.rcvClipboard, 3);
        sViewsWithIds.put(R.id.txtNodataClipboard, 4);
        sViewsWithIds.put(R.id.spinkitClipboard, 5);
    }

    public ViewClipboardBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageBack,
            RecyclerView recyclerView, ProgressBar progressBar, TextView titleText, TextView noDataText) {
        super(bindingComponent, root, imageBack, recyclerView, progressBar, titleText, noDataText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block ends, so this thread no longer holds the monitor while
        // the rebind is scheduled.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag. With no bound variables there are no view values to compute,
            // so a pending rebind ends here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

/*
 * Concrete GIF-panel binding that reduces data binding to one dirty flag. invalidateAll sets it
 * and requests a rebind, hasPendingBindings tests it, and executeBindings clears it. The lock on
 * this instance guards each of these steps.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class ViewKlipyGifBindingImpl extends ViewKlipyGifBinding  {

    // ids of the views in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Registers six view ids at indexes 1 to 6. Two of them, iv_powered_by_klipy and
        // progressBar, have no matching field in the parent class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gifsGridView, 1);
        sViewsWithIds.put(R.id.ll_error, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.btnRetry, 4);
        sViewsWithIds.put(R.id.iv_powered_by_klipy, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public ViewKlipyGifBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView noDataText,
            RecyclerView gifsGrid, LinearLayout errorLayout, AppCompatTextView retryButton) {
        super(bindingComponent, root, noDataText, gifsGrid, errorLayout, retryButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is written inside the lock and the rebind is requested outside it, so
                // scheduling never runs while the monitor is held here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The value is returned straight from inside the lock, so the read and its test
                // see one consistent value.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every call returns true, whatever the id or value.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing to zero completes the rebind. There are no bound expressions, so nothing
            // else needs evaluating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

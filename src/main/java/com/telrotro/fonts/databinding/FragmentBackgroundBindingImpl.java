/*
 * Passes views the caller supplies straight to the base binding and tracks only a pending-rebind
 * flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it without
 * updating views, and hasPendingBindings reads it; all three hold the instance lock.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.ViewSeekbar;

public class FragmentBackgroundBindingImpl extends FragmentBackgroundBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Defaults to zero and the constructor never sets it, so hasPendingBindings stays false until
     * invalidateAll is first called.
     */
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.viewSeekBar, 1);
        viewIdMap.put(R.id.rcvBackground, 2);
        viewIdMap.put(R.id.progressFont, 3);
    }

    /**
     * Takes views the caller has already resolved; no tree walk happens here.
     */
    public FragmentBackgroundBindingImpl(DataBindingComponent component, View rootView, ConstraintLayout layout,
            ProgressBar progressBar, RecyclerView recyclerView, ViewSeekbar seekBar) {
        super(component, rootView, layout, progressBar, recyclerView, seekBar);
    }

    /**
     * Returns true for any id and stores nothing, so no variable value reaches the views.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

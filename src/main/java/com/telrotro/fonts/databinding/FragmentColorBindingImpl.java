/*
 * Finds the single RecyclerView by walking the inflated tree once, clears the root's tag,
 * registers this binding on the root and marks everything dirty. Its one flag is set by
 * invalidateAll, cleared by executeBindings with no view updates, and read by hasPendingBindings,
 * each under the instance lock.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class FragmentColorBindingImpl extends FragmentColorBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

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
        viewIdMap.put(R.id.rcvColor, 1);
    }

    public FragmentColorBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent component) {
        // Size 2 holds the root in slot 0 plus R.id.rcvColor in slot 1, as viewIdMap assigns.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    // Receives the views mapped once from the layout's ids
    private FragmentColorBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(rootView);
        // Marks the binding dirty and schedules the first rebind pass right after construction.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

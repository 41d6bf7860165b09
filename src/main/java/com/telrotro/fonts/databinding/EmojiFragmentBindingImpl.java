/*
 * Finds the layout's views by walking the inflated tree once with an id-to-slot table, then hands
 * the tab strip and pager to the base binding. The dirty flag is the only mutable state.
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it without touching any
 * view, so a rebind only ends the pending state.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telrotro.fonts.R;
import com.google.android.material.tabs.TabLayout;

public class EmojiFragmentBindingImpl extends EmojiFragmentBinding {

    /**
     * Maps each layout id to a fixed slot in the array that mapBindings returns; the constructor
     * reads the root from slot 0.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with all bits set, so the binding reports pending work before its first rebind.
     */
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
        viewIdMap.put(R.id.txtTitleFragment, 1);
        viewIdMap.put(R.id.tlHeader, 2);
        viewIdMap.put(R.id.vp, 3);
    }

    public EmojiFragmentBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent component) {
        // Size 4 covers the root in slot 0 plus slots 1 to 3 from viewIdMap.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    // Receives the views mapped once from the layout's ids
    private EmojiFragmentBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

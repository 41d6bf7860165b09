/*
 * Concrete binding for a delete-custom-theme dialog that takes already-resolved views and forwards
 * them to DialogDeleteCustomThemeBinding, with no variables or expressions of its own. Its
 * constructor does not call invalidateAll. Because of that, dirtyFlags stays 0 and
 * hasPendingBindings is false until invalidateAll is called.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class DialogDeleteCustomThemeBindingImpl extends DialogDeleteCustomThemeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.imDes, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.vLineHz, 3);
        sViewsWithIds.put(R.id.tvNo, 4);
        sViewsWithIds.put(R.id.tvYes, 5);
        sViewsWithIds.put(R.id.vLineOr, 6);
    }

    /**
     * Views pass through in the superclass constructor's order; none is looked up here.
     */
    public DialogDeleteCustomThemeBindingImpl(DataBindingComponent component, View view, FrameLayout frameLayout,
            TextView tvTitle, TextView tvNo, TextView tvYes, View vLineHz, View vLineOr) {
        super(component, view, frameLayout, tvTitle, tvNo, tvYes, vLineHz, vLineOr);
    }

    @Override
    public final void executeBindings() {
            synchronized(this) {
                // With nothing to compute, a pass only resets the flags.
                this.dirtyFlags = 0;
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, and requestRebind then schedules the clearing pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value discarded.
        return true;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }

}

/*
 * Binds the key screen's three RecyclerViews handed in by the caller, with no variables or
 * observed fields. The dirty-flag word is the only state: invalidateAll sets 0x1 and requests a
 * rebind, hasPendingBindings tests it under the lock, and executeBindings clears it without
 * touching the lists.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class FragmentKeyBindingImpl extends FragmentKeyBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six slots: the three labels at 1, 3 and 5 and the three lists at 2, 4 and 6; only the
        // lists reach the parent binding.
        sViewsWithIds.put(R.id.tvSimple, 1);
        sViewsWithIds.put(R.id.rcvSimpleButton, 2);
        sViewsWithIds.put(R.id.tvFontColor, 3);
        sViewsWithIds.put(R.id.rcvColorFont, 4);
        sViewsWithIds.put(R.id.tvPopularButton, 5);
        sViewsWithIds.put(R.id.rcvPopularButton, 6);
    }

    public FragmentKeyBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView rcvSimpleButton,
            RecyclerView rcvColorFont, RecyclerView rcvPopularButton) {
        // Arguments go in the order the parent constructor declares them, and that order decides
        // which list lands in which field.
        super(bindingComponent, root, rcvSimpleButton, rcvColorFont, rcvPopularButton);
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

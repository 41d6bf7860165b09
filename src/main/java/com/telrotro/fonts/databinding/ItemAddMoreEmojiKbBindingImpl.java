/*
 * Tracks whether the add-more-emoji item needs a binding pass with one dirty bit, 0x1, held under
 * this object's lock. invalidateAll sets the bit and requests a rebind; executeBindings clears it
 * without touching the TextView.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemAddMoreEmojiKbBindingImpl extends ItemAddMoreEmojiKbBinding {


    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAddEmoji, 1);
    }
    // dirty flag
    public  long mDirtyFlags;
    public ItemAddMoreEmojiKbBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView tvAddEmoji) {
        // Only forwards the view, so mDirtyFlags stays 0 until invalidateAll runs.
        super(bindingComponent, root,
                tvAddEmoji);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change reports are declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x1 is the only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

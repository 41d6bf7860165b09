/*
 * Concrete emoji search binding that keeps only a pending-rebind flag. invalidateAll sets it and
 * calls requestRebind, hasPendingBindings reports it, and executeBindings clears it under the same
 * lock.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class ViewSearchEmojiBindingImpl extends ViewSearchEmojiBinding  {

    // ids of the views in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Registers four view ids at indexes 1 to 4 in the order of these puts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLineTop, 1);
        sViewsWithIds.put(R.id.rcSearchEmoji, 2);
        sViewsWithIds.put(R.id.txtNoData, 3);
        sViewsWithIds.put(R.id.vLine, 4);
    }

    public ViewSearchEmojiBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView emojiRecycler,
            TextView noDataText, View lineTop, View line) {
        super(bindingComponent, root, emojiRecycler, noDataText, lineTop, line);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; 0x1L is the only value this class ever
                // writes other than zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Checking and returning inside the lock keeps this in step with writers on other
                // threads.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id and value and stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag and does nothing else, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

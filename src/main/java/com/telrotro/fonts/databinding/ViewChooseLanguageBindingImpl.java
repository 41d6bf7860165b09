/*
 * Binds the choose-language layout through a binding whose only state is a dirty flag.
 * invalidateAll raises the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings lowers it without writing to any view. No variables or observed fields feed the
 * views, so callers work through the card and list references passed to the parent.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class ViewChooseLanguageBindingImpl extends ViewChooseLanguageBinding  {

    // ids of the views in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are indexes 1 to 4 in the order of these puts.
        // SparseIntArray keeps one value per key, so a repeated id would keep only its later
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvInput, 1);
        sViewsWithIds.put(R.id.rcvInput, 2);
        sViewsWithIds.put(R.id.cvOutput, 3);
        sViewsWithIds.put(R.id.rcvOutput, 4);
    }

    public ViewChooseLanguageBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout parentLayout,
            CardView inputCard, CardView outputCard, RecyclerView inputList, RecyclerView outputList) {
        super(bindingComponent, root, parentLayout, inputCard, outputCard, inputList, outputList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings treats any nonzero value as pending, so 0x1L is enough until
                // executeBindings resets it.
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
        boolean variableSet = true;
            // Reports true for every id and value and stores neither.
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

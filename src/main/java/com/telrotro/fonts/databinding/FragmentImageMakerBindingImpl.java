/*
 * Binds the image maker screen from views passed in by the caller, with no variables and no
 * observed fields. A single dirty bit carries the state: invalidateAll sets 0x1 and asks
 * ViewDataBinding to schedule a rebind, hasPendingBindings tests it under the lock, and
 * executeBindings only clears it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomEditText;

public class FragmentImageMakerBindingImpl extends FragmentImageMakerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps six view ids to slots 1 to 6; txtTitleFragment has a slot but no matching field in
        // the parent binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitleFragment, 1);
        sViewsWithIds.put(R.id.imgListSaved, 2);
        sViewsWithIds.put(R.id.vBgEdt, 3);
        sViewsWithIds.put(R.id.edtSearch, 4);
        sViewsWithIds.put(R.id.imgDeleteSearch, 5);
        sViewsWithIds.put(R.id.rcvPreview, 6);
    }

    /**
     * Passes the five views straight through; mDirtyFlags stays 0 until invalidateAll.
     */
    public FragmentImageMakerBindingImpl(DataBindingComponent bindingComponent, View root, CustomEditText edtSearch,
            ImageView imgListSaved, ImageView imgDeleteSearch, RecyclerView rcvPreview, View vBgEdt) {
        super(bindingComponent, root, edtSearch, imgListSaved, imgDeleteSearch, rcvPreview, vBgEdt);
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
        // Returns false for every local field, so no change notice ever marks this binding dirty.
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

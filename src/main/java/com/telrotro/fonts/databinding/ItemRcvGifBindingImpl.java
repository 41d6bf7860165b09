/*
 * Binds an inflated GIF item whose RelativeLayout root sits in slot 0 of a four-slot array filled
 * by mapBindings, with the image, error text and progress bar at slots 1, 2 and 3. None of these
 * children become fields, so the binding gives access only to its root. The constructor clears the
 * root's tag, registers this binding on the root and calls invalidateAll.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemRcvGifBindingImpl extends ItemRcvGifBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_gif, 1);
        sViewsWithIds.put(R.id.tv_load_error, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public ItemRcvGifBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 4 is the root plus the three ids above. null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemRcvGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // views with ids but without a binding field
        android.widget.ImageView ivItemGif = (android.widget.ImageView) bindings[1];
        // progressBar reads slot 3 before tvLoadError reads slot 2; only the indices from
        // sViewsWithIds decide which view each local gets.
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) bindings[3];
        android.widget.TextView tvLoadError = (android.widget.TextView) bindings[2];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

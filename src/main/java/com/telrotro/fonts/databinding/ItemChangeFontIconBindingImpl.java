/*
 * Fills in ItemChangeFontIconBinding for an inflated icon item. The root ConstraintLayout is slot
 * 0 of the mapped array, and the image, found by its id, is slot 1. After the parent stores the
 * image, the constructor clears the root's tag, binds the root to this object and marks the
 * binding dirty. The dirty-flag word is the only state; since nothing is bound to variables,
 * executeBindings just zeroes it.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemChangeFontIconBindingImpl extends ItemChangeFontIconBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgMoreFont, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemChangeFontIconBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array size 2 matches the root plus the one id in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemChangeFontIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be an ImageView in the layout, or this cast throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

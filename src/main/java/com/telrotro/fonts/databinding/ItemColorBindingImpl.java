/*
 * Wraps an inflated color item whose root is a card. It maps the root and four ids into a
 * five-slot array and hands the four views to the parent. The constructor then clears the root
 * card's tag, binds the root to this object and invalidates. A dirty-flag word that starts fully
 * set records pending work; with no variables to apply, executeBindings only zeroes it.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemColorBindingImpl extends ItemColorBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.imIcon, 2);
        sViewsWithIds.put(R.id.cvTick, 3);
        // Slots are imgBg 1, imIcon 2, cvTick 3, imgTick 4; the parent takes cvTick, imIcon,
        // imgBg, imgTick, hence the reads 3, 2, 1, 4 in the super call.
        sViewsWithIds.put(R.id.imgTick, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemColorBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4]);
        ((CardView) bindings[0]).setTag(null);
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

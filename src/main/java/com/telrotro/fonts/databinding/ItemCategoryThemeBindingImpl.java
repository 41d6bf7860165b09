/*
 * Builds the binding for a category item whose root is a card, pulling three descendant views out
 * of the inflated tree by id and keeping one dirty-flag word that records whether a rebind is
 * pending. The public constructor maps the tree into an array, and the private one reads it, tags
 * the root and invalidates. No variable or observable field is bound, so executing bindings only
 * clears the flag.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemCategoryThemeBindingImpl extends ItemCategoryThemeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the array slot that mapBindings fills: ctl lands in slot 1, tvCategory in 2
        // and tvCategorySelected in 3, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.ctl, 1);
        sViewsWithIds.put(R.id.tvCategory, 2);
        sViewsWithIds.put(R.id.tvCategorySelected, 3);
    }

    public long mDirtyFlags = -1L;

    public ItemCategoryThemeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 4 is the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCategoryThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ConstraintLayout ctl = (ConstraintLayout) bindings[1];
        TextView tvCategory = (TextView) bindings[2];
        TextView tvCategorySelected = (TextView) bindings[3];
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

/*
 * Binding for a decorative text item whose parent exposes no views. The constructor reads the text
 * and premium image from the mapped array, clears the root ConstraintLayout tag, ties the root to
 * this binding and invalidates. The mapped array has three slots: root at 0, tv_decorative_text at
 * 1 and img_premium at 2. State is a single dirty-flag word that invalidateAll sets,
 * hasPendingBindings tests and executeBindings resets to 0, since no variables are bound.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemDecorativeTextBindingImpl extends ItemDecorativeTextBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_decorative_text, 1);
        sViewsWithIds.put(R.id.img_premium, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemDecorativeTextBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemDecorativeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, consistent with onFieldChange returning false for
        // every field.
        super(bindingComponent,
                root,
                0
        );
        ImageView imgPremium = (ImageView) bindings[2];
        TextView tvDecorativeText = (TextView) bindings[1];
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
        // Returns true for any variable id without storing the value.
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

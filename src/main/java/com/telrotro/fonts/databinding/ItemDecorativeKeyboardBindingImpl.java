/*
 * Builds the decorative keyboard item binding by mapping the root LinearLayout into slot 0 and the
 * text view, found by tv_decorative, into slot 1 of a two-slot array. The constructor hands the
 * text view to the parent, clears the root tag, ties the root to this binding and invalidates. Its
 * dirty-flag word starts fully set, invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings clears it since no variables are bound.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemDecorativeKeyboardBindingImpl extends ItemDecorativeKeyboardBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_decorative, 1);
    }

    public long mDirtyFlags = -1L;

    public ItemDecorativeKeyboardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemDecorativeKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slot 1 to TextView; a different widget type for that id would throw
        // ClassCastException here.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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

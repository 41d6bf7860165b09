/*
 * Category item binding built from a root and a ready TextView, which the constructor forwards
 * unchanged to the base class without searching the view tree. mDirtyFlags starts at 0 and only
 * invalidateAll sets it, so hasPendingBindings stays false until that call; executeBindings then
 * clears the flag without changing the text.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemRcvCategoryGifBindingImpl extends ItemRcvCategoryGifBinding  {

    public ItemRcvCategoryGifBindingImpl(DataBindingComponent bindingComponent, View root, TextView categoryGif) {
        super(bindingComponent, root, categoryGif);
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
        return true;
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

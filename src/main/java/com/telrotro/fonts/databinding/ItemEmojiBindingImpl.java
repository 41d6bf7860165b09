/*
 * Binds the emoji item layout, which has two id-marked views under a ConstraintLayout root. None
 * of these views are kept as fields. The work done is tagging the root and cycling the dirty flag
 * through invalidateAll, hasPendingBindings and executeBindings.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemEmojiBindingImpl extends ItemEmojiBinding {

    /**
     * The two ids take slots 1 and 2, and slot 0 is the root, so the array has 3 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_emoji, 1);
        sViewsWithIds.put(R.id.img_premium, 2);
    }

    public ItemEmojiBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 0 is passed directly, and no views reach the base class.
        super(bindingComponent, root, 0);
        // views without a field are only type-checked
        android.widget.ImageView imgPremium = (android.widget.ImageView) bindings[2];
        // The view in slot 1 must be a TextView and the one in slot 2 an ImageView, otherwise the
        // cast throws.
        android.widget.TextView tvEmoji = (android.widget.TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag so that the rebind it requests applies to a root already carrying
        // this binding.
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
            // Returns true from setting the flag until executeBindings clears it, for example
            // right after construction.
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

/*
 * Binds the emoji layout, whose root is a FrameLayout, by letting mapBindings walk the inflated
 * tree into a three-slot array and keeping only slot 0. With no variables or observed fields, the
 * dirty-flag word is the only state: the constructor's invalidateAll sets it to 0x1 and requests a
 * rebind, and executeBindings clears it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class FragmentEmojiBindingImpl extends FragmentEmojiBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_font, 1);
        sViewsWithIds.put(R.id.rcv_emoji, 2);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    /**
     * mapBindings fills slot 0 with the root and slots 1 and 2 with the views whose ids
     * sViewsWithIds lists; the size 3 must cover the highest slot index, 2.
     */
    public FragmentEmojiBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so the binding can
        // later be looked up from the view.
        this.mboundView0.setTag(null);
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds a clipboard row binding from an inflated tree. mapBindings places the root
 * ConstraintLayout in slot 0 and the four id-matched views in slots 1 to 4, and the private
 * constructor passes them to the parent in the parent's own order. It then tags the root and
 * invalidates. The dirty-flag word is the only state, and since no variables are bound,
 * executeBindings merely resets it.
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

public class ItemClipboardBindingImpl extends ItemClipboardBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtItemClipboard, 1);
        sViewsWithIds.put(R.id.imgPin, 2);
        sViewsWithIds.put(R.id.imgRemoveClipboard, 3);
        sViewsWithIds.put(R.id.bgLine, 4);
    }

    public long mDirtyFlags = -1L;

    public ItemClipboardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 5 is the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemClipboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (View) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[1]
        );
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

/*
 * Binds the rename dialog from views that the caller supplies, not ones it looks up. The
 * constructor forwards a FrameLayout, a CustomEditText, two TextViews and two divider Views to the
 * base binding. Binding state is a single dirty flag guarded by the instance lock: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomEditText;

public class DialogRenameBindingImpl extends DialogRenameBinding {

    /**
     * Id-to-slot map in the same shape as the other dialog bindings, with slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.edtName, 2);
        sViewsWithIds.put(R.id.vLineHorizontal, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.vLineVertical, 5);
        sViewsWithIds.put(R.id.tvOk, 6);
    }

    /**
     * Every view arrives already resolved, so this constructor neither tags the root nor calls
     * invalidateAll.
     */
    public DialogRenameBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout,
            CustomEditText edtName, TextView tvCancel, TextView tvOk, View vLineHorizontal, View vLineVertical) {
        super(bindingComponent, root, rootLayout, edtName, tvCancel, tvOk, vLineHorizontal, vLineVertical);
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
        // mDirtyFlags has no initializer and starts at 0. A new instance therefore reports no
        // pending bindings until invalidateAll is called.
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
    public long mDirtyFlags;
}

/*
 * Binds the save-or-delete image dialog from views that the caller supplies. The constructor
 * forwards an ImageView, four TextViews and two divider Views under a FrameLayout. Binding state
 * is a single dirty flag: invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * resets it to 0.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class DialogSaveDeleteImageBindingImpl extends DialogSaveDeleteImageBinding {

    /**
     * Id-to-slot map running from 1 to 8, with the root's slot 0 left out.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvImg, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDes, 4);
        sViewsWithIds.put(R.id.vLineHz, 5);
        sViewsWithIds.put(R.id.tvNo, 6);
        sViewsWithIds.put(R.id.tvYes, 7);
        sViewsWithIds.put(R.id.vLineOr, 8);
    }

    /**
     * The arguments are passed to super in the same order they arrive. Reordering the parameters
     * changes which view each base-class field receives.
     */
    public DialogSaveDeleteImageBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout,
            ImageView img, TextView tvDes, TextView tvNo, TextView tvTitle, TextView tvYes, View vLineHz,
            View vLineOr) {
        super(bindingComponent, root, rootLayout, img, tvDes, tvNo, tvTitle, tvYes, vLineHz, vLineOr);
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
        // The flag starts at 0 because the field has no initializer, so this returns false until
        // invalidateAll has run.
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

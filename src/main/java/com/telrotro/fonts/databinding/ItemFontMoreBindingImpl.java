/*
 * Binds the "more fonts" item, which has the same ten ids as the font list item under a CardView
 * root but a different split. Here lnItemFont is passed to the base as a field, while vClick is
 * only cast as a local. One dirty flag is the only state: invalidateAll sets it to 1 and requests
 * a rebind, executeBindings resets it, and hasPendingBindings reads it.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemFontMoreBindingImpl extends ItemFontMoreBinding {

    /**
     * Slot 0 is the root, and the ten ids fill slots 1 to 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lnItemFont, 1);
        sViewsWithIds.put(R.id.imgBackGround, 2);
        sViewsWithIds.put(R.id.vClick, 3);
        sViewsWithIds.put(R.id.txtNameFont, 4);
        sViewsWithIds.put(R.id.glCenterVer, 5);
        sViewsWithIds.put(R.id.txtDemoFont, 6);
        sViewsWithIds.put(R.id.tv_countDown, 7);
        sViewsWithIds.put(R.id.imgLike, 8);
        sViewsWithIds.put(R.id.tvNotYetDownLoaded, 9);
        sViewsWithIds.put(R.id.imPro, 10);
    }

    public ItemFontMoreBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemFontMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 10, 2, 1, 9, 6 and 4, with slot 1 cast to ConstraintLayout.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // views without a field are only type-checked
        androidx.constraintlayout.widget.Guideline glCenterVer = (androidx.constraintlayout.widget.Guideline) bindings[5];
        android.widget.ImageView imgLike = (android.widget.ImageView) bindings[8];
        android.widget.TextView tvCountDown = (android.widget.TextView) bindings[7];
        // Slot 3 (vClick) must still be an ImageView, even though it is not kept.
        android.widget.ImageView vClick = (android.widget.ImageView) bindings[3];
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // After this call the flag is 1 and a rebind is scheduled.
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
            // Any nonzero value means a bind is pending.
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
        // Returns false because no observable field is watched.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; the views are not written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

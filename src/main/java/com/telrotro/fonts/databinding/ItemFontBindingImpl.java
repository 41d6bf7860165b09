/*
 * Binds the font list item, whose root is a CardView and which has ten id-marked views. Six of
 * those views go to the base class as fields; the other four are only cast as locals. As in the
 * other bindings here, a single dirty flag is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings, and no data is written to the views.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemFontBindingImpl extends ItemFontBinding {

    /**
     * Slots 1 to 10 follow the order listed, and slot 0 is the CardView root.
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

    public ItemFontBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 10, 2, 9, 6, 4 and 3 in its own parameter order. Slot 3 (id
        // vClick) must be an ImageView here.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // views without a field are only type-checked
        androidx.constraintlayout.widget.Guideline glCenterVer = (androidx.constraintlayout.widget.Guideline) bindings[5];
        android.widget.ImageView imgLike = (android.widget.ImageView) bindings[8];
        androidx.constraintlayout.widget.ConstraintLayout lnItemFont = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Slot 1 (lnItemFont) must be a ConstraintLayout, even though the root in slot 0 is cast
        // to CardView.
        android.widget.TextView tvCountDown = (android.widget.TextView) bindings[7];
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind; executeBindings later resets it to 0.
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
            // True whenever any flag bit is set, for example right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id returns true, and no variable is held.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because no observable field is watched.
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

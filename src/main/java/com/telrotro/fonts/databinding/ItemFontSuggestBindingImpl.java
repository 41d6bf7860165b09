/*
 * Connects the suggested-font item layout to typed view fields and binds no data. Its nine-slot
 * array from mapBindings holds the root and eight id-tagged views. Six of them go to the
 * superclass as fields, while the ConstraintLayout in slot 1 and the guideline in slot 5 stay
 * local. After tagging the root, the constructor marks the binding dirty, and the other methods
 * only set, read or clear that one dirty flag.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemFontSuggestBindingImpl extends ItemFontSuggestBinding  {
    /**
     * Slot numbers follow these entries, with slot 0 kept for the root, which is a
     * ConstraintLayout here.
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
        sViewsWithIds.put(R.id.tvNotYetDownLoaded, 7);
        sViewsWithIds.put(R.id.imPro, 8);
    }

    public ItemFontSuggestBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine slots are the root plus eight ids; txtNameFont, mapped to 4, becomes the fifth view
        // argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemFontSuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // These views have no field in the binding; the casts still check their types.
        androidx.constraintlayout.widget.Guideline glCenterVer = (androidx.constraintlayout.widget.Guideline) bindings[5];
        androidx.constraintlayout.widget.ConstraintLayout lnItemFont = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 1 marks the binding dirty, and requestRebind then schedules executeBindings instead
     * of running it here.
     */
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

    /**
     * This accepts any id and value and returns true without storing anything, because no
     * variables are handled.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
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

/*
 * Connects the popular-font item layout to typed view fields and binds no data. The public
 * constructor has mapBindings gather the root and eight id-tagged views into a nine-slot array.
 * The private one casts the slots, passes seven views to the superclass, tags the root and marks
 * the binding dirty. The dirty flag is the only state that changes: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemFontPopularBindingImpl extends ItemFontPopularBinding  {
    /**
     * Slot 0 holds the root, so the eight ids here take slots 1 to 8.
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

    public ItemFontPopularBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 9 is the root plus eight ids; the view with id imgBackGround, for example,
        // lands in slot 2 and becomes the second view argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemFontPopularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // The guideline has no field in the binding; the cast still checks its type.
        androidx.constraintlayout.widget.Guideline glCenterVer = (androidx.constraintlayout.widget.Guideline) bindings[5];
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, so the flag drops to 1 and a first
        // rebind is scheduled.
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

    /**
     * There are no layout variables, so the id and value are ignored and true comes back for every
     * id.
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

    /**
     * With no expressions to evaluate, binding only resets the flag, and no view is written.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the theme item binding from an inflated view: mapBindings fills a seven-slot array, with
 * slot 0 the CardView root and slots 1 to 6 placed by sViewsWithIds. Three slots become the base
 * class fields, while the container, card and guideline are only cast into locals. After tagging
 * the root, the constructor calls invalidateAll, and executeBindings later just clears the dirty
 * flag.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemMyThemeBindingImpl extends ItemMyThemeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers differ from the keyboard item's map (txtNameKeyboard is slot 4 here),
        // so the casts in the private constructor must follow this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customCusview, 1);
        sViewsWithIds.put(R.id.cvThumb, 2);
        sViewsWithIds.put(R.id.imgThumb, 3);
        sViewsWithIds.put(R.id.txtNameKeyboard, 4);
        sViewsWithIds.put(R.id.tvState, 5);
        sViewsWithIds.put(R.id.glCenterVer, 6);
    }

    public ItemMyThemeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemMyThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: imgThumb is slot 3, tvState
        // slot 5 and txtNameKeyboard slot 4. Swapping the two TextView slots would exchange the
        // labels with no cast failure.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // views with ids but without a binding field
        androidx.constraintlayout.widget.ConstraintLayout customCusview = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        androidx.cardview.widget.CardView cvThumb = (androidx.cardview.widget.CardView) bindings[2];
        androidx.constraintlayout.widget.Guideline glCenterVer = (androidx.constraintlayout.widget.Guideline) bindings[6];
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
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

/*
 * Binds the image-detail dialog layout. mapBindings places the root and fourteen id-mapped views
 * into a 15-slot array, and the private constructor passes one Group and seven plain Views to the
 * base binding. There are no variables or observable fields, so the only state is a dirty flag.
 * invalidateAll raises it and requests a rebind, and executeBindings lowers it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class DialogDetailImageBindingImpl extends DialogDetailImageBinding{

    /**
     * Each id's slot in the bindings array, starting at 1 because slot 0 holds the root
     * ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vHandle, 1);
        sViewsWithIds.put(R.id.vEdit, 2);
        sViewsWithIds.put(R.id.imgEdit, 3);
        sViewsWithIds.put(R.id.groupReview, 4);
        sViewsWithIds.put(R.id.vReview, 5);
        sViewsWithIds.put(R.id.imgReview, 6);
        sViewsWithIds.put(R.id.tvReview, 7);
        sViewsWithIds.put(R.id.vLineReview, 8);
        sViewsWithIds.put(R.id.vDownload, 9);
        sViewsWithIds.put(R.id.imgDownload, 10);
        sViewsWithIds.put(R.id.vShare, 11);
        sViewsWithIds.put(R.id.imgShare, 12);
        sViewsWithIds.put(R.id.vDelete, 13);
        sViewsWithIds.put(R.id.imgDelete, 14);
    }

    public DialogDetailImageBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 15 slots means fourteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private DialogDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the map: 4 is groupReview (a Group), and 13, 9, 2, 1, 8, 5 and 11 are
        // vDelete, vDownload, vEdit, vHandle, vLineReview, vReview and vShare. Because those seven
        // are cast only to View, they hold whatever widget type the layout uses.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 1 and asks the framework to
        // schedule executeBindings.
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
        // Any non-zero flag means a rebind is pending. Between invalidateAll and executeBindings
        // the value is 1.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Turns an inflated keyboard item layout into a binding: mapBindings walks the view tree once and
 * fills an eight-slot array in which slot 0 is the root and slots 1 to 7 follow sViewsWithIds. The
 * private constructor casts those slots to their view types, passes five of them to the base class
 * and marks the binding dirty. setVariable binds nothing and executeBindings updates no view, so a
 * rebind only clears the dirty flag.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemKeyboardBindingImpl extends ItemKeyboardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills. For example, R.id.imgThumb
        // goes to slot 3, which the private constructor casts to ImageView and passes as imgThumb.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customCusview, 1);
        sViewsWithIds.put(R.id.cvThumb, 2);
        sViewsWithIds.put(R.id.imgThumb, 3);
        sViewsWithIds.put(R.id.icPro, 4);
        sViewsWithIds.put(R.id.txtNameKeyboard, 5);
        sViewsWithIds.put(R.id.tvState, 6);
        sViewsWithIds.put(R.id.glCenterVer, 7);
    }

    public ItemKeyboardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is the array size: the root plus the seven ids above. null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
                , null, sViewsWithIds));
    }

    private ItemKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        // views with ids but without a binding field
        CardView cvThumb = (CardView) bindings[2];
        Guideline glCenterVer = (Guideline) bindings[7];
        ((CardView) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the root view so it can later be found from that
        // view; the root's layout tag is cleared just before.
        setRootTag(root);
        // invalidateAll overwrites the initial all-ones flag with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

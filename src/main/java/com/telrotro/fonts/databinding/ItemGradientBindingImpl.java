/*
 * Connects the gradient item layout to its two view fields and binds no data. mapBindings gives
 * four slots: the root CardView, the background image, the tick card and a tick image that stays
 * local. The constructor passes the card and background to the superclass, tags the root and marks
 * the binding dirty; afterwards only the dirty flag changes.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemGradientBindingImpl extends ItemGradientBinding  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.cvTick, 2);
        sViewsWithIds.put(R.id.imgTick, 3);
    }

    public ItemGradientBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots are the root plus three ids; cvTick, mapped to 2, is passed first even though
        // imgBg has the lower slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemGradientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The tick image has no field in the binding; the cast still checks its type.
        android.widget.ImageView imgTick = (android.widget.ImageView) bindings[3];
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root so it can be retrieved from that view.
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
     * With no expressions, binding work is only resetting the flag, after which hasPendingBindings
     * turns false.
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

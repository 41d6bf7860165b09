/*
 * Creates the gallery tile binding from an inflated tree. It maps five ids plus the root into a
 * six-slot array and hands the card, icon, label and ripple views to the parent in its root-first,
 * component-last order. The constructor then clears the root tag, associates the root with this
 * binding and invalidates it. One dirty-flag word tracks pending work, and executeBindings only
 * clears it because no variables are bound.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemChooseImageDeviceBackgroundThemeBindingImpl extends ItemChooseImageDeviceBackgroundThemeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.imgIcGallery, 3);
        sViewsWithIds.put(R.id.tvGallery, 4);
        // Slots run cv 1, container 2, imgIcGallery 3, tvGallery 4 and vRipple 5; the super call
        // reads them by these numbers.
        sViewsWithIds.put(R.id.vRipple, 5);
    }

    public long mDirtyFlags = -1L;

    public ItemChooseImageDeviceBackgroundThemeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemChooseImageDeviceBackgroundThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent: root, ripple (slot 5), icon (3), label (4), card (1),
        // then the component.
        super(root, (View) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (CardView) bindings[1], bindingComponent);
        ConstraintLayout container = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
}

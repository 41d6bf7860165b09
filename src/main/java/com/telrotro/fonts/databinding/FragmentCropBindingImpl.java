/*
 * Resolves the crop layout's views in one mapBindings walk, using viewIdMap to put each id in a
 * fixed slot, then hands four of them to the base binding by slot. After construction it marks
 * itself dirty and requests a rebind. executeBindings only clears the flag, so no view values are
 * written.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class FragmentCropBindingImpl extends FragmentCropBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.imgBack, 1);
        viewIdMap.put(R.id.tvToolbar, 2);
        viewIdMap.put(R.id.imgSave, 3);
        viewIdMap.put(R.id.vPath, 4);
        viewIdMap.put(R.id.cropImageView, 5);
    }

    public FragmentCropBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent component) {
        // Size 6 holds the root in slot 0 and the five ids in slots 1 to 5.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    // Receives the views mapped once from the layout's ids
    private FragmentCropBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slots follow viewIdMap: 5 is R.id.cropImageView, 1 imgBack, 3 imgSave and 4 vPath, while
        // slot 2, for tvToolbar, is found but not kept in a field. Reordering the table means
        // changing these indices too.
        super(component, rootView, (CropImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3], (View) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

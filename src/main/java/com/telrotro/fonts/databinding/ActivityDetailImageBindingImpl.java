/*
 * Builds the detail-image binding by mapping four ids from the inflated root into a five-slot
 * array and passing three of them, by slot, to the parent constructor. The toolbar title is mapped
 * but kept in no field. Because there are no variables or observed fields, rebinding only clears
 * the single dirty bit that invalidateAll sets.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ActivityDetailImageBindingImpl extends ActivityDetailImageBinding {
    public long dirtyFlags;
    /**
     * Slot numbers here are the indexes the casts below read; slot 0 stays for the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imgBack, 1);
        viewIdMap.put(R.id.tvToolbar, 2);
        viewIdMap.put(R.id.imgMore, 3);
        viewIdMap.put(R.id.photo_view, 4);
    }
    public ActivityDetailImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ActivityDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 are both ImageViews, so swapping them would still compile and run but bind
        // back and more to the wrong views.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (PhotoView) bindings[4]
            );
        // Mapped views without a field of their own are only type-checked.
        TextView tvToolbar = (TextView) bindings[2];
        // Nonzero during construction, so the binding counts as pending until the first
        // executeBindings.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root at slot 0 has just had its tag cleared; this stores the binding on it instead.
        setRootTag(root);
        // Leaves dirtyFlags at 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; reading under the lock pairs with the locked writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the true result tells the caller the id was handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag; nothing else runs, so the views keep what the layout gave them.
            this.dirtyFlags = 0;
        }
    }
}

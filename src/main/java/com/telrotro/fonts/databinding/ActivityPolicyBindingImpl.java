/*
 * Builds the policy-screen binding by mapping four ids from the inflated root into a five-slot
 * array and passing the back button and WebView to the parent by slot. A second, invisible back
 * image and the toolbar title are mapped but kept in no field. Rebinding involves no variables or
 * observed fields and only clears the dirty bit set by invalidateAll.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ActivityPolicyBindingImpl extends ActivityPolicyBinding {
    public long dirtyFlags;
    /**
     * Slot numbers read by the casts below; the visible back button is slot 1 and the invisible
     * one slot 3.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imgBack, 1);
        viewIdMap.put(R.id.tvToolbar, 2);
        viewIdMap.put(R.id.imgBackInvisible, 3);
        viewIdMap.put(R.id.webView, 4);
    }
    public ActivityPolicyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root at 0 and the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ActivityPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, not slot 3, becomes imgBack; both hold ImageViews, so the wrong index would
        // raise no error.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (WebView) bindings[4]
            );
        // Mapped views without a field of their own are only type-checked.
        ImageView imgBackInvisible = (ImageView) bindings[3];
        TextView tvToolbar = (TextView) bindings[2];
        // Pending from the start; invalidateAll below reduces the flag to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root at slot 0 has its tag cleared above and then holds this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Locked write, so hasPendingBindings on another thread sees the pending bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has not run since the last invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so none can change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag; the WebView and other views are not touched.
            this.dirtyFlags = 0;
        }
    }
}

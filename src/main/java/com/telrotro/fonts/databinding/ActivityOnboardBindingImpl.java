/*
 * Builds the onboarding binding by mapping ten ids from the inflated root into an eleven-slot
 * array and passing nine of them, by slot, to the parent. The progress bar in slot 10 is mapped
 * but stored in no field. With no variables or observed fields, the rebind cycle only sets and
 * clears one dirty bit.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.NoSwipeViewPager;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public class ActivityOnboardBindingImpl extends ActivityOnboardBinding {
    public long dirtyFlags;
    /**
     * Each id's slot is the index its cast reads below; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.viewPager, 1);
        viewIdMap.put(R.id.search_view_background, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.tvContent, 4);
        viewIdMap.put(R.id.btnStart, 5);
        viewIdMap.put(R.id.circleIndicator, 6);
        viewIdMap.put(R.id.viewAds, 7);
        viewIdMap.put(R.id.viewAdsFull, 8);
        viewIdMap.put(R.id.flLoading, 9);
        viewIdMap.put(R.id.progress_font, 10);
    }
    public ActivityOnboardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots: ten ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    private ActivityOnboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: btnStart comes from slot
        // 5 and the ViewPager from slot 1. The ad views in slots 7 and 8 share a type, so swapping
        // them would still run.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (FrameLayout) bindings[9]
            , (View) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TemplateViewMultiAds) bindings[7]
            , (TemplateViewMultiAds) bindings[8]
            , (NoSwipeViewPager) bindings[1]
            );
        // Mapped views without a field of their own are only type-checked.
        ProgressBar progressFont = (ProgressBar) bindings[10];
        // All bits set until invalidateAll below narrows them to bit 0.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 0 must be a ConstraintLayout for the cast above; after its tag is cleared this ties
        // the binding to that root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough since nothing else can be dirty.
                dirtyFlags = 0x1L;
        }
        // The rebind itself happens later, in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or any invalidateAll until executeBindings clears the
            // flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag changes; the views are left as inflated.
            this.dirtyFlags = 0;
        }
    }
}

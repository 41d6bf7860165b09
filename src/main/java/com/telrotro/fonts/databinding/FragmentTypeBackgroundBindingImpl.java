/*
 * Tracks whether the bottom-navigation and pager screen needs a binding pass, using the single bit
 * 0x1 in mDirtyFlags under this object's lock. invalidateAll sets the bit and executeBindings
 * clears it; no view values are written in between.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class FragmentTypeBackgroundBindingImpl extends FragmentTypeBackgroundBinding {


    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp2, 1);
        sViewsWithIds.put(R.id.bottomNavigation, 2);
    }
    // dirty flag
    public  long mDirtyFlags;
    public FragmentTypeBackgroundBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            com.belmevan.custombottomnavigation.SSCustomBottomNavigation bottomNavigation,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        // Only forwards the views, so mDirtyFlags stays 0 until invalidateAll is called.
        super(bindingComponent, root,
                bottomNavigation,
                viewPager);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is declined and no rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set rather than ORed, since 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

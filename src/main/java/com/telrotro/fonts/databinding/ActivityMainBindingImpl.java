/*
 * Supplies the main-screen binding with views a caller has already found, passing them straight to
 * the parent instead of looking them up by id. Its rebind cycle is minimal: invalidateAll sets one
 * dirty bit and schedules a rebind, and executeBindings clears it, with no variables or observed
 * fields involved.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.telrotro.fonts.R;
import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Starts at 0, because the constructor neither sets it nor calls invalidateAll;
     * hasPendingBindings stays false until invalidateAll runs.
     */
    public long dirtyFlags;
    /**
     * Gives each of ten ids a slot number from 1 to 10.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.vpMain, 1);
        viewIdMap.put(R.id.bottomNavigation, 2);
        viewIdMap.put(R.id.flMoreFont, 3);
        viewIdMap.put(R.id.flDetailFonts, 4);
        viewIdMap.put(R.id.flCrop, 5);
        viewIdMap.put(R.id.flImage, 6);
        viewIdMap.put(R.id.fragmentUpgrade, 7);
        viewIdMap.put(R.id.bgLoadingAds, 8);
        viewIdMap.put(R.id.icProgress, 9);
        viewIdMap.put(R.id.tvLoad, 10);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit under the lock before asking for a rebind.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings; the flag stays set until it runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True once invalidateAll has run and until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes no variables: any id is reported as handled and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this is never a reason to rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Parameters mirror the parent's order, so the FrameLayouts must arrive as flMoreFont,
     * flDetailFonts, flCrop, flImage, fragmentUpgrade.
     */
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            SSCustomBottomNavigation bottomNavigation, RelativeLayout relativeLayout, FrameLayout flMoreFont,
            FrameLayout flDetailFonts, FrameLayout flCrop, FrameLayout flImage, FrameLayout fragmentUpgrade,
            ViewPager2 vpMain) {
        super(bindingComponent, root, rootLayout, bottomNavigation, relativeLayout, flMoreFont, flDetailFonts,
                flCrop, flImage, fragmentUpgrade, vpMain);
    }
}

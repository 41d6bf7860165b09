/*
 * Forwards views the caller has already located to the base binding and manages only a
 * pending-rebind flag under the instance lock. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it without changing any view, and hasPendingBindings reports whether it
 * is non-zero.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomViewPager;
import com.telrotro.fonts.views.demokb.PreviewCustomKeyboardMyTheme;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;

public class FragmentCustomThemeBindingImpl extends FragmentCustomThemeBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at zero because the constructor does not set it, so hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long dirtyFlags;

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
            // Setting the flag under the lock before requestRebind lets hasPendingBindings report
            // true while the rebind waits to run.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.edtTest, 1);
        viewIdMap.put(R.id.imgBack, 2);
        viewIdMap.put(R.id.tvToolbar, 3);
        viewIdMap.put(R.id.imgShare, 4);
        viewIdMap.put(R.id.imgSave, 5);
        viewIdMap.put(R.id.cvKeyboardPreview, 6);
        viewIdMap.put(R.id.keyboardPreview, 7);
        viewIdMap.put(R.id.flAdsWrap, 8);
        viewIdMap.put(R.id.flAds, 9);
        viewIdMap.put(R.id.viewPager, 10);
        viewIdMap.put(R.id.bottomNavigation, 11);
    }

    /**
     * Does no tree walk of its own; each view must already be found by the caller.
     */
    public FragmentCustomThemeBindingImpl(DataBindingComponent component, View rootView,
            SSCustomBottomNavigation bottomNavigation, ConstraintLayout adsWrapLayout, TemplateViewMultiAds adTemplate,
            ImageView imgBack, ImageView imgShare, ImageView imgSave, PreviewCustomKeyboardMyTheme keyboardPreview,
            CustomViewPager viewPager) {
        super(component, rootView, bottomNavigation, adsWrapLayout, adTemplate, imgBack, imgShare, imgSave, keyboardPreview, viewPager);
    }

    /**
     * Accepts any variable id by returning true, and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

/*
 * Builds the splash binding by mapping six ids from the inflated root into a seven-slot array and
 * passing the ad-loading background and Lottie view to the parent by slot. Two progress bars and
 * two text views are mapped but kept in no field. As there are no variables or observed fields,
 * rebinding only clears the dirty bit that invalidateAll sets.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.telrotro.fonts.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public long dirtyFlags;
    /**
     * Slot for each id; the casts below read slots 4 and 1 for the two fields.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.lottieSplash, 1);
        viewIdMap.put(R.id.loading, 2);
        viewIdMap.put(R.id.textAds, 3);
        viewIdMap.put(R.id.bgLoadingAds, 4);
        viewIdMap.put(R.id.icProgress, 5);
        viewIdMap.put(R.id.tvLoad, 6);
    }
    public ActivitySplashBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is bgLoadingAds and slot 1 lottieSplash, matching the parent's layout-first
        // parameter order.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[4]
            , (LottieAnimationView) bindings[1]
            );
        // Mapped views without a field of their own are only type-checked.
        ProgressBar icProgress = (ProgressBar) bindings[5];
        ProgressBar loading = (ProgressBar) bindings[2];
        TextView textAds = (TextView) bindings[3];
        AppCompatTextView tvLoad = (AppCompatTextView) bindings[6];
        // Marked fully dirty until invalidateAll below leaves only bit 0.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root at slot 0 must be a ConstraintLayout; once its tag is cleared it holds this
        // binding.
        setRootTag(root);
        // Schedules the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock matches the locked writes in invalidateAll and
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since none is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending state; the Lottie view and the others are not changed here.
            this.dirtyFlags = 0;
        }
    }
}

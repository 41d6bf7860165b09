/*
 * Builds the app-language binding from an inflated root by mapping its views with ids into an
 * array by fixed slot and handing the ones with fields to the parent constructor. The static id
 * map drives that lookup, so its slot numbers and the casts below must stay in step. The binding
 * holds no variables and no observed fields, so its rebind cycle only touches a dirty flag:
 * invalidateAll sets it and schedules a rebind, and executeBindings resets it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public class ActivityAppLanguageBindingImpl extends ActivityAppLanguageBinding {
    /**
     * Nonzero means a rebind is pending; every method here reads or writes it under this object's
     * lock.
     */
    public long dirtyFlags;
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 12 are used, and slot 0 is
     * left for the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvDoneInvisible, 2);
        viewIdMap.put(R.id.tvDone, 3);
        viewIdMap.put(R.id.imgBack, 4);
        viewIdMap.put(R.id.flLoading, 5);
        viewIdMap.put(R.id.progress_font, 6);
        viewIdMap.put(R.id.rvLanguages, 7);
        viewIdMap.put(R.id.frAds, 8);
        viewIdMap.put(R.id.groupContent, 9);
        viewIdMap.put(R.id.bgLoadingAds, 10);
        viewIdMap.put(R.id.icProgress, 11);
        viewIdMap.put(R.id.tvLoad, 12);
    }
    public ActivityAppLanguageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 slots: the root at 0 plus the twelve ids in viewIdMap. Adding an id needs a larger
        // count and a new cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }
    private ActivityAppLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot viewIdMap gave that id, for example slot 10 for bgLoadingAds
        // and slot 3 for tvDone; a view of another type there throws ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[10]
            , (FrameLayout) bindings[5]
            , (TemplateViewMultiAds) bindings[8]
            , (Group) bindings[9]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            );
        // Mapped views without a field of their own are only type-checked.
        ProgressBar icProgress = (ProgressBar) bindings[11];
        ProgressBar progressFont = (ProgressBar) bindings[6];
        TextView tvDoneInvisible = (TextView) bindings[2];
        AppCompatTextView tvLoad = (AppCompatTextView) bindings[12];
        TextView tvTitle = (TextView) bindings[1];
        // All bits are set first and then narrowed to 1 by invalidateAll below, so a rebind is
        // pending when construction ends.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root sits at slot 0 and must cast to ConstraintLayout before its tag is cleared;
        // setRootTag then records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used since there are no variables; the write is locked so
                // hasPendingBindings sees it.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here; the flag stays set until then.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered for observation, so there is never a change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears every pending bit; with no expressions to evaluate, a rebind writes nothing
            // to the views.
            this.dirtyFlags = 0;
        }
    }
}

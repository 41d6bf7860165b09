/*
 * Walks the inflated detail layout once with mapBindings, puts each id from viewIdMap into a fixed
 * slot, and passes twelve of those slots to the base binding. It then clears the root's tag,
 * stores this binding on the root and marks itself dirty. The dirty flag is its only mutable
 * state, and executeBindings clears it without writing to any view.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public class FragmentDetailThemeBindingImpl extends FragmentDetailThemeBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * All bits are set from the start, so hasPendingBindings reports true until the first
     * executeBindings.
     */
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
        viewIdMap.put(R.id.imgClose, 1);
        viewIdMap.put(R.id.lnDetails, 2);
        viewIdMap.put(R.id.cvPreview, 3);
        viewIdMap.put(R.id.vBackgroundColor, 4);
        viewIdMap.put(R.id.imgPreview, 5);
        viewIdMap.put(R.id.progressTheme, 6);
        viewIdMap.put(R.id.flAds, 7);
        viewIdMap.put(R.id.ctlDownload, 8);
        viewIdMap.put(R.id.imgDownload, 9);
        viewIdMap.put(R.id.tvDownload, 10);
        viewIdMap.put(R.id.tvForFree, 11);
        viewIdMap.put(R.id.btn_apply_theme, 12);
        viewIdMap.put(R.id.groupDownload, 13);
        viewIdMap.put(R.id.vLineLeft, 14);
        viewIdMap.put(R.id.tvShareTo, 15);
        viewIdMap.put(R.id.vLineRight, 16);
        viewIdMap.put(R.id.imShareApp, 17);
        viewIdMap.put(R.id.imScreenShot, 18);
        viewIdMap.put(R.id.glCenterVer, 19);
    }

    public FragmentDetailThemeBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent component) {
        // Size 20 holds the root in slot 0 plus the nineteen ids in slots 1 to 19.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 20, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    // Receives the views mapped once from the layout's ids
    private FragmentDetailThemeBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Indices follow viewIdMap: for example, 12 is R.id.btn_apply_theme, 8 R.id.ctlDownload, 7
        // R.id.flAds and 1 R.id.imgClose. Slots 2, 3, 9 to 11, 15 and 19 are found but not kept in
        // fields. Reordering the table means updating these casts.
        super(component, rootView, (TextView) bindings[12], (ConstraintLayout) bindings[8], (TemplateViewMultiAds) bindings[7], (Group) bindings[13], (ImageView) bindings[18], (ImageView) bindings[17], (View) bindings[1], (ImageView) bindings[5], (ProgressBar) bindings[6], (View) bindings[4], (View) bindings[14], (View) bindings[16]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(rootView);
        // Marks the binding dirty and schedules its first rebind pass.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

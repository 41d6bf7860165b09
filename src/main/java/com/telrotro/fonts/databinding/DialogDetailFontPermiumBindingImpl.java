/*
 * Binds the premium font-detail dialog layout. mapBindings fills an 11-slot array with the root
 * and ten id-mapped views, and the private constructor casts seven of them for the base binding.
 * Once built, the binding only tracks a dirty flag: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class DialogDetailFontPermiumBindingImpl extends DialogDetailFontPermiumBinding{

    /**
     * Slot numbers used by mapBindings. Slot 0 is the root, so these run from 1 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flFont, 1);
        sViewsWithIds.put(R.id.cvBgFont, 2);
        sViewsWithIds.put(R.id.lyFont, 3);
        sViewsWithIds.put(R.id.imBackground, 4);
        sViewsWithIds.put(R.id.txtNameFont, 5);
        sViewsWithIds.put(R.id.glCenterVer, 6);
        sViewsWithIds.put(R.id.txtDemoFont, 7);
        sViewsWithIds.put(R.id.flAds, 8);
        sViewsWithIds.put(R.id.tvUnlockAllFont, 9);
        sViewsWithIds.put(R.id.tvWatchAdToDownload, 10);
    }

    public DialogDetailFontPermiumBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 equals the ten mapped ids plus the root slot, so the count must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DialogDetailFontPermiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the map above: 8 is flAds, 1 flFont, 4 imBackground, 9 tvUnlockAllFont,
        // 10 tvWatchAdToDownload, 7 txtDemoFont and 5 txtNameFont. A view missing from the layout
        // leaves its slot null, and the cast passes that null on.
        super(bindingComponent, root
            , (com.google.android.ads.nativetemplates.TemplateViewMultiAds) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the requested rebind belongs to a fully built binding. It turns
        // the initial all-ones flag into 1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

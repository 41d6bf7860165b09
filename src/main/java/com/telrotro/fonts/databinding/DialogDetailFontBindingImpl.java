/*
 * Binds the font-detail dialog layout. The public constructor has mapBindings collect the root and
 * sixteen id-mapped views into a 17-slot array, and the private constructor casts nine of them to
 * their widget types and hands them to the base binding. The layout declares no variables, so
 * setVariable and onFieldChange change nothing. executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class DialogDetailFontBindingImpl extends DialogDetailFontBinding{

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root layout,
     * so the indices start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.lnDetails, 2);
        sViewsWithIds.put(R.id.flFont, 3);
        sViewsWithIds.put(R.id.cvBgFont, 4);
        sViewsWithIds.put(R.id.lyFont, 5);
        sViewsWithIds.put(R.id.imBackground, 6);
        sViewsWithIds.put(R.id.txtNameFont, 7);
        sViewsWithIds.put(R.id.glCenterVer, 8);
        sViewsWithIds.put(R.id.txtDemoFont, 9);
        sViewsWithIds.put(R.id.flAds, 10);
        sViewsWithIds.put(R.id.ctlDownload, 11);
        sViewsWithIds.put(R.id.imgDownload, 12);
        sViewsWithIds.put(R.id.tvDownload, 13);
        sViewsWithIds.put(R.id.tvForFree, 14);
        sViewsWithIds.put(R.id.btn_apply_theme, 15);
        sViewsWithIds.put(R.id.groupDownload, 16);
    }

    public DialogDetailFontBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 17 is the array size: the sixteen mapped ids fill slots 1 to 16 and the root takes slot
        // 0. Adding an id therefore needs both a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private DialogDetailFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapped for that id above; for example, bindings[15]
        // is btn_apply_theme and bindings[10] is flAds. A wrong index either hands the base class
        // the wrong view or throws ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.ads.nativetemplates.TemplateViewMultiAds) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, because initializers run
        // right after the super call. invalidateAll then overwrites it with 1 and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock stops this write from interleaving with the reads in hasPendingBindings and
        // executeBindings on another thread.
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
            // Clearing the flag is the whole rebind because no expressions are bound. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

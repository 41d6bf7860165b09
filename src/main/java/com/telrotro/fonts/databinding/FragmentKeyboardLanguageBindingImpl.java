/*
 * Binds the keyboard language screen from views supplied by the caller, with no variables or
 * observed fields. A single dirty bit is the only state: invalidateAll sets 0x1 and requests a
 * rebind, hasPendingBindings tests it under the lock, and executeBindings clears it without
 * writing to any view.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public class FragmentKeyboardLanguageBindingImpl extends FragmentKeyboardLanguageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids map to slots 1 to 13, including labels, guidelines, a switch and the ad
        // frame, which have no field in the parent binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBg, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tvToolbar, 3);
        sViewsWithIds.put(R.id.imgBackInvisible, 4);
        sViewsWithIds.put(R.id.vLine, 5);
        sViewsWithIds.put(R.id.tvSectionRgbKeyboard, 6);
        sViewsWithIds.put(R.id.guideline20Start, 7);
        sViewsWithIds.put(R.id.guideline20End, 8);
        sViewsWithIds.put(R.id.tvUseSystemLanguage, 9);
        sViewsWithIds.put(R.id.swSystemLanguage, 10);
        sViewsWithIds.put(R.id.tvSectionLanguageActive, 11);
        sViewsWithIds.put(R.id.rcvLanguage, 12);
        sViewsWithIds.put(R.id.frAds, 13);
    }

    /**
     * Hands the seven views to the parent in its declared order; mDirtyFlags keeps its default 0,
     * so nothing is pending until invalidateAll.
     */
    public FragmentKeyboardLanguageBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout main,
            TemplateViewMultiAds adsView, ImageView imgBack, RecyclerView rcvLanguage, ImageView imgBackInvisible,
            View vBg, View vLine) {
        super(bindingComponent, root, main, adsView, imgBack, rcvLanguage, imgBackInvisible, vBg, vLine);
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, though nothing is stored.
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
    public long mDirtyFlags;
}

/*
 * Concrete binding for the settings layout; it numbers 25 view ids but forwards only 17 views to
 * its base, and it carries no data variables. Its bind cycle is a single dirty flag. invalidateAll
 * marks the flag and calls the library's requestRebind, executeBindings clears it without updating
 * views, and hasPendingBindings reads it, each under the object's own lock.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * Slots follow the listing order, 1 to 25. Rows such as lnUpgrade, lnFeedback, lnRate,
     * lnPolicy, lnShareApp, lnShowSuggest and lnShowRowNumber are numbered here but are not
     * constructor parameters, and neither is txtTitleFragment.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitleFragment, 1);
        sViewsWithIds.put(R.id.imPremium, 2);
        sViewsWithIds.put(R.id.vLine, 3);
        sViewsWithIds.put(R.id.lnAppLanguage, 4);
        sViewsWithIds.put(R.id.lnKeyboardLanguage, 5);
        sViewsWithIds.put(R.id.lnAllOption, 6);
        sViewsWithIds.put(R.id.lnVibrate, 7);
        sViewsWithIds.put(R.id.swVibration, 8);
        sViewsWithIds.put(R.id.lnSound, 9);
        sViewsWithIds.put(R.id.swSound, 10);
        sViewsWithIds.put(R.id.lnPopup, 11);
        sViewsWithIds.put(R.id.swPopup, 12);
        sViewsWithIds.put(R.id.lnShowSuggest, 13);
        sViewsWithIds.put(R.id.swShowSuggestion, 14);
        sViewsWithIds.put(R.id.lnShowSpecialOnKey, 15);
        sViewsWithIds.put(R.id.swShowSpecialOnKey, 16);
        sViewsWithIds.put(R.id.lnShowRowNumber, 17);
        sViewsWithIds.put(R.id.swShowRowNumber, 18);
        sViewsWithIds.put(R.id.lnInputTypeVi, 19);
        sViewsWithIds.put(R.id.lnUpgrade, 20);
        sViewsWithIds.put(R.id.lnFeedback, 21);
        sViewsWithIds.put(R.id.lnRate, 22);
        sViewsWithIds.put(R.id.lnPolicy, 23);
        sViewsWithIds.put(R.id.lnShareApp, 24);
        sViewsWithIds.put(R.id.viewGone, 25);
    }

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imPremium,
            LinearLayout lnAllOption, LinearLayout lnAppLanguage, LinearLayout lnInputTypeVi,
            LinearLayout lnKeyboardLanguage, LinearLayout lnSound, LinearLayout lnVibrate, LinearLayout lnPopup,
            LinearLayout lnShowSpecialOnKey, ImageView swSound, ImageView swVibration, ImageView swPopup,
            ImageView swShowSuggestion, ImageView swShowSpecialOnKey, ImageView swShowRowNumber, View vLine,
            View viewGone) {
        // Passes all seventeen views through in parameter order. The eight LinearLayout and seven
        // ImageView arguments share types, so a swap would still compile but would put the wrong
        // row into the wrong field.
        super(bindingComponent, root, imPremium, lnAllOption, lnAppLanguage, lnInputTypeVi, lnKeyboardLanguage,
                lnSound, lnVibrate, lnPopup, lnShowSpecialOnKey, swSound, swVibration, swPopup, swShowSuggestion,
                swShowSpecialOnKey, swShowRowNumber, vLine, viewGone);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 rather than or-ing it in leaves exactly one pending bit, which
                // executeBindings later resets to zero.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}

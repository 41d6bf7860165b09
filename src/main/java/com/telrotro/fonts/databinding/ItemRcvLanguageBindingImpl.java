/*
 * Language item binding whose constructor takes the views directly and forwards them to the base
 * class in the same order, so no view lookup happens here. mDirtyFlags starts at 0 and the
 * constructor does not call invalidateAll, so hasPendingBindings is false until some caller
 * invalidates; executeBindings then resets the flag without updating any view.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemRcvLanguageBindingImpl extends ItemRcvLanguageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLanguageName, 1);
        sViewsWithIds.put(R.id.swLanguage, 2);
    }

    public ItemRcvLanguageBindingImpl(View root, ImageView languageIcon, TextView languageName, ConstraintLayout languageLayout, DataBindingComponent bindingComponent) {
        super(root, languageIcon, languageName, languageLayout, bindingComponent);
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
        // Returns true for every id and ignores the value, so callers see every variable as
        // accepted.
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
    public  long mDirtyFlags;
}

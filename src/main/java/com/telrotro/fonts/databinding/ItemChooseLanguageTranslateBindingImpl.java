/*
 * Language row binding whose constructor takes views that are already found and forwards them
 * unchanged to the parent. It keeps one dirty-flag word. invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings returns it to 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ItemChooseLanguageTranslateBindingImpl extends ItemChooseLanguageTranslateBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rBtnLanguage, 1);
        sViewsWithIds.put(R.id.vClick, 2);
        sViewsWithIds.put(R.id.vLine, 3);
    }

    /**
     * Defaults to 0, and the constructor does not invalidate, so hasPendingBindings reports false
     * until invalidateAll is called.
     */
    public long mDirtyFlags;

    public ItemChooseLanguageTranslateBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            RadioButton rBtnLanguage, View vClick, ImageView vLine) {
        super(bindingComponent,
                root,
                rootLayout,
                rBtnLanguage,
                vClick,
                vLine
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the font screen and drives the included activate-keyboard binding alongside its own. Dirty
 * bit 0x1 marks a change reported by the included binding through onFieldChange, and 0x2 marks a
 * full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to activateKeyboard too, so the child is invalidated, checked, observed and executed
 * together with this binding.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

public class FragmentFontBindingImpl extends FragmentFontBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 for the root, 1 for the included layout and 2 to 5 for the ids below;
        // setIncludes records that the view_activate_keyboard include sits inside slot 0 and fills
        // slot 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_activate_keyboard"},
            new int[] {1},
            new int[] {R.layout.view_activate_keyboard});
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitleFragment, 2);
        sViewsWithIds.put(R.id.imPremium, 3);
        sViewsWithIds.put(R.id.rvCategoryFont, 4);
        sViewsWithIds.put(R.id.rcvFont, 5);
    }

    public FragmentFontBindingImpl(DataBindingComponent bindingComponent, View root, ImageView premiumImage,
            ViewActivateKeyboardBinding activateKeyboard, RecyclerView categoryList, RecyclerView fontList) {
        super(bindingComponent, root, premiumImage, activateKeyboard, categoryList, fontList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked dirty as well, so executeBindingsOn later runs its bindings too.
        activateKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (activateKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activateKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivateKeyboard((ViewActivateKeyboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivateKeyboard(ViewActivateKeyboardBinding ActivateKeyboard, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a 0x2 invalidation bit that may already be set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own flags are cleared.
        executeBindingsOn(activateKeyboard);
    }
    // dirty flag
    public long mDirtyFlags;
}

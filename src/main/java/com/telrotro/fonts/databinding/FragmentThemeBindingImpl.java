/*
 * Keeps the theme screen's binding state in step with the included binding viewActivateKeyboard.
 * State is the mDirtyFlags bit set, guarded by this object's lock. The bit 0x1 marks a change
 * reported by the include, and 0x2 marks a full invalidation. Change reports and invalidateAll
 * raise bits, executeBindings clears them and then runs the include, and hasPendingBindings reads
 * them along with the include's own pending state.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;

/**
 * Binding for the theme screen. It owns one included binding, viewActivateKeyboard, and passes
 * lifecycle, invalidation and pending-work checks down to it.
 */
public class FragmentThemeBindingImpl extends FragmentThemeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 13 is the slot count for indices 0 to 12: the root, the include and the eleven
        // id-bearing views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the root at slot 0 and is stored at slot 1, tied to its layout
        // resource.
        sIncludes.setIncludes(
                0, new String[]{"view_activate_keyboard"},
                new int[]{1}, new int[]{R.layout.view_activate_keyboard});
        // Maps the ids of views that have no expressions to their slots, so the view lookup can
        // place them in the binding array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitleFragment, 2);
        sViewsWithIds.put(R.id.imPremium, 3);
        sViewsWithIds.put(R.id.rcvCategoryTheme, 4);
        sViewsWithIds.put(R.id.progress_font, 5);
        sViewsWithIds.put(R.id.rclTheme, 6);
        sViewsWithIds.put(R.id.rclThemeCustom, 7);
        sViewsWithIds.put(R.id.vAddThemes, 8);
        sViewsWithIds.put(R.id.tvAddThemes, 9);
        sViewsWithIds.put(R.id.imgAddThemes, 10);
        sViewsWithIds.put(R.id.tvNoData, 11);
        sViewsWithIds.put(R.id.btnRetry, 12);
    }
    // dirty flag
    public  long mDirtyFlags;
    public FragmentThemeBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TextView btnRetry,
            ImageView imPremium,
            ViewActivateKeyboardBinding layoutActiveKeyboard,
            ProgressBar progressFont,
            RecyclerView rcvCategoryFont,
            RecyclerView rcvFontPerView,
            RecyclerView rclFont,
            TextView tvNoDataFont,
            View vAddThemes) {
        // Passes the views to FragmentThemeBinding in this order. Nothing here marks the binding
        // dirty, so mDirtyFlags starts at 0.
        super(bindingComponent, root,
                btnRetry,
                imPremium,
                layoutActiveKeyboard,
                progressFont,
                rcvCategoryFont,
                rcvFontPerView,
                rclFont,
                tvNoDataFont,
                vAddThemes);
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is a binding of its own, so the same owner is handed to it to keep both on
        // one lifecycle.
        this.viewActivateKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the include. Any other id returns false, so no bit is set and no
            // rebind is requested.
            case 0:
                return onChangeLayoutActiveKeyboard((com.telrotro.fonts.databinding.ViewActivateKeyboardBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the include runs, so a change reported during the run
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        com.telrotro.fonts.databinding.ViewActivateKeyboardBinding layoutActiveKeyboard = this.viewActivateKeyboard;
        executeBindingsOn(layoutActiveKeyboard);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: an earlier 0x1 is dropped and only 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind so the scheduled pass finds it dirty
        // too.
        viewActivateKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside this object's lock; own flags of 0 with a dirty include still give true.
        if (viewActivateKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutActiveKeyboard(ViewActivateKeyboardBinding LayoutActiveKeyboard, int fieldId) {
        // 0 is BR._all: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps an earlier 0x2: flags of 0x2 become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // A true result lets ViewDataBinding schedule a rebind; any other fieldId returns
            // false and leaves the flags untouched.
            return true;
        }
        return false;
    }
}

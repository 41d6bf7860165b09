/*
 * Keeps the try-keyboard screen's binding state in step with the included preview binding
 * includeKeyboard. The static tables lay out 19 slots: the root at 0, the
 * layout_preview_try_keyboard include at 1, and seventeen id-bearing views at 2 to 18.
 * mDirtyFlags, guarded by this object's lock, uses 0x1 for a change reported by the include and
 * 0x2 for a full invalidation. Change reports and invalidateAll raise bits, executeBindings clears
 * them and runs the include, and hasPendingBindings reads them together with the include's own
 * state.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomEditText;
import com.telrotro.fonts.views.blurBg.RealtimeBlurViewCustom;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

/**
 * Binding for the try-keyboard screen, with one included preview binding, includeKeyboard, that
 * shares its lifecycle, invalidation and pending state.
 */
public class FragmentTryKeyboardBindingImpl extends FragmentTryKeyboardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 19 slots, one for each index 0 to 18 used in this block.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Ties the include inside the root to slot 1 and to its layout resource.
        sIncludes.setIncludes(
                0, new String[]{"layout_preview_try_keyboard"},
                new int[]{1}, new int[]{R.layout.layout_preview_try_keyboard});
        // Views with ids but no expressions, each given its slot for the view lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackGround, 2);
        sViewsWithIds.put(R.id.blur, 3);
        sViewsWithIds.put(R.id.vBgToolbar, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.imgAvatar, 6);
        sViewsWithIds.put(R.id.tvToolbar, 7);
        sViewsWithIds.put(R.id.vBgChat, 8);
        sViewsWithIds.put(R.id.tvChat, 9);
        sViewsWithIds.put(R.id.tvTime, 10);
        sViewsWithIds.put(R.id.flAds, 11);
        sViewsWithIds.put(R.id.tvTitleSuggest, 12);
        sViewsWithIds.put(R.id.rcvSuggestFont, 13);
        sViewsWithIds.put(R.id.rcvSuggestTheme, 14);
        sViewsWithIds.put(R.id.spaceKeyboard, 15);
        sViewsWithIds.put(R.id.rlEdTest, 16);
        sViewsWithIds.put(R.id.edTest, 17);
        sViewsWithIds.put(R.id.imSend, 18);
    }
    // dirty flag
    public  long mDirtyFlags;
    public FragmentTryKeyboardBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            RealtimeBlurViewCustom blur,
            CustomEditText edTest,
            TemplateViewMultiAds flAds,
            ImageView imgBackGround,
            ImageView imgBackToolbar,
            ImageView imgAvatar,
            ImageView imSend,
            RecyclerView rcvSuggestFont,
            RecyclerView rcvSuggestTheme,
            RelativeLayout rlCustomKeyboard,
            Space spaceKeyboard,
            AppCompatTextView tvTitleSuggest,
            TextView tvViewToChat,
            View vBgChat,
            com.telrotro.fonts.databinding.LayoutPreviewTryKeyboardBinding includeKeyboard) {
        // Forwards the views to FragmentTryKeyboardBinding in this order. No lookup or dirty
        // marking happens here, so mDirtyFlags starts at 0.
        super(bindingComponent, root,
                blur,
                edTest,
                flAds,
                imgBackGround,
                imgBackToolbar,
                imgAvatar,
                imSend,
                rcvSuggestFont,
                rcvSuggestTheme,
                rlCustomKeyboard,
                spaceKeyboard,
                tvTitleSuggest,
                tvViewToChat,
                vBgChat,
                includeKeyboard);
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, a binding of its own, so both follow one
        // lifecycle.
        this.includeKeyboard.setLifecycleOwner(lifecycleOwner);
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
            // Only local field 0, the include, is handled; other ids return false and leave the
            // flags alone.
            case 0:
                return onChangeLayoutPreview((com.telrotro.fonts.databinding.LayoutPreviewTryKeyboardBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so a change reported during the run sets a fresh
            // bit rather than being lost.
            mDirtyFlags = 0;
        }
        com.telrotro.fonts.databinding.LayoutPreviewTryKeyboardBinding layoutPreview = this.includeKeyboard;
        // Runs the include's pending bindings as part of this same pass.
        executeBindingsOn(layoutPreview);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier 0x1, leaving 0x2.
                mDirtyFlags = 0x2L;
        }
        // Done before requestRebind so the scheduled pass also finds the include dirty.
        includeKeyboard.invalidateAll();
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
        if (includeKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutPreview(LayoutPreviewTryKeyboardBinding LayoutPreview, int fieldId) {
        // 0 is BR._all: any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps an earlier 0x2: flags of 0x2 become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // True lets ViewDataBinding schedule a rebind; any other fieldId returns false with no
            // bit set.
            return true;
        }
        return false;
    }
}

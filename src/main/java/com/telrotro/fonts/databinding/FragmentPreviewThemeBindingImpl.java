/*
 * Concrete binding for the theme-preview layout that passes its eight views straight to the
 * abstract base and keeps a one-bit dirty state. invalidateAll sets bit 0x1 and then calls
 * requestRebind, and executeBindings resets the state to zero without writing to any view.
 * hasPendingBindings reports whether the state is nonzero. Every access to mDirtyFlags happens
 * inside synchronized(this), so a rebind request on one thread and an execution on another do not
 * interleave.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public class FragmentPreviewThemeBindingImpl extends FragmentPreviewThemeBinding  {

    /**
     * Numbers 14 layout ids from 1 to 14 in the order listed. Views such as scrollView, cvThumb,
     * br and tvGetAll get a slot although no field exposes them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icBack, 1);
        sViewsWithIds.put(R.id.tvThemeName, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.cvThumb, 4);
        sViewsWithIds.put(R.id.imgPreview, 5);
        sViewsWithIds.put(R.id.tvApply, 6);
        sViewsWithIds.put(R.id.btnBuySub, 7);
        sViewsWithIds.put(R.id.tvGetAll, 8);
        sViewsWithIds.put(R.id.tvGetAllInvisible, 9);
        sViewsWithIds.put(R.id.tvWatchAdToDownload, 10);
        sViewsWithIds.put(R.id.br, 11);
        sViewsWithIds.put(R.id.tvTitleSuggest, 12);
        sViewsWithIds.put(R.id.rcvSuggestTheme, 13);
        sViewsWithIds.put(R.id.flAds, 14);
    }

    public FragmentPreviewThemeBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout btnBuySub,
            TemplateViewMultiAds flAds, AppCompatImageView icBack, ImageView imgPreview,
            RecyclerView rcvSuggestTheme, TextView tvThemeName, TextView tvApply, TextView tvWatchAdToDownload) {
        // Arguments are forwarded in the same positional order as the base constructor, where
        // tvThemeName precedes tvApply and tvWatchAdToDownload.
        super(bindingComponent, root, btnBuySub, flAds, icBack, imgPreview, rcvSuggestTheme, tvThemeName, tvApply,
                tvWatchAdToDownload);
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
        // Returns false for every field id because the base registered no observed fields.
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}

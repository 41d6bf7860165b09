/*
 * Tracks whether the ad item needs a binding pass with one dirty bit, 0x1, under this object's
 * lock. invalidateAll sets the bit and requests a rebind; executeBindings clears it and binds no
 * values.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public class ItemAdsEmojiBindingImpl extends ItemAdsEmojiBinding {


    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids of the two views without expressions, with their slots for the view lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_ads_placeholder, 1);
        sViewsWithIds.put(R.id.vLineBottom, 2);
    }
    // dirty flag
    public  long mDirtyFlags;
    public ItemAdsEmojiBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            TemplateViewMultiAds templateAds,
            View vLineBottom) {
        // Only forwards the views, so mDirtyFlags stays 0 until invalidateAll.
        super(bindingComponent, root,
                templateAds,
                vLineBottom);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change reports are declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x1 is the only bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

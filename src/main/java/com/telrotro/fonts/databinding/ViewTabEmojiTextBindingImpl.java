/*
 * Concrete binding for view_tab_emoji_text that evaluates no expressions and keeps only a one-bit
 * dirty flag for full rebinds.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ViewTabEmojiTextBindingImpl extends ViewTabEmojiTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Uses the same six ids in the same order as ViewTabEditImageBindingImpl, except slot 2,
        // which holds tvEmoji here. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBg, 1);
        sViewsWithIds.put(R.id.tvEmoji, 2);
        sViewsWithIds.put(R.id.vClickBackground, 3);
        sViewsWithIds.put(R.id.glCt, 4);
        sViewsWithIds.put(R.id.tvText, 5);
        sViewsWithIds.put(R.id.vClickText, 6);
    }


    public long mDirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    /**
     * Replaces the flags with 0x1, then asks for a rebind that will clear them.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id and value and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No field is observed, so every change report is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ViewTabEmojiTextBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvEmoji,
            TextView tvText, View vBackground, View vClickBackground, View vClickText) {
        super(bindingComponent, root, tvEmoji, tvText, vBackground, vClickBackground, vClickText);
    }
}

/*
 * Concrete seek-bar control binding whose only state is a dirty flag. invalidateAll raises it and
 * asks for a rebind, and executeBindings lowers it without writing to the seek bar or texts. Both
 * take this instance's lock, as does hasPendingBindings.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class ViewSeekBarControlKbBindingImpl extends ViewSeekBarControlKbBinding  {

    // ids of the views in this layout
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Pairs five view ids with indexes 1 to 5. The order here differs from the constructor's
        // argument order, so an index does not tell which constructor parameter a view was.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.seekbar, 2);
        sViewsWithIds.put(R.id.bgTvProgress, 3);
        sViewsWithIds.put(R.id.tvProgress, 4);
        sViewsWithIds.put(R.id.imgIcBlurBg, 5);
    }

    public ViewSeekBarControlKbBindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout progressBackground, ImageView blurIcon, SeekBar seekBar, TextView titleText,
            TextView progressText) {
        super(bindingComponent, root, progressBackground, blurIcon, seekBar, titleText, progressText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report work until
                // executeBindings clears it.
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
            // Returns true for any id and value without storing either.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so changes to observed fields never trigger a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because no view values depend on bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

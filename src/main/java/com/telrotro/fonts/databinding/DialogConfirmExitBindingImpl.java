/*
 * Concrete exit-dialog binding that receives its views already resolved, passes them to the
 * superclass and has no data to bind. Its constructor calls neither mapBindings nor invalidateAll.
 * As a result dirtyFlags stays 0 and no pass is scheduled until invalidateAll is called.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public class DialogConfirmExitBindingImpl extends DialogConfirmExitBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, so hasPendingBindings reports false right after construction.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.rl_ads, 1);
        sViewsWithIds.put(R.id.icClose, 2);
        sViewsWithIds.put(R.id.imgIconApp, 3);
        sViewsWithIds.put(R.id.tv_exit, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
        sViewsWithIds.put(R.id.btnNo, 6);
        sViewsWithIds.put(R.id.btnYes, 7);
        sViewsWithIds.put(R.id.frame_layout_ads, 8);
    }

    /**
     * The caller resolves every view itself, and the arguments pass through in the superclass
     * order.
     */
    public DialogConfirmExitBindingImpl(DataBindingComponent component, View view, AppCompatTextView btnNo,
            AppCompatTextView btnYes, TemplateViewMultiAds frameLayoutAds, AppCompatImageView closeIcon,
            ConstraintLayout rootLayout) {
        super(component, view, btnNo, btnYes, frameLayoutAds, closeIcon, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // With no expressions, a pass only marks the binding clean.
                dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; requestRebind then schedules executeBindings, which
                // clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value.
        return true;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so every change is ignored.
        return false;
    }

}

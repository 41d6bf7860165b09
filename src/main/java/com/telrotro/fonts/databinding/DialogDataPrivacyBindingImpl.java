/*
 * Resolves the privacy dialog's views by id through mapBindings, then passes the blur view and
 * three text views to the superclass. It schedules a single pass that only clears dirtyFlags. No
 * variables exist, so this binding sets nothing on screen.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class DialogDataPrivacyBindingImpl extends DialogDataPrivacyBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Every bit is set from construction, so hasPendingBindings is true before the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.blur, 1);
        sViewsWithIds.put(R.id.imgIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDes, 4);
        sViewsWithIds.put(R.id.tvLink, 5);
        sViewsWithIds.put(R.id.tvOkay, 6);
    }

    public DialogDataPrivacyBindingImpl(@NonNull View v, @Nullable DataBindingComponent dc) {
        // Seven slots: the root CardView at 0 and the six id-mapped views at 1 to 6.
        this(dc, v, mapBindings(dc, v, 7, null, sViewsWithIds));
    }

    private DialogDataPrivacyBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the blur view, followed by slots 4, 5 and 6 as descText, linkText and okayText
        // in the superclass's parameter order.
        super(bindingComponent, root, (com.telrotro.fonts.views.blurBg.RealtimeBlurViewCustom) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the one pass, which just resets dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
            synchronized(this) {
                this.dirtyFlags = 0;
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value.
        return true;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, so no change is handled.
        return false;
    }

}

/*
 * Holds typed references to the views of a dialog layout whose root is a CardView, and binds no
 * data. mapBindings collects the id-mapped views into a fourteen-slot array, and ten of them are
 * cast and passed to the superclass. The constructor ends by scheduling one pass of
 * executeBindings, which only clears dirtyFlags.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class DialogColorBindingImpl extends DialogColorBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Every bit is set from construction, so hasPendingBindings is true until executeBindings
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rl_recyclerview, 3);
        sViewsWithIds.put(R.id.rv_color, 4);
        sViewsWithIds.put(R.id.rv_gradients, 5);
        sViewsWithIds.put(R.id.tv_opacity, 6);
        sViewsWithIds.put(R.id.ln_opacity, 7);
        sViewsWithIds.put(R.id.ln_opacity_gradient, 8);
        sViewsWithIds.put(R.id.sb_opacity, 9);
        sViewsWithIds.put(R.id.tv_value_opacity, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
        sViewsWithIds.put(R.id.tv_apply, 12);
        sViewsWithIds.put(R.id.glCenterVer, 13);
    }

    public DialogColorBindingImpl(@NonNull View v, @Nullable DataBindingComponent dc) {
        // Fourteen slots: the root CardView at 0 and the thirteen id-mapped views at 1 to 13.
        this(dc, v, mapBindings(dc, v, 14, null, sViewsWithIds));
    }

    private DialogColorBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor, so slot 7 (ln_opacity) comes first; slot 2
        // (tv_title) is passed as a plain View.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        ((CardView) bindings[0]).setTag(null);
        // The root is tagged with this binding before invalidateAll schedules the first pass.
        setRootTag(root);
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
                // Only whether any bit is set is ever tested, so assigning 0x1 is enough to mark
                // the binding pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as accepted, and the value is dropped.
        return true;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

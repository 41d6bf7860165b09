/*
 * Holds typed references to the views of a keyboard-activation dialog layout without binding any
 * data to them. The constructor resolves fifteen id-mapped views through mapBindings, hands
 * thirteen of them to the superclass and schedules one rebind. executeBindings only clears
 * dirtyFlags, so that pass changes nothing on screen.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class DialogActiveKeyboardNewBindingImpl extends DialogActiveKeyboardNewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.vHandle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvStep1, 3);
        sViewsWithIds.put(R.id.imActivateStep1, 4);
        sViewsWithIds.put(R.id.tvStep11, 5);
        sViewsWithIds.put(R.id.icSw1, 6);
        sViewsWithIds.put(R.id.lottieView, 7);
        sViewsWithIds.put(R.id.viewBgStep1, 8);
        sViewsWithIds.put(R.id.tvStep2, 9);
        sViewsWithIds.put(R.id.imActivateStep2, 10);
        sViewsWithIds.put(R.id.tvStep21, 11);
        sViewsWithIds.put(R.id.icSw2, 12);
        sViewsWithIds.put(R.id.viewBgStep2, 13);
        sViewsWithIds.put(R.id.ViewBottom, 14);
        sViewsWithIds.put(R.id.flAds, 15);
    }

    public DialogActiveKeyboardNewBindingImpl(@NonNull View v, @Nullable DataBindingComponent dc) {
        // Sixteen slots: slot 0 is the root ConstraintLayout and slots 1 to 15 come from
        // sViewsWithIds.
        this(dc, v, mapBindings(dc, v, 16, null, sViewsWithIds));
    }

    private DialogActiveKeyboardNewBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so slot 14
        // (ViewBottom) is passed first.
        super(bindingComponent, root, (android.view.View) bindings[14]
            , (com.google.android.ads.nativetemplates.TemplateViewMultiAds) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
            // With no variables or expressions there is nothing to compute, so a pass only marks
            // the binding clean.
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
                // Only whether any bit is set is ever tested, so the single bit 0x1 is enough to
                // make hasPendingBindings true.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, even though no variable exists and the value is discarded.
        return true;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

}

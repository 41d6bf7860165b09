/*
 * Drives a two-step keyboard-activation dialog from one nullable Integer, stepState, by
 * recomputing the look of two step rows whenever that value or the whole binding is invalidated.
 * setStepState and invalidateAll only set bits in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, then pushes text, colour, background,
 * clickability and visibility onto the views. The views are looked up once in the constructor
 * through mapBindings, and the invalidateAll call at the end of construction makes the first pass
 * run.
 */
package com.telrotro.fonts.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telrotro.fonts.R;

public class DialogActivateKeyboardBindingImpl extends DialogActivateKeyboardBinding  {

    /**
     * Maps layout ids to slots in the bindings array; slots 0 to 5 are absent here, so mapBindings
     * fills those from the layout's binding tags rather than from ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a stepState change and 0x2 a full invalidation; starting with every bit set
     * keeps hasPendingBindings true before the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.vHandle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.image_preview, 8);
        sViewsWithIds.put(R.id.flAds, 9);
    }

    public DialogActivateKeyboardBindingImpl(@NonNull View v, @Nullable DataBindingComponent dc) {
        // Ten slots: the root at 0, the tagged views at 1 to 5 and the id-mapped views at 6 to 9.
        this(dc, v, mapBindings(dc, v, 10, null, sViewsWithIds));
    }

    private DialogActivateKeyboardBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example slot 9 holds flAds and is passed first.
        super(bindingComponent, root, (com.google.android.ads.nativetemplates.TemplateViewMultiAds) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Once mapBindings has run, the binding tags on these views are cleared, while setRootTag
        // below ties the root view to this binding.
        imgStep.setTag(null);
        llStep1.setTag(null);
        llStep2.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        tvStep1.setTag(null);
        tvStep2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setStepState(@Nullable Integer newValue) {
        // The value is stored before the 0x1 bit is set under the lock, so the pass that
        // requestRebind schedules finds both.
        this.stepState = newValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 1 is the id of the stepState variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying the flags and zeroing the field in one locked block means a setStepState
        // arriving during the pass sets a fresh bit for another pass, and that bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.Integer stepState = this.stepState;
        int imgStepVisibility = View.VISIBLE;
        boolean stepStateIs2;
        boolean stepStateIs1;
        java.lang.String tvStep1Text;
        int tvStep1TextColor;
        Drawable llStep1Background;
        Drawable llStep2Background;
        int tvStep2TextColor;

        // Either bit of 0x3 forces a full recompute. Example: stepState 1 gives tvStep1 the
        // disable string and white text, gives llStep1 the disable background, makes llStep1
        // clickable and hides imgStep. Row 2 keeps the active background, black_50 text and is not
        // clickable. stepState 2 flips row 2 the same way and leaves imgStep VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null stepState unboxes to 0, so both step flags are false and both rows get the
            // active style.
            int safeUnboxStepState = ViewDataBinding.safeUnbox(stepState);
            stepStateIs1 = safeUnboxStepState == 1;
            stepStateIs2 = safeUnboxStepState == 2;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= stepStateIs1 ? 172552L : 86276L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= stepStateIs2 ? 2208L : 1104L;
            }
            tvStep1Text = tvStep1.getResources().getString(stepStateIs1
                    ? R.string.text_step1_state_disable_dialog_active_keyboard
                    : R.string.text_step1_state_active_dialog_active_keyboard);
            tvStep1TextColor = stepStateIs1 ? ViewDataBinding.getColorFromResource(tvStep1, R.color.color_white) : ViewDataBinding.getColorFromResource(tvStep1, R.color.black_50);
            llStep1Background = stepStateIs1 ? AppCompatResources.getDrawable(llStep1.getContext(), R.drawable.bg_btn_step_state_disable) : AppCompatResources.getDrawable(llStep1.getContext(), R.drawable.bg_btn_step_state_active);
            if (stepStateIs1) {
                imgStepVisibility = View.GONE;
            }
            llStep2Background = stepStateIs2 ? AppCompatResources.getDrawable(llStep2.getContext(), R.drawable.bg_btn_step_state_disable) : AppCompatResources.getDrawable(llStep2.getContext(), R.drawable.bg_btn_step_state_active);
            tvStep2TextColor = stepStateIs2 ? ViewDataBinding.getColorFromResource(tvStep2, R.color.color_white) : ViewDataBinding.getColorFromResource(tvStep2, R.color.black_50);
        }
        else {
            tvStep1Text = null;
            llStep1Background = null;
            llStep2Background = null;
            tvStep2TextColor = 0;
            stepStateIs2 = false;
            stepStateIs1 = false;
            tvStep1TextColor = 0;
        }
        // Only tvStep1 gets new text; tvStep2 keeps its layout text and only its colour changes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgStep.setVisibility(imgStepVisibility);
            ViewBindingAdapter.setBackground(this.llStep1, llStep1Background);
            this.llStep1.setClickable(stepStateIs1);
            ViewBindingAdapter.setBackground(this.llStep2, llStep2Background);
            this.llStep2.setClickable(stepStateIs2);
            TextViewBindingAdapter.setText(this.tvStep1, tvStep1Text);
            this.tvStep1.setTextColor(tvStep1TextColor);
            this.tvStep2.setTextColor(tvStep2TextColor);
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
                // Assigning rather than OR-ing drops a pending 0x1 bit, which changes nothing
                // because 0x2 alone already makes executeBindings recompute everything.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is stepState; a value that is not an Integer fails the cast with
        // ClassCastException, and any other id is refused by returning false.
        if (1 == variableId) {
            setStepState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

}

/*
 * Concrete binding for a layout with an input field, a Lottie animation view, three groups and
 * several images, texts and plain views. It evaluates no expressions. It maps fifteen view ids to
 * binding slots and passes sixteen view references to the base class. Its only state is a one-bit
 * dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under this object's lock.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomEditText;

public class ViewTranslateKbBindingImpl extends ViewTranslateKbBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 15 follow the order below, and slot 0 is the root.
        // ViewTranslateKbBindingLandImpl has no vLineCenter and puts glCenterVer in slot 15, so
        // there imgBack through tvNoSupportThisLanguage sit one slot lower.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vLineTop, 1);
        sViewsWithIds.put(R.id.tvInputLanguage, 2);
        sViewsWithIds.put(R.id.imgChangeLanguage, 3);
        sViewsWithIds.put(R.id.tvOutputLanguage, 4);
        sViewsWithIds.put(R.id.vLineCenter, 5);
        sViewsWithIds.put(R.id.imgBack, 6);
        sViewsWithIds.put(R.id.vBackgroundInput, 7);
        sViewsWithIds.put(R.id.edtInput, 8);
        sViewsWithIds.put(R.id.lottie, 9);
        sViewsWithIds.put(R.id.imgClose, 10);
        sViewsWithIds.put(R.id.groupShowTranslate, 11);
        sViewsWithIds.put(R.id.groupTurnOnInternet, 12);
        sViewsWithIds.put(R.id.groupNoSupport, 13);
        sViewsWithIds.put(R.id.tvNoInternet, 14);
        sViewsWithIds.put(R.id.tvNoSupportThisLanguage, 15);
    }


    public long mDirtyFlags;
    /**
     * There is nothing to evaluate, so this only resets the flag.
     */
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
     * Overwrites the flags with 0x1 and requests a rebind, after which executeBindings sets them
     * back to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id without keeping the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields, so every change report returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes all sixteen views to the base class by position. Their order must match the base
     * constructor's parameter order.
     */
    public ViewTranslateKbBindingImpl(DataBindingComponent bindingComponent, View root, CustomEditText editText,
            Group firstGroup, Group secondGroup, Group thirdGroup, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, LottieAnimationView lottieView, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, View firstView, View secondView, View thirdView) {
        super(bindingComponent, root, editText, firstGroup, secondGroup, thirdGroup, firstImage, secondImage,
                thirdImage, lottieView, firstText, secondText, thirdText, fourthText, firstView, secondView,
                thirdView);
    }
}

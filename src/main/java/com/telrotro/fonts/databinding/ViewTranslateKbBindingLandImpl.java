/*
 * Second binding class for ViewTranslateKbBinding. It takes the same sixteen constructor views and
 * keeps the same one-bit dirty flag as ViewTranslateKbBindingImpl, but uses a different slot
 * table. No expressions are evaluated: executeBindings clears the flag, invalidateAll sets it to
 * 0x1 and requests a rebind, and hasPendingBindings reads it, all under this object's lock.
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

public class ViewTranslateKbBindingLandImpl extends ViewTranslateKbBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen ids fill slots 1 to 15. glCenterVer takes slot 15 and vLineCenter has no slot,
        // so imgBack to tvNoSupportThisLanguage sit one lower than in ViewTranslateKbBindingImpl:
        // for example, edtInput is 7 here and 8 there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vLineTop, 1);
        sViewsWithIds.put(R.id.tvInputLanguage, 2);
        sViewsWithIds.put(R.id.imgChangeLanguage, 3);
        sViewsWithIds.put(R.id.tvOutputLanguage, 4);
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.vBackgroundInput, 6);
        sViewsWithIds.put(R.id.edtInput, 7);
        sViewsWithIds.put(R.id.lottie, 8);
        sViewsWithIds.put(R.id.imgClose, 9);
        sViewsWithIds.put(R.id.groupShowTranslate, 10);
        sViewsWithIds.put(R.id.groupTurnOnInternet, 11);
        sViewsWithIds.put(R.id.groupNoSupport, 12);
        sViewsWithIds.put(R.id.tvNoInternet, 13);
        sViewsWithIds.put(R.id.tvNoSupportThisLanguage, 14);
        sViewsWithIds.put(R.id.glCenterVer, 15);
    }


    /**
     * This class only ever assigns 0, in executeBindings, or 0x1, in invalidateAll.
     */
    public long mDirtyFlags;
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True only while the flag is non-zero, that is, between invalidateAll and the next
     * executeBindings.
     */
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variable id and ignores the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field change, because nothing is observed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes the sixteen views to the base constructor by position.
     */
    public ViewTranslateKbBindingLandImpl(DataBindingComponent bindingComponent, View root, CustomEditText editText,
            Group firstGroup, Group secondGroup, Group thirdGroup, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, LottieAnimationView lottieView, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, View firstView, View secondView, View thirdView) {
        super(bindingComponent, root, editText, firstGroup, secondGroup, thirdGroup, firstImage, secondImage,
                thirdImage, lottieView, firstText, secondText, thirdText, fourthText, firstView, secondView,
                thirdView);
    }
}

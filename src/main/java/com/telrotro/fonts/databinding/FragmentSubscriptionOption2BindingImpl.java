/*
 * Concrete binding for the second subscription layout, a larger variant whose id table numbers 59
 * views against the first screen's 34 while exposing the same four to the base. It has no
 * variables and observes no fields, so its only state is mDirtyFlags. invalidateAll sets the flag
 * to 0x1 before requestRebind, executeBindings resets it without any view writes, and
 * hasPendingBindings reads it, each access under synchronized(this).
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class FragmentSubscriptionOption2BindingImpl extends FragmentSubscriptionOption2Binding  {

    /**
     * Numbers run 1 to 59 in listing order, so the shared views shift relative to the first
     * screen. layoutSub stays at 4, but viewBgWeek, viewBgMonth and viewBgYear move to 40, 45 and
     * 51, so these numbers are specific to this layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackGround, 1);
        sViewsWithIds.put(R.id.icClose, 2);
        sViewsWithIds.put(R.id.tvAppName, 3);
        sViewsWithIds.put(R.id.layoutSub, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvTitle2, 6);
        // Entries from tv1 through img92 are numbered here only; none of them reaches the
        // constructor.
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.tv3, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.line3, 13);
        sViewsWithIds.put(R.id.line4, 14);
        sViewsWithIds.put(R.id.tv4, 15);
        sViewsWithIds.put(R.id.tv41, 16);
        sViewsWithIds.put(R.id.tv42, 17);
        sViewsWithIds.put(R.id.tv5, 18);
        sViewsWithIds.put(R.id.tv51, 19);
        sViewsWithIds.put(R.id.tv52, 20);
        sViewsWithIds.put(R.id.tv6, 21);
        sViewsWithIds.put(R.id.tv63, 22);
        sViewsWithIds.put(R.id.img61, 23);
        sViewsWithIds.put(R.id.img62, 24);
        sViewsWithIds.put(R.id.tv7, 25);
        sViewsWithIds.put(R.id.tv73, 26);
        sViewsWithIds.put(R.id.img71, 27);
        sViewsWithIds.put(R.id.img72, 28);
        sViewsWithIds.put(R.id.tv8, 29);
        sViewsWithIds.put(R.id.tv83, 30);
        sViewsWithIds.put(R.id.img81, 31);
        sViewsWithIds.put(R.id.img82, 32);
        sViewsWithIds.put(R.id.tv9, 33);
        sViewsWithIds.put(R.id.tv93, 34);
        sViewsWithIds.put(R.id.img91, 35);
        sViewsWithIds.put(R.id.img92, 36);
        sViewsWithIds.put(R.id.tvWeek, 37);
        sViewsWithIds.put(R.id.tvPriceWeek, 38);
        sViewsWithIds.put(R.id.tvPriceWeek2, 39);
        sViewsWithIds.put(R.id.viewBgWeek, 40);
        sViewsWithIds.put(R.id.icSelect, 41);
        sViewsWithIds.put(R.id.groupWeek, 42);
        sViewsWithIds.put(R.id.tvMonth, 43);
        sViewsWithIds.put(R.id.tvPriceMonth, 44);
        sViewsWithIds.put(R.id.viewBgMonth, 45);
        sViewsWithIds.put(R.id.icSelectMonth, 46);
        sViewsWithIds.put(R.id.tvSaleOffMonth, 47);
        sViewsWithIds.put(R.id.groupMonth, 48);
        sViewsWithIds.put(R.id.tvYear, 49);
        sViewsWithIds.put(R.id.tvPriceYear, 50);
        sViewsWithIds.put(R.id.viewBgYear, 51);
        sViewsWithIds.put(R.id.icSelectYear, 52);
        sViewsWithIds.put(R.id.tvSaleOffYear, 53);
        sViewsWithIds.put(R.id.tvBestSale, 54);
        sViewsWithIds.put(R.id.groupYear, 55);
        sViewsWithIds.put(R.id.tvContinue, 56);
        sViewsWithIds.put(R.id.tvContinue2, 57);
        sViewsWithIds.put(R.id.tvNoPay, 58);
        sViewsWithIds.put(R.id.tvPrivacy, 59);
    }

    /**
     * Uses the same argument order as the first screen's constructor: layoutSub, then the month,
     * week and year backgrounds.
     */
    public FragmentSubscriptionOption2BindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout layoutSub, View viewBgMonth, View viewBgWeek, View viewBgYear) {
        super(bindingComponent, root, layoutSub, viewBgMonth, viewBgWeek, viewBgYear);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so a bit set directly through the public field
            // would also report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true without storing the value, whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every input, so no observed change ever schedules a rebind from here.
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}

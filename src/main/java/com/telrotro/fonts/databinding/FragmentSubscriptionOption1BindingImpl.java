/*
 * Concrete binding for the first subscription layout; of the 34 ids it numbers, only four views
 * reach the base class, and there are no variables or observed fields. The bind cycle keeps one
 * dirty bit under the object lock. invalidateAll sets the bit and requests a rebind,
 * executeBindings clears it without writing to views, and hasPendingBindings reports whether it is
 * set.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class FragmentSubscriptionOption1BindingImpl extends FragmentSubscriptionOption1Binding  {

    /**
     * Slot numbers run 1 to 34 in listing order. layoutSub is slot 4 and the background views are
     * 15 (week), 20 (month) and 26 (year). Texts, icons and groups such as tvPriceWeek or
     * groupYear are numbered but not exposed as fields.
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
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.tv4, 11);
        sViewsWithIds.put(R.id.tvWeek, 12);
        sViewsWithIds.put(R.id.tvPriceWeek, 13);
        sViewsWithIds.put(R.id.tvPriceWeek2, 14);
        sViewsWithIds.put(R.id.viewBgWeek, 15);
        sViewsWithIds.put(R.id.icSelect, 16);
        sViewsWithIds.put(R.id.groupWeek, 17);
        sViewsWithIds.put(R.id.tvMonth, 18);
        sViewsWithIds.put(R.id.tvPriceMonth, 19);
        sViewsWithIds.put(R.id.viewBgMonth, 20);
        sViewsWithIds.put(R.id.icSelectMonth, 21);
        sViewsWithIds.put(R.id.tvSaleOffMonth, 22);
        sViewsWithIds.put(R.id.groupMonth, 23);
        sViewsWithIds.put(R.id.tvYear, 24);
        sViewsWithIds.put(R.id.tvPriceYear, 25);
        sViewsWithIds.put(R.id.viewBgYear, 26);
        sViewsWithIds.put(R.id.icSelectYear, 27);
        sViewsWithIds.put(R.id.tvSaleOffYear, 28);
        sViewsWithIds.put(R.id.tvBestSale, 29);
        sViewsWithIds.put(R.id.groupYear, 30);
        sViewsWithIds.put(R.id.tvContinue, 31);
        sViewsWithIds.put(R.id.tvContinue2, 32);
        sViewsWithIds.put(R.id.tvNoPay, 33);
        sViewsWithIds.put(R.id.tvPrivacy, 34);
    }

    /**
     * The order is layoutSub, then the month, week and year backgrounds, which differs from the
     * week-month-year order of the id table. The three View arguments share a type, so mixing them
     * up would still compile.
     */
    public FragmentSubscriptionOption1BindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout layoutSub, View viewBgMonth, View viewBgWeek, View viewBgYear) {
        super(bindingComponent, root, layoutSub, viewBgMonth, viewBgWeek, viewBgYear);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clearing to zero is the whole binding step; no view is written here.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}

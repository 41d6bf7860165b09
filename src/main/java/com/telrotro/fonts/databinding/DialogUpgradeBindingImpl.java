/*
 * Binds the upgrade dialog layout. mapBindings collects the root and thirty id-mapped views into a
 * 31-slot array, and the private constructor casts twenty-three of them, including two
 * RealtimeBlurViewCustom views and a CardView, for the base binding. The layout has no variables
 * or observable fields. After construction, the only state that changes is mDirtyFlags, which
 * invalidateAll sets to 1 and executeBindings resets to 0 under the instance lock.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class DialogUpgradeBindingImpl extends DialogUpgradeBinding {

    /**
     * Thirty ids mapped to slots 1 to 30, such as blurAppName at 3, tvSaleOff at 14 and view_error
     * at 30. Slot 0 is reserved for the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackGround, 1);
        sViewsWithIds.put(R.id.cvAppName, 2);
        sViewsWithIds.put(R.id.blurAppName, 3);
        sViewsWithIds.put(R.id.tvAppName, 4);
        sViewsWithIds.put(R.id.blurClose, 5);
        sViewsWithIds.put(R.id.imgClose, 6);
        sViewsWithIds.put(R.id.vHeaderBorder, 7);
        sViewsWithIds.put(R.id.tvUnlockFontAndTheme, 8);
        sViewsWithIds.put(R.id.tvDownloadAndUse, 9);
        sViewsWithIds.put(R.id.vBgSubsAnnual, 10);
        sViewsWithIds.put(R.id.vRadioSubsAnnual, 11);
        sViewsWithIds.put(R.id.tvSubsAnnual, 12);
        sViewsWithIds.put(R.id.vBgSubsYear, 13);
        sViewsWithIds.put(R.id.tvSaleOff, 14);
        sViewsWithIds.put(R.id.vRadioSubsYear, 15);
        sViewsWithIds.put(R.id.tvSubsYear, 16);
        sViewsWithIds.put(R.id.vBgSubsMonth, 17);
        sViewsWithIds.put(R.id.vRadioSubsMonth, 18);
        sViewsWithIds.put(R.id.tvSubsMonth, 19);
        sViewsWithIds.put(R.id.cvContinue, 20);
        sViewsWithIds.put(R.id.btnBuy, 21);
        sViewsWithIds.put(R.id.tvDes, 22);
        sViewsWithIds.put(R.id.tvPrivacy, 23);
        sViewsWithIds.put(R.id.vLineBottomCenter, 24);
        sViewsWithIds.put(R.id.tvAlreadyPro, 25);
        sViewsWithIds.put(R.id.bg_view_error, 26);
        sViewsWithIds.put(R.id.desciption_error, 27);
        sViewsWithIds.put(R.id.cvRetry, 28);
        sViewsWithIds.put(R.id.btnRetry, 29);
        sViewsWithIds.put(R.id.view_error, 30);
    }

    public DialogUpgradeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 31 is the thirty mapped ids plus the root slot. Adding an id to the map without raising
        // this count would give it a slot past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    /**
     * The argument order must follow the base constructor's parameter order. For example,
     * bindings[3] and bindings[5] are blurAppName and blurClose, cast to RealtimeBlurViewCustom,
     * and bindings[20] is cvContinue, cast to CardView.
     */
    private DialogUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices map to ids as follows: 26 bg_view_error, 6 imgClose, 10 vBgSubsAnnual, 17
        // vBgSubsMonth, 13 vBgSubsYear, 7 vHeaderBorder, 24 vLineBottomCenter. Because each is
        // cast to View, changing a view's widget type keeps these casts valid. The other views that
        // the upgrade screen reads are passed with their widget types.
        super(bindingComponent, root
            , (android.view.View) bindings[26]
            , (com.telrotro.fonts.views.blurBg.RealtimeBlurViewCustom) bindings[3]
            , (com.telrotro.fonts.views.blurBg.RealtimeBlurViewCustom) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[30]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so the binding can later be recovered from that
        // view.
        setRootTag(root);
        // Called last, after every view is wired. The field initializer's all-ones value becomes
        // 1, and a rebind is requested.
        invalidateAll();
    }

    /**
     * The write happens under the lock before requestRebind, so a rebind that runs on another
     * thread sees the raised flag.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only while the flag is non-zero, that is, after invalidateAll and before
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

    /**
     * The layout has no variables, so every id is accepted and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field id, so no observable change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions are evaluated. Clearing the flag under the lock is all a rebind does here.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

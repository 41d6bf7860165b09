/*
 * Forwards an already-located set of views for an image editing screen to its base binding,
 * including a sticker view, a tab strip, a ViewPager2, a text input and a native ad template. It
 * keeps one pending-rebind flag under the instance lock. invalidateAll sets the flag and requests
 * a rebind, executeBindings clears it without touching any view, and hasPendingBindings reads it.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.CustomEditText;
import com.telrotro.fonts.views.tablayout.TabLayoutMyFonts;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.xiaopo.flying.sticker.StickerView;

public class FragmentEditImageBindingImpl extends FragmentEditImageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Zero by default and never set in the constructor, so no rebind is pending until
     * invalidateAll is called.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: no view is written, so callers see only the
            // pending state end.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, not just 1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written inside the lock before requestRebind, so a pending check from another thread
            // while the rebind is queued returns true.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.grToolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.tvToolbar, 3);
        sViewsWithIds.put(R.id.imgShare, 4);
        sViewsWithIds.put(R.id.imgSave, 5);
        sViewsWithIds.put(R.id.cvEdit, 6);
        sViewsWithIds.put(R.id.vEdit, 7);
        sViewsWithIds.put(R.id.imgBackGround, 8);
        sViewsWithIds.put(R.id.sticker, 9);
        sViewsWithIds.put(R.id.flAdsWrap, 10);
        sViewsWithIds.put(R.id.frAdsEditImage, 11);
        sViewsWithIds.put(R.id.tabEditImage, 12);
        sViewsWithIds.put(R.id.vClickFloating, 13);
        sViewsWithIds.put(R.id.vpComponent, 14);
        sViewsWithIds.put(R.id.vBgEditText, 15);
        sViewsWithIds.put(R.id.imgCloseInput, 16);
        sViewsWithIds.put(R.id.tvInputDone, 17);
        sViewsWithIds.put(R.id.edtInput, 18);
        sViewsWithIds.put(R.id.grInputText, 19);
    }

    /**
     * Takes eighteen views plus the root, all found by the caller, and passes them to the base
     * constructor in the same order; no tree walk happens here.
     */
    public FragmentEditImageBindingImpl(DataBindingComponent component, View rootView, ConstraintLayout layoutRoot,
            CustomEditText edtInput, TemplateViewMultiAds frAdsEditImage, Group grInputText, Group grToolbar,
            ImageView imgBack, ImageView imgBackGround, ImageView imgCloseInput, ImageView imgSave, ImageView imgShare,
            StickerView sticker, TabLayoutMyFonts tabEditImage, TextView tvInputDone, TextView tvToolbar,
            View vBgEditText, View vClickFloating, ConstraintLayout vEdit, ViewPager2 vpComponent) {
        super(component, rootView, layoutRoot, edtInput, frAdsEditImage, grInputText, grToolbar, imgBack, imgBackGround, imgCloseInput, imgSave, imgShare, sticker, tabEditImage, tvInputDone, tvToolbar, vBgEditText, vClickFloating, vEdit, vpComponent);
    }

    /**
     * Returns true for any variable id and keeps nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

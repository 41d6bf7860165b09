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
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at 0, and this constructor does not invalidate, so hasPendingBindings stays false
     * until invalidateAll runs.
     */
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // Nineteen ids fill slots 1 to 19. With the root at slot 0, a bindings array built from
        // this map needs 20 entries.
        viewIdMap.put(R.id.grToolbar, 1);
        viewIdMap.put(R.id.imgBack, 2);
        viewIdMap.put(R.id.tvToolbar, 3);
        viewIdMap.put(R.id.imgShare, 4);
        viewIdMap.put(R.id.imgSave, 5);
        viewIdMap.put(R.id.cvEdit, 6);
        viewIdMap.put(R.id.vEdit, 7);
        viewIdMap.put(R.id.imgBackGround, 8);
        viewIdMap.put(R.id.sticker, 9);
        viewIdMap.put(R.id.flAdsWrap, 10);
        viewIdMap.put(R.id.frAdsEditImage, 11);
        viewIdMap.put(R.id.tabEditImage, 12);
        viewIdMap.put(R.id.vClickFloating, 13);
        viewIdMap.put(R.id.vpComponent, 14);
        viewIdMap.put(R.id.vBgEditText, 15);
        viewIdMap.put(R.id.imgCloseInput, 16);
        viewIdMap.put(R.id.tvInputDone, 17);
        viewIdMap.put(R.id.edtInput, 18);
        viewIdMap.put(R.id.grInputText, 19);
    }

    /**
     * Takes twenty already resolved views and forwards them in the order received. Five are
     * ImageView, two each are Group, TextView, View and ConstraintLayout, so swapping same-typed
     * arguments compiles but binds the wrong view.
     */
    public FragmentEditImageBindingImpl(DataBindingComponent component, View rootView, ConstraintLayout layout,
            CustomEditText edtInput, TemplateViewMultiAds adTemplate, Group toolbarGroup, Group inputTextGroup,
            ImageView imgBack, ImageView imgShare, ImageView imgSave, ImageView imgBackGround, ImageView imgCloseInput,
            StickerView sticker, TabLayoutMyFonts tabEditImage, TextView tvToolbar, TextView tvInputDone,
            View vClickFloating, View vBgEditText, ConstraintLayout flAdsWrap, ViewPager2 vpComponent) {
        super(component, rootView, layout, edtInput, adTemplate, toolbarGroup, inputTextGroup, imgBack, imgShare, imgSave, imgBackGround, imgCloseInput, sticker, tabEditImage, tvToolbar, tvInputDone, vClickFloating, vBgEditText, flAdsWrap, vpComponent);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

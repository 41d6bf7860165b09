/*
 * Binds the genre emoji item layout without exposing any views or data. mapBindings fills four
 * slots, the root and three id-tagged views, but all three views stay local to the constructor,
 * and 0 observed fields go to the superclass. The constructor then tags the root and marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings set, read and clear that
 * one flag.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.fonts.R;

public class ItemGenreEmojiBindingImpl extends ItemGenreEmojiBinding  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_ic_down, 1);
        sViewsWithIds.put(R.id.tv_genre_emoji, 2);
        sViewsWithIds.put(R.id.img_premium, 3);
    }

    public ItemGenreEmojiBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots are the root plus three ids, so tv_genre_emoji at 2 is the text view, and
        // img_ic_down at 1 and img_premium at 3 are images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemGenreEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // These views have no field in the binding; the casts still check their types.
        android.widget.ImageView imgIcDown = (android.widget.ImageView) bindings[1];
        android.widget.ImageView imgPremium = (android.widget.ImageView) bindings[3];
        android.widget.TextView tvGenreEmoji = (android.widget.TextView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so every localFieldId, 0 included, yields false and no rebind follows a
     * field change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

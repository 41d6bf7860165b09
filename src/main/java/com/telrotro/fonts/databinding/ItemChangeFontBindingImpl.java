/*
 * Turns an inflated font list item into an ItemChangeFontBinding by finding its card, label and
 * premium image by id and passing them to the parent constructor. A single dirty-flag word records
 * whether bindings are pending. It starts fully set, invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings resets it to 0 because there are no variables or observed fields to
 * push into the views.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public class ItemChangeFontBindingImpl extends ItemChangeFontBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots differ from the parent constructor's argument order: the card is slot 1, the label
        // slot 2 and the premium image slot 3, which is why the super call reads bindings[1],
        // bindings[3], bindings[2].
        sViewsWithIds.put(R.id.cvFont, 1);
        sViewsWithIds.put(R.id.txtItemChangeFont, 2);
        sViewsWithIds.put(R.id.imgPremium, 3);
    }

    public long mDirtyFlags = -1L;

    public ItemChangeFontBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root ConstraintLayout at 0 and the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemChangeFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (CardView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

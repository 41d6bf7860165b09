/*
 * Binding for the icon layout that declares no variables, so its only state is mDirtyFlags, read
 * and written under the object's own lock. invalidateAll sets the flag and asks for a rebind, and
 * executeBindings just clears it, having nothing to bind. sViewsWithIds gives the slot each view
 * takes in the array the mapper builds.
 */
package com.belmevan.custombottomnavigation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.belmevan.custombottomnavigation.R;

public class CustomBottomNavigationIconBindingImpl extends CustomBottomNavigationIconBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots match the constructor arguments the mapper passes, e.g. R.id.cv at 3 becomes
        // bindings[3], the CardView.
        sViewsWithIds.put(R.id.vClickSelected, 1);
        sViewsWithIds.put(R.id.vClickNormal, 2);
        sViewsWithIds.put(R.id.cv, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.tvSelected, 6);
    }

    // dirty flag
    public long mDirtyFlags;

    public CustomBottomNavigationIconBindingImpl(DataBindingComponent bindingComponent, View root, CardView cv,
            ImageView iv, TextView tv, TextView tvSelected, View vClickNormal, View vClickSelected) {
        super(bindingComponent, root, cv, iv, tv, tvSelected, vClickNormal, vClickSelected);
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
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

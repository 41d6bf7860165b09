/*
 * Concrete binding for WelcomeActivityBinding with no bound expressions. Its one dirty bit marks
 * that a full rebind was requested.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telrotro.fonts.R;

public class WelcomeActivityBindingImpl extends WelcomeActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold videoView, btn1, btn2 and btn3, and slot 0 is the root. Only btn1 and
        // btn2 reach the base class as fields, through the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.btn1, 2);
        sViewsWithIds.put(R.id.btn2, 3);
        sViewsWithIds.put(R.id.btn3, 4);
    }


    public long mDirtyFlags;
    /**
     * Resets the flag and binds nothing.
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
     * Replaces the flags with 0x1 and requests a rebind. hasPendingBindings returns true until
     * executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so this returns false for every input.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public WelcomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, TextView btn1, TextView btn2) {
        super(bindingComponent, root, btn1, btn2);
    }
}

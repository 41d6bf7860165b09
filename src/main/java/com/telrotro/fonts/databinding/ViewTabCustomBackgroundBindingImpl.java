/*
 * Holds the binding state for a layout whose root contains five included item_tab_image_edit
 * bindings and one more view with an id, and passes binding work on to those five tabs.
 * onFieldChange picks a dirty bit by local field number. hasPendingBindings reports those bits or
 * any tab's pending work. executeBindings clears the bits and then runs each tab. Every access to
 * mDirtyFlags happens under this object's lock.
 */
package com.telrotro.fonts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telrotro.fonts.R;

public class ViewTabCustomBackgroundBindingImpl extends ViewTabCustomBackgroundBinding {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 to 5 are the includes set up next, and 6 is the blur view
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All five includes sit inside the root view (slot 0) and share one layout, so each tab
        // gets its own binding of item_tab_image_edit.
        sIncludes.setIncludes(0,
                new String[]{"item_tab_image_edit", "item_tab_image_edit", "item_tab_image_edit", "item_tab_image_edit", "item_tab_image_edit"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.item_tab_image_edit, R.layout.item_tab_image_edit, R.layout.item_tab_image_edit, R.layout.item_tab_image_edit, R.layout.item_tab_image_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blur, 6);
    }


    /**
     * Bits 0x1 to 0x8 come from onItemChange0 to onItemChange3, 0x10 from local field 4 and 0x20
     * from invalidateAll; zero means nothing is pending here.
     */
    public long mDirtyFlags;

    // Each helper marks one included tab as dirty when all of its fields changed
    public final boolean onItemChange3(int localFieldId) {
        // The argument is the fieldId passed to onFieldChange. Only 0 sets bit 0x8 and returns
        // true; any other value changes nothing and returns false.
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same pattern with bit 0x4, reached through local field 2.
     */
    public final boolean onItemChange2(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x2, reached through local field 1.
     */
    public final boolean onItemChange1(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1: onFieldChange(0, obj, 0) ends here and turns flags of 0 into 0x1.
     */
    public final boolean onItemChange0(int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Clearing before running the tabs means a change reported during that run sets a fresh bit
     * instead of being wiped.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabOne);
        executeBindingsOn(tabTwo);
        executeBindingsOn(tabThree);
        executeBindingsOn(tabFour);
        executeBindingsOn(tabFive);
    }

    /**
     * Own bits are checked first, then tabOne to tabFive in order; the method stops at the first
     * one with pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabOne.hasPendingBindings()) {
            return true;
        }
        if (tabTwo.hasPendingBindings()) {
            return true;
        }
        if (tabThree.hasPendingBindings()) {
            return true;
        }
        if (tabFour.hasPendingBindings()) {
            return true;
        }
        if (tabFive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x20 instead of OR-ing it, so earlier bits are replaced. Each tab is invalidated
     * before this binding asks for a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        tabOne.invalidateAll();
        tabTwo.invalidateAll();
        tabThree.invalidateAll();
        tabFour.invalidateAll();
        tabFive.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabOne.setLifecycleOwner(lifecycleOwner);
        tabTwo.setLifecycleOwner(lifecycleOwner);
        tabThree.setLifecycleOwner(lifecycleOwner);
        tabFour.setLifecycleOwner(lifecycleOwner);
        tabFive.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * For example, (4, obj, 0) sets 0x10 and returns true, while (4, obj, 3) or a local field of 5
     * changes nothing and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChange0(fieldId);
            case 1 :
                return onItemChange1(fieldId);
            case 2 :
                return onItemChange2(fieldId);
            case 3 :
                return onItemChange3(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public ViewTabCustomBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout,
            ItemTabImageEditBinding tabOne, ItemTabImageEditBinding tabTwo, ItemTabImageEditBinding tabThree,
            ItemTabImageEditBinding tabFour, ItemTabImageEditBinding tabFive) {
        super(bindingComponent, root, layout, tabOne, tabTwo, tabThree, tabFour, tabFive);
    }
}

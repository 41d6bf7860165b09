/*
 * Shows a bottom sheet dialog fully expanded and sets it to skip the collapsed state, so dragging
 * it down hides it rather than stopping half-open.
 */
package com.telrotro.fonts.util;

import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ViewHelper {
    public static void expandBottomSheet(BottomSheetDialog dialog) {
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = dialog.getBehavior();
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setSkipCollapsed(true);
    }
}

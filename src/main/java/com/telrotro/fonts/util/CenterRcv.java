/*
 * Computes how far a RecyclerView child sits from the list's centre, and starts a
 * CenterRcvSmoothScroller that scrolls a position into the middle.
 */
package com.telrotro.fonts.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CenterRcv {

    /**
     * Signed distance along the helper's axis from the parent's centre to the view's centre.
     * Example: decorated start 300 and width 200 give 400; with padding clipped,
     * start-after-padding 0 and total space 600 give 300, so the result is 100, the amount to
     * scroll forward.
     */
    public static int calculateCenterOffset(@NonNull
                                                    RecyclerView.LayoutManager layoutManager,
                                            @NonNull View view,
                                            OrientationHelper orientationHelper) {
        int thisCenter =
                orientationHelper.getDecoratedStart(view) + orientationHelper.getDecoratedMeasurement(view) / 2;
        int parentCenter;
        if (layoutManager.getClipToPadding()) {
            parentCenter = orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace() / 2;
        } else {
            parentCenter = orientationHelper.getEnd() / 2;
        }
        return thisCenter - parentCenter;
    }

    public final void smoothScrollToCenter(LinearLayoutManager layoutManager, RecyclerView rv, int position) {
        CenterRcvSmoothScroller linearSmoothScroller =
                layoutManager != null ? new CenterRcvSmoothScroller(this, rv.getContext(), layoutManager) : null;
        if (linearSmoothScroller != null) {
            linearSmoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(linearSmoothScroller);
        }
    }

}

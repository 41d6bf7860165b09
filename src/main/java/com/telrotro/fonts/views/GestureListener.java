/*
 * Gesture callbacks for CustomRecycleView that decide whether the list's parent may intercept
 * touches. A touch-down always blocks the parent. Each scroll step then either releases the parent
 * or keeps it blocked, depending on the dominant direction and on inverse.
 */
package com.telrotro.fonts.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CustomRecycleView recyclerView;
    public final boolean inverse;

    public GestureListener(CustomRecycleView recyclerView, boolean inverse) {
        this.recyclerView = recyclerView;
        this.inverse = inverse;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        return super.onDown(e);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!inverse) {
            // Without inverse, a mostly horizontal step (|dx| > |dy|) lets the parent intercept;
            // otherwise a vertical step over 10 px keeps it blocked. So dx 15, dy 5 releases, and
            // dx 2, dy 12 blocks.
            boolean yScroll = Math.abs(distanceX) > Math.abs(distanceY);
            boolean xLargeAsY = Math.abs(distanceY) > 10;

            if (yScroll) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            } else if (xLargeAsY) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            // inverse swaps the axes: mostly vertical steps release the parent, and horizontal
            // steps over 10 px block it.
            boolean xScroll = Math.abs(distanceY) > Math.abs(distanceX);
            boolean yLargeAsX = Math.abs(distanceX) > 10;

            if (xScroll) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            } else if (yLargeAsX) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}

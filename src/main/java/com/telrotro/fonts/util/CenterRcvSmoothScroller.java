/*
 * Smooth scroller that, once the target view is laid out, moves it to the centre of the list
 * rather than to an edge, using CenterRcv.calculateCenterOffset on each scrollable axis.
 */
package com.telrotro.fonts.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

class CenterRcvSmoothScroller extends LinearSmoothScroller {

    public final RecyclerView.LayoutManager layoutManager;

    public CenterRcvSmoothScroller(CenterRcv centerRcv, Context context, LinearLayoutManager layoutManager) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        // Index 0 holds dx and index 1 holds dy; an axis the layout manager cannot scroll stays 0.
        int[] snapDistances = new int[2];
        if (this.layoutManager.canScrollHorizontally()) {
            snapDistances[0] = CenterRcv.calculateCenterOffset(
                    layoutManager,
                    targetView,
                    OrientationHelper.createHorizontalHelper(this.layoutManager)
            );
        }
        if (this.layoutManager.canScrollVertically()) {
            snapDistances[1] = CenterRcv.calculateCenterOffset(
                    layoutManager,
                    targetView,
                    OrientationHelper.createVerticalHelper(this.layoutManager)
            );
        }
        final int dx = snapDistances[0];
        final int dy = snapDistances[1];
        // The final move always lasts 200 ms with the decelerate interpolator, whatever its
        // distance.
        final int time = 200;
        action.update(dx, dy, time, this.mDecelerateInterpolator);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel while searching for a target not yet laid out: 1000 px take about
        // 15 ms.
        return 0.015f;
    }
}

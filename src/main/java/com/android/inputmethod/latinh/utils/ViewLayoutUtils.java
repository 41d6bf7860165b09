/*
 * Builds layout params that match the parent's type and moves a view by rewriting its size and its
 * left and top margins.
 */
package com.android.inputmethod.latinh.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/** Places a view at x, y in a FrameLayout or RelativeLayout through its margins. */
public final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    public static ViewGroup.LayoutParams newLayoutParam(ViewGroup placer, int width, int height) {
        // Any parent other than a RelativeLayout gets FrameLayout params.
        if (placer instanceof RelativeLayout) {
            return new RelativeLayout.LayoutParams(width, height);
        }
        return new FrameLayout.LayoutParams(width, height);
    }

    public static void placeViewAt(View view, int x, int y, int w, int h) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view whose params have no margins is left unchanged.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
            marginLayoutParams.width = w;
            marginLayoutParams.height = h;
            // x and y become the left and top margins, and the right and bottom margins are reset
            // to 0.
            marginLayoutParams.setMargins(x, y, 0, 0);
            // Setting the params again makes the view lay out with the new size and margins.
            view.setLayoutParams(marginLayoutParams);
        }
    }
}

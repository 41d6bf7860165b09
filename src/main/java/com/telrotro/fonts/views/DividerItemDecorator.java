/*
 * Draws a divider drawable over a RecyclerView below each attached child except the last, spanning
 * the list's width inside its horizontal padding.
 */
package com.telrotro.fonts.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {
    /**
     * Must be assigned before the list draws with two or more children, because this class never
     * sets it.
     */
    public Drawable divider;

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Drawable back = divider;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The loop stops at childCount - 2, so the last child gets no divider; with zero or one
        // child it does not run at all.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + back.getIntrinsicHeight();

            back.setBounds(left, top, right, bottom);
            back.draw(c);
        }
    }
}

// Stand-in for overscroll-decor (me.everything:overscroll-decor-android, not served by any registry here), written from its callers in this app.
package me.everything.android.ui.overscroll;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list an elastic edge: dragged past its first or last item, the list follows the finger
 * (with resistance) and springs back when it is let go.
 */
public final class OverScrollDecoratorHelper {
    private static final float RESISTANCE = 3f;
    private static final long SPRING_BACK_MS = 200;

    private OverScrollDecoratorHelper() {
    }

    /** Sets up the elastic edge along the direction in which the list scrolls. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setUpOverScroll(RecyclerView recyclerView) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            private float start = Float.NaN;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
                boolean horizontal = layout != null && layout.canScrollHorizontally();
                float position = horizontal ? event.getRawX() : event.getRawY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        if (Float.isNaN(start)) {
                            start = position;
                        }
                        float offset = (position - start) / RESISTANCE;
                        // A pull beyond an edge that can scroll no further moves the list itself.
                        boolean atEdge = offset > 0 ? !canScroll(recyclerView, horizontal, -1)
                                : offset < 0 && !canScroll(recyclerView, horizontal, 1);
                        if (atEdge) {
                            setOffset(recyclerView, horizontal, offset);
                            return true;
                        }
                        start = position;
                        setOffset(recyclerView, horizontal, 0);
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        start = Float.NaN;
                        recyclerView.animate().translationX(0).translationY(0).setDuration(SPRING_BACK_MS).start();
                        return false;
                    default:
                        start = Float.NaN;
                        return false;
                }
            }
        });
    }

    private static boolean canScroll(RecyclerView view, boolean horizontal, int direction) {
        return horizontal ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction);
    }

    private static void setOffset(RecyclerView view, boolean horizontal, float offset) {
        if (horizontal) {
            view.setTranslationX(offset);
        } else {
            view.setTranslationY(offset);
        }
    }
}

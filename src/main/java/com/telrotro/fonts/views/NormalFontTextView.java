/*
 * TextView that reports whether its left edge, in window coordinates, is within a 45dp margin of
 * the window's left edge. It checks on every scroll in its view tree while attached, and whenever
 * it becomes visible. The result goes to IHeaderListener: onCollapsed when the edge is inside the
 * margin, onExpanded otherwise. The listener is called on every check, not only when the state
 * changes.
 */
package com.telrotro.fonts.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class NormalFontTextView extends TextView {

    public NormalFontTextView(Context context) {
        super(context);
    }

    public NormalFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void getLocation() {
        int[] location = new int[2];
        int[] loc1 = new int[2];
        getLocationInWindow(location);
        getLocationOnScreen(loc1);

        // At density 2.0 the margin is 90px, so x = 60 gives 60 - 90 < 0 and onCollapsed, while x
        // = 120 gives onExpanded.
        if (location[0] - margin < 0) {
            if (listener != null) {
                listener.onCollapsed();
            }
        } else {
            if (listener != null) {
                listener.onExpanded();
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so scroll callbacks stop once the view
        // leaves the window.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The visibility argument may belong to an ancestor, so the view's own visibility is
        // checked too.
        if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            getLocation();
        }
    }

    public final ViewTreeObserver.OnScrollChangedListener scrollListener = this::getLocation;

    /**
     * Uses the system display density, not the density of the view's context.
     */
    public final float margin = 45.0F * Resources.getSystem().getDisplayMetrics().density;

    /**
     * May be null; checks then run without notifying anyone.
     */
    public IHeaderListener listener;

    public void setListener(IHeaderListener listener) {
        this.listener = listener;
    }

    public interface IHeaderListener {
        void onExpanded();
        void onCollapsed();
    }
}

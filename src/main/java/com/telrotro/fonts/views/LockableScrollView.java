/*
 * ScrollView whose scrolling can be switched off. When scrollingEnabled is false it neither
 * intercepts child touches nor handles down or move events itself. Before a size change it clears
 * any focused view that is no longer inside its own hierarchy. If the base size handling still
 * throws the "descendant of this view" IllegalArgumentException, it clears focus and retries once.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    public boolean scrollingEnabled = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Walks up the parent chain from the focused view. If the walk ends without reaching this
     * view, the focused view is detached from it, so focus is cleared on both views.
     */
    public final void resetFocus() {
        View focusedView = findFocus();
        if (focusedView == null || focusedView == this) return;

        View child = focusedView;
        while (child != null && child != this) {
            ViewParent parent = child.getParent();
            child = parent instanceof View ? (View) parent : null;
        }

        if (child != this) {
            focusedView.clearFocus();
            this.clearFocus();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        resetFocus();
        // The base size handling can try to keep the focused view on screen and then throw this
        // exception; the message check limits the retry to that case.
        try {
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (IllegalArgumentException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("descendant of this view")) {
                resetFocus();
                // The retry is not guarded, so a second failure propagates.
                super.onSizeChanged(w, h, oldw, oldh);
            } else {
                throw e;
            }
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the scroll view never takes touches away from its children.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Up and cancel events still reach the base class so that a gesture already in progress
        // can finish cleanly.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            return scrollingEnabled && super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}

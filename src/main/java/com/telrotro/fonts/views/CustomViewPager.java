/*
 * A ViewPager whose swiping can be turned off with setPagingEnabled; paging starts enabled. When
 * paging is disabled, or the super handler throws, both touch methods return false, so the pager
 * neither scrolls nor takes touches from its children.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
        pagingEnabled = true;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onTouchEvent(event);
            }
        } catch (Throwable e) {
            // Any Throwable, not only exceptions, is printed and swallowed, and the event is then
            // reported as unhandled.
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}

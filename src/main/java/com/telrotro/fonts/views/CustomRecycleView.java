/*
 * A RecyclerView that registers itself as its own item-touch listener, so touches pass through a
 * GestureDetector backed by GestureListener. That listener decides whether the parent may
 * intercept. The view also damps vertical flings. Each constructor builds the detector with
 * inverse true, and setInverse can rebuild it.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.App;

import org.jetbrains.annotations.NotNull;

public class CustomRecycleView extends RecyclerView implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;

    public CustomRecycleView(@NonNull Context context) {
        super(context);
        initGestures(context);
    }

    public CustomRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGestures(context);
    }

    public CustomRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestures(context);
    }

    public final void initGestures(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener(this, true));
        addOnItemTouchListener(this);
    }

    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // Vertical fling speed is cut to 70%, for example 2000 px/s becomes 1400; horizontal
        // velocity passes through unchanged.
        return super.fling(velocityX, ((int) (velocityY * 0.7)));
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
        // Always false, because the detector only observes events, so the list and its children
        // keep handling them.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public final void onTouchEvent(@NonNull @NotNull RecyclerView rv, @NonNull @NotNull MotionEvent e) {

    }

    public void setInverse(boolean inverse) {
        // No re-registration is needed, because the registered listener is this view and it reads
        // the field on each event.
        gestureDetector = new GestureDetector(App.getInstance(), new GestureListener(this, inverse));
    }
}

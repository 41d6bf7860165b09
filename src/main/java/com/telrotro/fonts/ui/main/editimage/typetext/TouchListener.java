/*
 * A touch handler whose type chooses between closing EditTextFragment's menu overlay and passing
 * events to a GestureDetector held as the target; the target's real class must match the type, or
 * the cast fails.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.telrotro.fonts.App;

public final class TouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                EditTextFragment editTextFragment = (EditTextFragment) this.target;
                // Action 0 is MotionEvent.ACTION_DOWN, so each gesture closes the menu only once,
                // and every other action is consumed without effect.
                if (motionEvent.getAction() != 0) {
                    return true;
                }
                view.setVisibility(View.GONE);
                editTextFragment.mainViewModel.closeFabMenu.postValue(Boolean.TRUE);
                return true;
            // Type 1 (the only one the app creates) and any other treat target as a GestureDetector.
            default:
                // Every touch sets App.userTouched before the detector decides whether the event
                // is handled.
                App.userTouched = true;
                return ((GestureDetector) this.target).onTouchEvent(motionEvent);
        }
    }
}

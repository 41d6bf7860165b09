/*
 * Handles touches on the keyboard-height drag view: a press records offsets, a move resizes the
 * view between two margins, and a release turns the final height into a scale factor. On release
 * the scale is saved to preferences and passed to the keyboard, the done button is shown, and a
 * callback is scheduled.
 */
package com.telrotro.fonts.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.telrotro.fonts.databinding.ViewChangeSizeHeightKbBinding;
import com.telrotro.fonts.util.CommonUtil;
import com.telrotro.fonts.util.UtilsKt;

public final class DragTouchListener implements View.OnTouchListener {
    public final DragChangeSizeHeightKbView view;

    public DragTouchListener(DragChangeSizeHeightKbView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewChangeSizeHeightKbBinding viewData = view.binding;
        // While the progress indicator is visible, drags are ignored, but the event is still
        // consumed by the final return.
        if (viewData != null && viewData.progressChangeSize.getVisibility() != View.VISIBLE) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    int[] viewDragCoords = new int[2];
                    view.binding.vDragTop.getLocationOnScreen(viewDragCoords);
                    // Gap between the finger's screen Y and the screen top of the drag handle,
                    // subtracted on each move so the edge does not jump to the finger.
                    view.dragSpare = event.getRawY() - viewDragCoords[1];
                    float dragTopMargin = event.getY();
                    float baseHeightHalf = view.baseHeight / 2.0F;
                    view.dragExtraOffset = dragTopMargin + baseHeightHalf;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // New height is the view height minus the finger's shift from the stored
                    // offset and minus the handle gap, truncated to a whole pixel before clamping.
                    float y1 = (float) ((int) (view.getHeight() - (event.getY() - view.dragExtraOffset) - view.dragSpare));
                    // Clamped to the range dragBottomMargin to dragTopMargin, so the bottom margin
                    // is the smallest height allowed.
                    if (y1 < view.dragBottomMargin) {
                        y1 = view.dragBottomMargin;
                    } else if (y1 > view.dragTopMargin) {
                        y1 = view.dragTopMargin;
                    }

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.height = (int) y1;
                    view.setLayoutParams(layoutParams);
                    view.dragExtraOffset = event.getY() - (event.getY() - view.dragExtraOffset);
                    return true;  // Bắt sự kiện và không cho lan truyền

                case MotionEvent.ACTION_UP:
                    // Marks in preferences that the keyboard size was changed by the user.
                    view.preferences.edit().putBoolean("keyboard_change_listener", true).apply();
                    float heightNew = view.heightScale;
                    // Scales the old factor by the new height less half of baseHeight, over
                    // keyboardHeight: height 600, baseHeight 100, old scale 1.0 and keyboardHeight
                    // 500 give (600 - 50) * 1.0 / 500 = 1.1.
                    view.heightScale = ((float) view.getHeight() - view.baseHeight / 2) * heightNew / view.keyboardHeight;
                    // Portrait and landscape keep separate saved row heights.
                    if (CommonUtil.isVerticalRotation()) {
                        view.preferences.edit().putFloat("height_row_key", view.heightScale).apply();
                    } else {
                        view.preferences.edit().putFloat("height_row_key_horizontal", view.heightScale).apply();
                    }
                    view.latinIME.setScaleValues(view.heightScale);
                    view.setDoneButtonVisible(true);
                    // Schedules DragChangeSizeHeightKbViewCallback to run 1.5 seconds after
                    // release.
                    UtilsKt.runDelayed(1500L, new DragChangeSizeHeightKbViewCallback(view));
                    return true;  // Bắt sự kiện và không cho lan truyền
            }
        }
        return true;  // Bắt sự kiện và không cho lan truyền
    }
}

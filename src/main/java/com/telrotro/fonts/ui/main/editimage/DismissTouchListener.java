package com.telrotro.fonts.ui.main.editimage;

import android.view.MotionEvent;
import android.view.View;

/**
 * On touch down, hides the touched view and signals this through the
 * shared view model. Every touch is consumed.
 */
public final class DismissTouchListener implements View.OnTouchListener {
    public final EditImageFragment fragment;

    public DismissTouchListener(EditImageFragment editImageFragment) {
        this.fragment = editImageFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditImageFragment editImageFragment = this.fragment;
        // This throws NullPointerException if the fragment reference is null, before any touch is
        // handled.
        editImageFragment.getClass();
        // Only ACTION_DOWN hides the view. The later move and up events are still consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setVisibility(View.GONE);
            editImageFragment.mainViewModel.touchOverlayHidden.postValue(Boolean.TRUE);
        }
        // Returning true consumes every event, so views underneath never see this gesture.
        return true;
    }
}

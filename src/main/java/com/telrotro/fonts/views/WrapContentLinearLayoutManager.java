/*
 * Adds no behaviour to LinearLayoutManager: each constructor hands its arguments straight to the
 * matching superclass constructor.
 */
package com.telrotro.fonts.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The list of the keyboard's symbol and font strips. */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    /**
     * This form takes LinearLayoutManager's defaults, a vertical list that is not reversed.
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}

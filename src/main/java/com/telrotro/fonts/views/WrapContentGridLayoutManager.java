/*
 * Adds no behaviour to GridLayoutManager; the constructor only passes the context and column count
 * on to it.
 */
package com.telrotro.fonts.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The grid of the theme lists. */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

/*
 * Builds a horizontal row of icon cells from Model items and lays it over a BezierView that fills
 * the bar. setMenuItems rebuilds the row and wires each cell's click, which selects the cell when
 * its model is selectable and then passes the model to onClickMenuListener. selectItem marks one
 * cell and moves the BezierView's x to the centre of that cell's equal-width slot. cells and
 * selectedIndex hold the shared state, so setMenuItems must run before any index can be selected.
 */
package com.belmevan.custombottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bottom navigation bar: a row of CustomBottomNavigationIcon items over a BezierView. A click
 * selects a selectable item and hands its Model to the click listener.
 */
public class SSCustomBottomNavigation extends FrameLayout {
    public final BezierView bezierView;
    public final LinearLayout llCells;
    /**
     * Same order as llCells' children; an index here is what selectItem takes.
     */
    public final List<CustomBottomNavigationIcon> cells = new ArrayList<>();
    public Function1<Model, Unit> onClickMenuListener;
    /**
     * Stays -1 until selectItem accepts an index; setMenuItems resets it.
     */
    public int selectedIndex = -1;

    public SSCustomBottomNavigation(Context context) {
        this(context, null);
    }

    public SSCustomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added first so the BezierView draws beneath the cells, as a FrameLayout draws its
        // children in the order they were added.
        bezierView = new BezierView(context);
        addView(bezierView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        llCells = new LinearLayout(context);
        llCells.setOrientation(LinearLayout.HORIZONTAL);
        addView(llCells, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuItems(Model[] models, int activeIndex) {
        llCells.removeAllViews();
        cells.clear();
        selectedIndex = -1;
        for (Model model : models) {
            CustomBottomNavigationIcon cell = new CustomBottomNavigationIcon(getContext(), model);
            // The index is looked up at click time; a non-selectable model leaves the selection as
            // it is but still reaches the listener.
            cell.onClickListener = () -> {
                if (model.selectable) {
                    selectItem(cells.indexOf(cell), true);
                }
                if (onClickMenuListener != null) {
                    onClickMenuListener.invoke(model);
                }
                return Unit.INSTANCE;
            };
            cells.add(cell);
            // Zero width with weight 1 gives each cell an equal share of the row.
            llCells.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        selectItem(activeIndex, false);
    }

    public void setOnClickMenuListener(Function1<Model, Unit> listener) {
        onClickMenuListener = listener;
    }

    public void setSelectedIndex(int index) {
        selectItem(index, false);
    }

    /** Marks the item at index as selected and moves the notch under it. */
    public void selectItem(int index, boolean animate) {
        // An index outside the cells, such as any index before setMenuItems, is ignored and
        // selectedIndex keeps its value.
        if (index < 0 || index >= cells.size()) {
            return;
        }
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setSelectedItem(i == index);
        }
        // Before layout getWidth() is 0, so the screen width stands in.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        bezierView.oldBezierX = bezierView.bezierX;
        // Centre of the slot: width 1080, 4 cells and index 1 give 1080 * 1.5 / 4 = 405.
        bezierView.bezierX = width * (index + 0.5f) / cells.size();
        bezierView.setProgress(2f);
        selectedIndex = index;
    }
}

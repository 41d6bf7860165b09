package com.telrotro.fonts.util;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The fonts tab's grid of two columns: the popular pager (row 0), the upgrade banner (row 1, not
 * for premium users) and the category titles take the whole row; fonts take one column.
 */
public class CustomSpanSizeFontHome extends GridLayoutManager.SpanSizeLookup {
    public final boolean isPremium;
    public final int[] titlePositions;

    public CustomSpanSizeFontHome(boolean isPremium, int... titlePositions) {
        this.isPremium = isPremium;
        this.titlePositions = titlePositions;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == 0 || (position == 1 && !isPremium)) {
            return 2;
        }
        for (int title : titlePositions) {
            if (title == position) {
                return 2;
            }
        }
        return 1;
    }
}

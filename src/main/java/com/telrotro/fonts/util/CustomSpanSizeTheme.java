/*
 * Span lookup where listed positions span 2 and all others 1; while enabled is true, every
 * position spans 1.
 */
package com.telrotro.fonts.util;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public class CustomSpanSizeTheme extends GridLayoutManager.SpanSizeLookup {

    /**
     * Must hold Integers; for [0, 3, 8], position 3 gets 2, while position 5 stops the scan at 8
     * and gets 1.
     */
    public ArrayList fullSpanPositions = new ArrayList();

    public boolean enabled;

    @Override
    public final int getSpanSize(int position) {
        if(enabled) return 1;

        //positions in ascending order that take the full row

        for (Object fullSpanPosition : fullSpanPositions) {
            int position2 = (Integer) fullSpanPosition;
            if (position2 == position)
                return 2;
            if (position2 > position)
                break;
        }
        return 1;
    }
}

/*
 * Positions 0, 5, 10 and other multiples of five span 2; all others span 1.
 */
package com.telrotro.fonts.util;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomSpanSizeImageMaker extends GridLayoutManager.SpanSizeLookup {

    @Override
    public final int getSpanSize(int position) {
        if (position % 5 == 0)
            return 2;
        return 1;
    }
}

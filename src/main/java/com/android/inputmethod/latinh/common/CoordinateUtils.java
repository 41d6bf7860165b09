package com.android.inputmethod.latinh.common;

/** A point as an int[2] {x, y}. */
public final class CoordinateUtils {
    private CoordinateUtils() {
    }

    public static int[] newInstance() {
        return new int[2];
    }

    public static int x(int[] coords) {
        return coords[0];
    }

    public static int y(int[] coords) {
        return coords[1];
    }
}

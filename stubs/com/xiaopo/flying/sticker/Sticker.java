// Stand-in for the StickerView library (com.xiaopo.flying:sticker, not served by any registry here), written from its callers in this app.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/** A picture placed on a StickerView: its matrix says where it sits, how large and how turned. */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** The sticker's centre, in view coordinates. */
    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** The four corners (top-left, top-right, bottom-right, bottom-left), in view coordinates. */
    public float[] getMappedCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] corners = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(corners);
        return corners;
    }

    /** Whether the point (in view coordinates) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}

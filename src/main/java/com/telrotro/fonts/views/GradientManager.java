/*
 * Builds two-colour linear gradients across a fixed size rectangle, with the tile mode chosen at
 * random. Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
 * The gradient runs diagonally from the origin to (size.x, size.y).
 */
package com.telrotro.fonts.views;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

public class GradientManager {
    public final Random random;
    public final Point size;

    public GradientManager(Point size) {
        this.random = new Random();
        this.size = size;
    }

    public final LinearGradient createGradient(String start, String end) {
        return new LinearGradient(
                0f,
                0f,
                size.x,
                size.y,
                new int[]{Color.parseColor(start), Color.parseColor(end)},
                null,
                getRandomTileMode()
        );
    }

    private Shader.TileMode getRandomTileMode() {
        // nextInt(3) yields 0, 1 or 2, each equally likely, so each tile mode has a one-in-three
        // chance.
        switch (random.nextInt(3)) {
            case 0:
                return Shader.TileMode.CLAMP;
            case 1:
                return Shader.TileMode.MIRROR;
            case 2:
            default:
                return Shader.TileMode.REPEAT;
        }
    }

}

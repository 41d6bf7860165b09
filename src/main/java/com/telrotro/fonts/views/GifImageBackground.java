/*
 * A view that plays a GIF asset decoded once in the constructor. It redraws itself continuously
 * and stretches each frame to fill its bounds over a white background.
 */
package com.telrotro.fonts.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class GifImageBackground extends View {

    /**
     * Wall-clock time of the first draw; 0 means playback has not started, and animation time is
     * measured from this value.
     */
    public long startTimeMillis;
    public final Movie movie;

    public GifImageBackground(Context context) {
        super(context);

        Movie decodedMovie;

        try (InputStream stream = context.getResources().getAssets().open("theme/6/live/06_lol.gif")) {
            decodedMovie = Movie.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            decodedMovie = null;
        }
        movie = decodedMovie;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        super.onDraw(canvas);
        long now = System.currentTimeMillis();

        if (startTimeMillis == 0)
            startTimeMillis = now;

        long elapsedTime = now - startTimeMillis;
        // Loops playback, so a 1000 ms GIF 2500 ms after the first draw shows its frame at 500 ms.
        int relTime = (int) (elapsedTime % movie.duration());
        movie.setTime(relTime);

        float scaleX = getWidth() / (float) movie.width();
        float scaleY = getHeight() / (float) movie.height();
        canvas.scale(scaleX, scaleY);
        movie.draw(canvas, 0, 0);
        // Requests the next frame at once, so the view keeps animating.
        invalidate();
    }
}

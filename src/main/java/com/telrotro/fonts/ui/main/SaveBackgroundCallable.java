/*
 * Writes the bitmap as a PNG into a background folder under the app's private files directory and
 * returns the file's absolute path. As a Callable, it runs on whatever thread its caller schedules
 * it on.
 */
package com.telrotro.fonts.ui.main;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Saves a cropped picture as a keyboard background under filesDir/background and gives its path.
 */
public final class SaveBackgroundCallable implements Callable<String> {
    public final MainActivity activity;
    public final Bitmap bitmap;

    public SaveBackgroundCallable(MainActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public String call() throws Exception {
        File dir = new File(activity.getFilesDir(), "background");
        // The result of mkdirs is ignored, because it is also false when the folder already
        // exists.
        dir.mkdirs();
        File file = new File(dir, "background_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}

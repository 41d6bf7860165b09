package com.telrotro.fonts.ui.main;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class CopyAssetToFileCallable implements Callable {
    public final Context context;

    public final String assetPath;

    public CopyAssetToFileCallable(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    public final Object call() {
        String output = null;
        Context context = this.context;
        final File folder = new File(context.getFilesDir(), "share assets");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // The name is built from the current time in milliseconds and always ends in .jpg,
        // whatever the asset holds. Two calls in the same millisecond target the same file.
        final File file = new File(folder, "/keyboard" + String.valueOf(System.currentTimeMillis()) + ".jpg");

        final AssetManager assets = context.getAssets();

        // AssetManager.open takes a path relative to the assets root, so the URL prefix is
        // stripped; a plain path passes through unchanged.
        String name = assetPath.replace("file:///android_asset/", "");
        final String pathToFile = file.getPath();

        try (InputStream myInput = assets.open(name)) {
            final File f = new File(pathToFile);
            f.createNewFile();

            try (OutputStream myOutput = new FileOutputStream(pathToFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // Copies in chunks of up to 1024 bytes. read returns -1 at the end of the stream,
                // and each write uses only the length actually read.
                while ((length = myInput.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            }
        } catch (Exception e) {
            // Both streams are closed by now, so the partial file can go.
            e.printStackTrace();
            file.delete();
            return null;
        }

        output = file.getPath();
        return output;
    }
}

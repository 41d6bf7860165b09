/*
 * Downloads background images with Glide and writes bitmaps as JPEG files under the app's files
 * directory. loadBackground sends the request with an x-api-key header and hands the result to
 * BackgroundRequestListener. The listener calls saveBitmap on success or the fragment's
 * onDownloadError on failure. Once the file is written, saveBitmap may post a BackgroundTask to
 * the fragment's root view.
 */
package com.telrotro.fonts.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.main.customtheme.background.BackgroundFragment;
import com.telrotro.fonts.ui.main.customtheme.background.BackgroundTask;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.io.File;
import java.io.FileOutputStream;

import timber.log.Timber;

public class FileUtil {

    public static void loadBackground(ViewComponentManager.FragmentContextWrapper context,
                                      String url,
                                      String fileName,
                                      BackgroundFragment fragment) {
        // Shared with the listener so that only the first callback is acted on.
        boolean[] done = {false};

        GlideUrl glideUrl = new GlideUrl(
                url,
                new LazyHeaders.Builder()
                        .addHeader("x-api-key", RepositoryProvider.getEntryPoint().getConfigRepository().getXApiKeyBackground())
                        .build()
        );

        // Both caches are skipped, so every call fetches the URL again; submit() starts the
        // request without a view target, so results arrive only through the listener.
        Glide.with(context)
                .asBitmap()
                .load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .listener(new BackgroundRequestListener(done, fragment, context, fileName))
                .submit();
    }
    public static String saveBitmap(Context context,
                                    Bitmap bitmap1,
                                    String fileName,
                                    BackgroundFragment fragment,
                                    boolean isNotify) {

        File filesDir = context.getFilesDir();
        // Files go to <filesDir>/customize/background; an existing file with the same name is
        // overwritten.
        File filePath = new File(filesDir, "/customize/background");
        if (filePath.exists() || filePath.mkdirs()) {
            File file = new File(filePath, fileName);
            String path = file.getAbsolutePath();
            try {
                try (FileOutputStream fout = new FileOutputStream(file)) {
                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                }
                if(isNotify && fragment != null){
                    // View.post runs the task on the UI thread, after the output stream has been
                    // closed.
                    fragment.binding.getRoot().post(new BackgroundTask(fragment, 1));
                }
                return path;
            } catch (Exception e) {
                Timber.d("Exception onDownBackgroundError " + filePath.getAbsolutePath() + " " + e);
                if (fragment != null) fragment.onDownloadError();
                e.printStackTrace();
                // The fragment gets onDownloadError here and the same path is still returned; an
                // empty string comes back only when the directory cannot be created.
                return path;
            }
        }
        Timber.d("!storageDir.mkdirs onDownBackgroundError " + filePath.getAbsolutePath());
        if (fragment != null) fragment.onDownloadError();
        return "";
    }

}

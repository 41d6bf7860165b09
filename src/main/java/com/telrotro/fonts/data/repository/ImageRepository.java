/*
 * Runs file and database work behind Rx types. The gradient, PNG and listing methods subscribe on
 * the io scheduler and deliver on the main thread. The static helpers call the image_edit DAO on
 * whatever thread calls them. saveBitmapToInternalRx reports the file's absolute path in its
 * ResultSave, and that is the form saveImageEditRealmRx takes as the link. migrateRealmToRoom
 * copies the older Realm rows into the Room table.
 */
package com.telrotro.fonts.data.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;

import com.telrotro.fonts.common.models.ResultSave;
import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.util.ImageUtils;

import io.realm.Realm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the image maker: the backgrounds to pick from, the saved images (files under
 * filesDir, listed in Room image_edit), and the previews of custom themes.
 */
public class ImageRepository {
    private final ThemeDb themeDb;

    public ImageRepository(ThemeDb themeDb) {
        this.themeDb = themeDb;
    }

    /** Gradient backgrounds, each from one preset colour to the next, as image files. */
    public Single<List<String>> getListGradientRx(Context context) {
        return Single.fromCallable(() -> {
            String[] colors = new ImageUtils().presetColors;
            File folder = new File(context.getCacheDir(), "gradient");
            folder.mkdirs();
            List<String> links = new ArrayList<>();
            // Each pair of neighbouring colours makes one gradient, so n preset colours give n-1
            // files. For example, 5 colours give 0.png to 3.png, and fewer than 2 colours give an
            // empty list.
            for (int i = 0; i + 1 < colors.length; i++) {
                File file = new File(folder, i + ".png");
                // A file already in the cache is reused, so only missing indexes are drawn. The
                // file name holds only the index, not the colours.
                if (!file.exists()) {
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                            new int[]{Color.parseColor(colors[i]), Color.parseColor(colors[i + 1])});
                    Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
                    // Without bounds the drawable has an empty rect and paints nothing; 256 by 256
                    // fills the whole bitmap.
                    gradient.setBounds(0, 0, 256, 256);
                    gradient.draw(new Canvas(bitmap));
                    writePng(bitmap, file);
                }
                // The links are file URIs, not plain paths.
                links.add(Uri.fromFile(file).toString());
            }
            return links;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The bundled background pictures. */
    public Single<List<String>> getListImageAssetsRx() {
        // No scheduler is set here, so the list is built on the thread that subscribes.
        return Single.<List<String>>fromCallable(ImageUtils::getBackgroundUrls);
    }

    /** Writes the bitmap to filesDir/folder/name.png. */
    public Single<ResultSave> saveBitmapToInternalRx(Context context, Bitmap bitmap, String folder, String name) {
        return Single.fromCallable(() -> {
            File directory = new File(context.getFilesDir(), folder);
            directory.mkdirs();
            // Saving again with the same folder and name replaces the earlier file.
            File file = new File(directory, name + ".png");
            // The flag is what compress returned. An IOException while opening or writing fails
            // the Single instead.
            return new ResultSave(writePng(bitmap, file), file.getAbsolutePath());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Lists the saved image at path among the saved images. */
    public Completable saveImageEditRealmRx(String path) {
        return Completable.fromAction(() -> invokeSaveImageEditRealm(this, path))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocks the calling thread during the insert; saveImageEditRealmRx runs it on io.
     */
    public static void invokeSaveImageEditRealm(ImageRepository repository, String path) {
        ImageEdit imageEdit = new ImageEdit();
        imageEdit.setLink(path);
        imageEdit.setSaved(true);
        repository.themeDb.getImageEditDao().insert(imageEdit);
    }

    public static void invokeUpdateImageEditRoom(ImageRepository repository, ImageEdit imageEdit) {
        repository.themeDb.getImageEditDao().update(imageEdit);
    }

    /**
     * Rows are matched by link, which is the stored path, not by id.
     */
    public static void invokeDeleteImageEdit(ImageRepository repository, String link) {
        repository.themeDb.getImageEditDao().delete(link);
    }

    /** Moves the saved images of the legacy Realm store into Room. */
    public void migrateRealmToRoom() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyFromRealm detaches the rows, so Room can still use them after try-with-resources
            // closes the Realm.
            themeDb.getImageEditDao().insertAll(realm.copyFromRealm(realm.where(ImageEdit.class).findAll()));
        }
    }

    /** The saved images, newest first. */
    public static List<ImageEdit> callAsync(ImageRepository repository) {
        return repository.themeDb.getImageEditDao().getAll();
    }

    private static boolean writePng(Bitmap bitmap, File file) throws java.io.IOException {
        // The stream is closed even when compress throws. PNG is lossless, so the quality value
        // 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Opens the source by the prefix of link: a leading slash means a file path, http a web stream,
 * and anything else a content URI. It then streams the source in 8 KB chunks. call inserts a new
 * PNG entry into MediaStore's external images and writes into it, deleting the entry again if the
 * output can't be opened or the copy throws. copy instead writes a file with a timestamped name
 * into a given folder and returns its path.
 */
package tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.telrotro.fonts.data.repository.ImageRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Copies the picture at link (a file path, a file or content URI, or a web address) into the
 * device's gallery, and tells whether it worked.
 */
public final class SaveImageCallable implements Callable<Boolean> {
    public final ImageRepository repository;
    public final Context context;
    public final String link;

    public SaveImageCallable(ImageRepository repository, Context context, String link) {
        this.repository = repository;
        this.context = context;
        this.link = link;
    }

    @Override
    public Boolean call() throws IOException {
        ContentValues values = new ContentValues();
        // The display name comes from the current millisecond count; the bytes are copied as they
        // are, without re-encoding.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android 10 (Q); there it files the entry under Pictures,
        // while older versions leave the placement to MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null from insert means no row was created, so there is nothing to delete.
        if (uri == null) return false;
        // Both streams close through try-with-resources even on error. The input opens first, so
        // an unreadable link throws before the output is opened, and the catch below still removes
        // the inserted row.
        try (InputStream in = open(context, link); OutputStream out = resolver.openOutputStream(uri)) {
            // openOutputStream can return null; the empty row is then removed, so the gallery
            // keeps no entry without content.
            if (out == null) {
                resolver.delete(uri, null, null);
                return false;
            }
            write(in, out);
        } catch (IOException e) {
            // On an IOException in reading or writing, the partial entry is deleted before the
            // exception goes to the caller. An IOException therefore never leaves a half-written
            // row behind.
            resolver.delete(uri, null, null);
            throw e;
        }
        return true;
    }

    /** Copies the picture at link into folder and gives the copy's path. */
    public static String copy(Context context, String link, File folder) throws IOException {
        // The result of mkdirs is not checked; if the folder can't be made, the FileOutputStream
        // below throws instead.
        folder.mkdirs();
        File file = new File(folder, "image_" + System.currentTimeMillis() + ".png");
        try (InputStream in = open(context, link); OutputStream out = new FileOutputStream(file)) {
            write(in, out);
        }
        return file.getAbsolutePath();
    }

    private static void write(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies until read gives -1 at end of stream; each chunk writes only the n bytes actually
        // read.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }

    private static InputStream open(Context context, String link) throws IOException {
        if (link.startsWith("/")) return new FileInputStream(link);
        if (link.startsWith("http")) return new URL(link).openStream();
        InputStream in = context.getContentResolver().openInputStream(Uri.parse(link));
        // openInputStream may return null; turning that into an IOException gives callers a single
        // kind of failure to handle.
        if (in == null) throw new IOException("No picture at " + link);
        return in;
    }
}

/*
 * Opens a version-1 SQLite database whose file is copied byte for byte from the app's assets
 * rather than built by schema code. The constructor records the app's databases folder in a static
 * path, and copyDatabaseFromAssets writes into that path, so an instance must be built before
 * copying. onCreate and onUpgrade do nothing, so this helper creates and migrates no tables.
 */
package com.telrotro.fonts.data.local.dbversion1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Version1SqliteOpenHelper extends SQLiteOpenHelper {
    /**
     * Static and shared by all instances; it is empty until the first constructor call, and each
     * later call overwrites it.
     */
    public static String databasePath = "";
    public final Context context;

    public Version1SqliteOpenHelper(Context context) {
        // The file name matches the asset copied below, and the version is 1; the null factory
        // means the default cursor is used.
        super(context, "fontvcAndroid.sqlite", null, 1);
        databasePath = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    // Copies the bundled database from assets into the app's databases folder.
    public final void copyDatabaseFromAssets() throws IOException {
        String outFileName = databasePath + "fontvcAndroid.sqlite";
        // Try-with-resources closes both streams, even when the copy fails; a missing output
        // folder makes FileOutputStream throw an IOException, which propagates to the caller.
        try (InputStream myInput = context.getAssets().open("fontvcAndroid.sqlite");
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
